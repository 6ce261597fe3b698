/*
 * A two-tab interview notice screen. A ViewPager holds a schedule fragment and an all-notices
 * fragment, and a SlidingTabLayout shows their titles. initData builds both fragments, wraps them
 * in the pager adapter and links the tab layout. The back icon closes the screen.
 * onSaveInstanceState is left empty and does not call super.
 */
package cn.zennovik.activity.ui.resume.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.fragment.InterviewNoticeFragment;
import cn.zennovik.activity.ui.resume.fragment.InterviewNoticeScheduleFragment;
import cn.stzp.framework.base.AppTurnBackHelper;
import cn.stzp.framework.base.BaseActivity;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class InterviewNoticeActivity extends BaseActivity {
    public static void show(Context context) {
        context.startActivity(new Intent(context, InterviewNoticeActivity.class));
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        return super.onTurnBack();
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
    }

    @Override
    protected void initData() {
        mInterviewScheduleFragment = InterviewNoticeScheduleFragment.newInstance();
        mInterviewNoticeFragment = InterviewNoticeFragment.newInstance();
        // Insertion order fixes the tab index: 0 is the schedule and 1 is all notices. This must
        // match the order of mTitles.
        mFragments.add(mInterviewScheduleFragment);
        mFragments.add(mInterviewNoticeFragment);
        mReceiverResumeAdapter = new InterviewNoticePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mReceiverResumeAdapter);
        // The limit of 3 exceeds the two pages, so both fragments stay attached while the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0, false);
        // The tab layout reads its titles from the pager's adapter, so it is linked only after
        // setAdapter.
        mSlidingTabLayout.setViewPager(mViewPager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @BindView(R.id.iv_activity_left_back)
    ImageView mIvLeftBack;
    @BindView(R.id.stab_position)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.vp_position)
    ViewPager mViewPager;

    /**
     * Indexed by page position in getPageTitle. Adding a fragment without a matching title would
     * throw ArrayIndexOutOfBoundsException.
     */
    String[] mTitles = {"日程", "全部"};
    InterviewNoticePagerAdapter mReceiverResumeAdapter;
    InterviewNoticeScheduleFragment mInterviewScheduleFragment;
    InterviewNoticeFragment mInterviewNoticeFragment;
    List<Fragment> mFragments = new ArrayList<>();

    /**
     * A non-static inner class, so it reads the activity's mFragments and mTitles directly.
     */
    class InterviewNoticePagerAdapter extends FragmentPagerAdapter {
        public InterviewNoticePagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instances from initData instead of creating new ones.
            return mFragments.get(position);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.resume_interview_activity;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }
}
