/*
 * Poster-sharing screen that pages between two or three share fragments under a sliding tab bar.
 * The page set is fixed once, in initArguments, from the JobPosterShareData extra. Each page gets
 * the same mBundle, and activity results are forwarded to the Umeng share SDK.
 */
package cn.zennovik.activity.ui.job.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.job.bean.JobPosterShareData;
import cn.zennovik.activity.ui.recruitManage.activity.JobShareFragment;
import cn.zennovik.activity.ui.recruitManage.activity.JobShareFragment2;
import cn.zennovik.activity.ui.recruitManage.activity.JobShareFragment3;
import cn.stzp.framework.base.BaseActivity;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.widget.tablayout.AppSlidingTabLayout;

import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;

public class JobPosterShareActivity extends BaseActivity {
    /**
     * Extra key for the JobPosterShareData passed to show; that class must be Serializable or
     * Parcelable.
     */
    public static final String ARGUMENT_CLASS_JOB_POSTER_DATA = "poster_share_data";
    @BindView(R.id.ll_segment_tab)
    AppSlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Filled only in initArguments; until then getCount guards the null and reports zero pages.
     */
    ArrayList<Fragment> mFragments;
    @BindView(R.id.iv_activity_left_back)
    ImageView mIvLeftBack;

    public static void show(Context context, JobPosterShareData jobPosterShareData) {
        Intent intent = new Intent(context, JobPosterShareActivity.class);
        intent.putExtra(ARGUMENT_CLASS_JOB_POSTER_DATA, jobPosterShareData);
        context.startActivity(intent);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULL;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.job_poster_share_activity;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // The extra must be present, because a null value would throw when mJobSns is read below.
        // Building the adapter here also requires the bound view fields to be set before the base
        // class calls this.
        JobPosterShareData jobPosterShareData = (JobPosterShareData) bundle.getSerializable(ARGUMENT_CLASS_JOB_POSTER_DATA);
        mFragments = new ArrayList<>();

        // The first page is always there, whatever the data.
        JobShareFragment fragment = JobShareFragment.newInstance(mBundle);
        mFragments.add(fragment);
        // The titles must stay aligned with mFragments by index, because the tab layout labels
        // pages by position: three titles when the middle page is added, two without it.
        String[] titles;
        // The middle page is added only when mJobSns is non-empty.
        if (AppTextHelper.isNoEmpty(jobPosterShareData.mJobSns)) {
            JobShareFragment2 fragment2 = JobShareFragment2.newInstance(mBundle);
            mFragments.add(fragment2);
            titles = new String[]{"文案图", "职位图", "仅链接"};
        } else {
            titles = new String[]{"文案图", "仅链接"};
        }

        JobShareFragment3 fragment3 = JobShareFragment3.newInstance(mBundle);
        mFragments.add(fragment3);

        ListPagerAdapter pagerAdapter = new ListPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // A limit of 3 keeps every page, whether two or three, alive while the user swipes.
        mViewPager.setOffscreenPageLimit(3);
        // Binds the tabs to the pager after the adapter is set, so the tab count matches the
        // pages.
        mSlidingTabLayout.setViewPager(mViewPager, titles);
    }

    @Override
    protected void initData() {

    }

    class ListPagerAdapter extends FragmentStatePagerAdapter {

        public ListPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance instead of creating one, so the list is the only
            // source of pages.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments == null ? 0 : mFragments.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Only delegates to the base behaviour.
            return super.instantiateItem(container, position);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs the raw result to finish login and share flows started from this
        // screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
