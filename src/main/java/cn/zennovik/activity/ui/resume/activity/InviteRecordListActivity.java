/*
 * Shows invitation records as four ViewPager pages, each an InvitedRecordListFragment built with
 * an id from "1" to "4", with tabs on a SlidingTabLayout titled from mTitles. A
 * JobFilterDrawerView, toggled from the right title, reports a chosen ResumeRequestParam. The
 * activity keeps the latest choice in mRequestParam and hands it to the page that is showing, both
 * when the drawer reports a choice and when the user switches pages. The drawer's job list comes
 * from ResumeViewModel: initData requests it, and the LiveData observer set up in initLifeCycles
 * passes the result to the drawer.
 */
package cn.zennovik.activity.ui.resume.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.data.ResumeRequestParam;
import cn.zennovik.activity.ui.resume.fragment.InvitedRecordListFragment;
import cn.zennovik.activity.ui.resume.viewmodel.ResumeViewModel;
import cn.zennovik.activity.util.KeyValueMap;
import cn.zennovik.activity.view.JobFilterDrawerView;
import cn.stzp.framework.base.BaseViewModelActivity;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class InviteRecordListActivity extends BaseViewModelActivity<ResumeViewModel> {
    public static final int ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_MULTIJOB = 1;

    @BindView(R.id.multi_drawer)
    JobFilterDrawerView mJobFilterDrawerView;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.vp_position)
    ViewPager mVpPosition;

    /**
     * Titles are read by page position, so their order must match the order in which initData adds
     * the fragments; a fifth fragment would make getPageTitle index past this four-element array.
     */
    String[] mTitles = {"未查看","已查看","已同意","已拒绝"};
    /**
     * Filled once in initData; the adapter and both listeners index into it by the ViewPager's
     * current item.
     */
    List<InvitedRecordListFragment> mFragments = new ArrayList<>();
    InviteRecordPageAdapter mPositionPageAdapter;
    /**
     * Shared filter state that starts as a default-constructed ResumeRequestParam and is replaced
     * by the drawer's callback, not edited in place.
     */
    ResumeRequestParam mRequestParam = new ResumeRequestParam();

    /**
     * Starts the activity without extras; all state is built in initView and initData.
     */
    public static void show(Context context) {
        Intent intent=new Intent(context, InviteRecordListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // Reapplies the current filter whenever a page becomes selected, so a page that was not
        // showing when the drawer changed the filter receives the newer value once it is shown.
        mVpPosition.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Looks the page up through getCurrentItem rather than the position argument; any
                // exception from the lookup or the fragment call is caught and dropped here.
                try {
                    // Both branches pass back exactly what isEdit() returned, so the fragment's
                    // edit flag goes through unchanged along with the filter.
                    if (mFragments.get(mVpPosition.getCurrentItem()).isEdit()) {
                        mFragments.get(mVpPosition.getCurrentItem()).setResumeRequestParm(true,mRequestParam);
                    }else {
                        mFragments.get(mVpPosition.getCurrentItem()).setResumeRequestParm(false,mRequestParam);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mJobFilterDrawerView.setCallBack(new JobFilterDrawerView.Callback() {
            @Override
            public void onSelect(ResumeRequestParam requestParam) {
                // Stored before it is applied so that later page switches hand out the same
                // selection; only the visible page is updated right away.
                mRequestParam = requestParam;
                if (mFragments.get(mVpPosition.getCurrentItem()).isEdit()) {
                    mFragments.get(mVpPosition.getCurrentItem()).setResumeRequestParm(true,mRequestParam);
                }else {
                    mFragments.get(mVpPosition.getCurrentItem()).setResumeRequestParm(false,mRequestParam);
                }
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Bound to this activity's lifecycle, so LiveData delivers values only while the activity
        // is at least started and drops the observer when it is destroyed.
        mViewModel.getTotalPositionBeanMutableLiveData().observe(this, new Observer<KeyValueMap>() {
            @Override
            public void onChanged(KeyValueMap map) {
                //设置数据
                mJobFilterDrawerView.setJobData(map);
            }
        });
    }

    @Override
    protected void initData() {
        // Page index and mTitles index line up: page 0 gets id "1" and the first title, page 3
        // gets id "4" and the last.
        mFragments.add(InvitedRecordListFragment.newInstance("1"));
        mFragments.add(InvitedRecordListFragment.newInstance("2"));
        mFragments.add(InvitedRecordListFragment.newInstance("3"));
        mFragments.add(InvitedRecordListFragment.newInstance("4"));
        mPositionPageAdapter = new InviteRecordPageAdapter(getSupportFragmentManager());
        mVpPosition.setAdapter(mPositionPageAdapter);
        // The tab layout builds its tabs from the pager's adapter, so the adapter is set first.
        mSlidingTabLayout.setViewPager(mVpPosition);
        // With four pages, a limit of 3 reaches every other page from any position (from page 0,
        // pages 1 to 3 are within 3), so all four fragments stay alive whichever page is showing.
        mVpPosition.setOffscreenPageLimit(3);
        // The result arrives later through the observer registered in initLifeCycles, not as a
        // return value.
        mViewModel.getTotalPositionList();
    }

    /**
     * One handler serves both the back icon and the right title, told apart by view id; the click
     * wiring itself is in the binding class.
     */
    @OnClick({R.id.iv_activity_left_back, R.id.tv_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_left_back:
                finish();
                break;
            case R.id.tv_right_title:
                mJobFilterDrawerView.toggle();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.invite_record_list_activity;
    }

    /**
     * Non-static inner class so it can read the activity's mFragments and mTitles; getItem returns
     * the prebuilt fragments rather than creating new ones, so the list order decides which
     * fragment sits at each position.
     */
    class InviteRecordPageAdapter extends FragmentPagerAdapter {

        public InviteRecordPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
