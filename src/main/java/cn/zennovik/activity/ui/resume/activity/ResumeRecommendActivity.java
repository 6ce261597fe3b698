/*
 * Shows recommended resumes in a ViewPager under the same two-tab drop-down filter as the
 * interview notice screen. initView creates one EntRequestParams, gives it to the department and
 * more-filter view holders, and wires their selection callbacks to refresh the list and close the
 * panel. initData builds the pager from mFragments, which holds a single
 * RecommendCustomerFragment, so updateAllPage refreshes only that page. Pages can read the filters
 * through getEntRequestParams.
 */
package cn.zennovik.activity.ui.resume.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.filter.viewholder.ResumeSearcherDepartmentViewHolder;
import cn.zennovik.activity.ui.filter.viewholder.ResumeSearcherReceiverMoreFilterViewHolder;
import cn.zennovik.activity.ui.resume.fragment.RecommendCustomerFragment;
import cn.stzp.framework.base.AppTurnBackHelper;
import cn.stzp.framework.base.BaseActivity;
import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.view.DropDownMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * 简历推荐 =  AI推荐+客服优选
 * 1.默认tab选中AI推荐
 */
public class ResumeRecommendActivity extends BaseActivity {

    @BindView(R.id.iv_activity_left_back)
    ImageView mIvActivityLeftBack;
    @BindView(R.id.dropdown_menu)
    DropDownMenu mDropDownMenu;
    @BindView(R.id.vp_position)
    ViewPager mViewPager;

    /**
     * Titles by page index; getPageTitle reads only indexes below mFragments.size(), which is 1
     * here, so only the first title is read.
     */
    String[] mTitles = new String[]{"AI推荐", "客服优选"};

    EntRequestParams mEntRequestParams;

    public static void show(Context context) {
        context.startActivity(new Intent(context, ResumeRecommendActivity.class));
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    /**
     * Does not call super, so this activity adds nothing to outState and the framework's saving of
     * views and fragments is skipped.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //取消恢复Activity的store
    }

    @Override
    protected void initTitle() {
        mIvActivityLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResumeRecommendActivity.this.onBackPressed();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.resume_recommend_activity;
    }


    /**
     * Same back rule as the notice screen, but when no panel is open it defers to BaseActivity's
     * default.
     */
    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        boolean isShow = mDropDownMenu.isShowing();
        if (isShow) {
            mDropDownMenu.closeMenu();
            return AppTurnBackHelper.BackPress.CANCEL;
        }
        return super.onTurnBack();
    }


    private List<String> mHeaders = new ArrayList<>();
    private List<View> mPopupViews = new ArrayList<>();

    @Override
    protected void initView() {
        // One shared instance; both view holders write into it and the page can read it through
        // getEntRequestParams.
        mEntRequestParams = new EntRequestParams();
        // Order matches mPopupViews: department panel first, more filters second.
        mHeaders.add("部门职位");
        mHeaders.add("更多");
        ResumeSearcherDepartmentViewHolder receiverDepViewHolder = new ResumeSearcherDepartmentViewHolder
                (this);
        receiverDepViewHolder.setResumeRequestParam2(mEntRequestParams);
        receiverDepViewHolder.setSelectedListener(new ResumeSearcherDepartmentViewHolder.OnSelectedListener() {
            @Override
            public void onSelected() {

                //更新最新的搜索数据
                mDropDownMenu.setTabText(mEntRequestParams.getJobName());
                // After the tab label is set to the chosen job name, the page reloads and the
                // panel closes.
                updateAllPage();
                mDropDownMenu.closeMenu();
            }
        });


        ResumeSearcherReceiverMoreFilterViewHolder mFilterReceiverMoreViewHolder = new ResumeSearcherReceiverMoreFilterViewHolder
                (this);
        mFilterReceiverMoreViewHolder.setResumeRequestParam2(mEntRequestParams);
        mFilterReceiverMoreViewHolder.setSelectedListener(new ResumeSearcherReceiverMoreFilterViewHolder.OnSelectedListener() {
            @Override
            public void onSelected() {

                // The more-filter tab keeps its label; only the page reloads.
                updateAllPage();
                mDropDownMenu.closeMenu();
            }
        });


        //init popView
        mPopupViews.add(receiverDepViewHolder.getView());
        mPopupViews.add(mFilterReceiverMoreViewHolder.getView());
        // Headers and panels are paired by index.
        mDropDownMenu.setDropDownMenu(mHeaders, mPopupViews);


    }


    private RecommendCustomerFragment mRecommendCustomerFragment;

    @Override
    protected void initData() {

        mRecommendCustomerFragment = RecommendCustomerFragment.newInstance();
        // The only page added, so the pager has one page.
        mFragments.add(mRecommendCustomerFragment);
        mRecommendResumePagerAdapter = new RecommendResumePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mRecommendResumePagerAdapter);
        // Keeps up to two pages on each side of the current one alive; with a single page there
        // are none to keep.
        mViewPager.setOffscreenPageLimit(2);
        // Passing false jumps to the first page without a scroll animation.
        mViewPager.setCurrentItem(0, false);
    }

    List<Fragment> mFragments = new ArrayList<>();

    RecommendResumePagerAdapter mRecommendResumePagerAdapter;

    /**
     * Relies on initData having created mRecommendCustomerFragment.
     */
    public void updateAllPage() {
        mRecommendCustomerFragment.refresh();
    }

    public EntRequestParams getEntRequestParams() {
        return mEntRequestParams;
    }


    /**
     * FragmentPagerAdapter finds pages it already created in the FragmentManager and calls getItem
     * only for a page it has not yet created; pages come straight from mFragments.
     */
    class RecommendResumePagerAdapter extends FragmentPagerAdapter {


        public RecommendResumePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count follows mFragments, not mTitles.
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
