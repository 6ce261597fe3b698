/*
 * Hosts the mission screen: a collapsing header with the points total and sign-in streak, a
 * sign-in list, and a ViewPager2 of task-list tabs. Each onResume asks MissionViewModel for the
 * mission list and the sign-in list. Two LiveData observers then fill the header and rebuild or
 * refresh the tabs. Child MissionListFragment pages report rewards and tab switches back through
 * mMissionCallback. That callback adds each reward to the cached mTotalScore until the next
 * sign-in list overwrites it.
 */
package cn.zennovik.activity.ui.mission.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.mission.MissionViewModel;
import cn.zennovik.activity.ui.mission.SignInDialog;
import cn.zennovik.activity.ui.mission.activity.MissionMallActivity;
import cn.zennovik.activity.ui.mission.adapter.MissionSignInAdapter;
import cn.zennovik.activity.ui.mission.data.MissionListData;
import cn.zennovik.activity.ui.mission.data.SignInListData;
import cn.stzp.framework.base.BaseDetailFragment;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppColorHelper;
import cn.stzp.framework.widget.behavior.FixAppBarLayout;
import cn.stzp.framework.widget.tablayout.AppSlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MissionFragment extends BaseDetailFragment<MissionViewModel> {

    @BindView(R.id.iv_activity_left_back)
    ImageView ivActivityLeftBack;
    @BindView(R.id.appbar_layout)
    FixAppBarLayout mAppBarLayout;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.tvSignInCount)
    TextView tvSignInCount;
    @BindView(R.id.tvMyScore)
    TextView tvMyScore;
    @BindView(R.id.rvSignList)
    RecyclerView rvSignList;
    @BindView(R.id.ivSignIn)
    ImageView ivSignIn;

    @BindView(R.id.ivExchange)
    ImageView ivExchange;

    @BindView(R.id.tabLayout)
    AppSlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;

    MissionSignInAdapter mSignInAdapter;
    MissionListFragment mMissionNewFragment;
    MissionListFragment mMissionDailyFragment;
    List<MissionListFragment> mFragmentList = new ArrayList<>();

    public static MissionFragment newInstance() {
        Bundle args = new Bundle();
        MissionFragment fragment = new MissionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        ivActivityLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // mRvActivityTitle is not bound by the view binding, so it is looked up here before the
        // offset listener below reads it.
        mRvActivityTitle = (RelativeLayout) mRoot.findViewById(R.id.rv_activity_title);
        mAppBarLayout.addOnOffsetChangedListener(new FixAppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(FixAppBarLayout appBarLayout, int verticalOffset) {
                // The absolute offset makes the scrolled distance positive. The helper gets that
                // distance and half the bar's height, and sets the title bar colour between
                // transparent and the primary colour. For example, offset -150 on a 600px bar
                // passes 150 against 300.
                float abs = Math.abs(verticalOffset) * 1.0f;
                AppColorHelper.handleTitleBarColorEvaluate(requireContext(), mRvActivityTitle, abs, mAppBarLayout.getHeight() * 0.5f, R.color.transparent, R.color.app_primary_color);
            }
        });

        rvSignList.setAdapter(mSignInAdapter = new MissionSignInAdapter());
        ivSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing on screen changes here; the header and the dialog update only from the
                // sign-in list observer.
                mViewModel.signInDate();
            }
        });
        ivExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MissionMallActivity.show(getContext());
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getMissionSignListLiveData().observe(this, new Observer<SignInListData>() {
            @Override
            public void onChanged(SignInListData data) {
                // The server total is cached so mMissionCallback can add task rewards to it
                // without a reload.
                mTotalScore = data.getTotalIntegral();
                tvScore.setText(String.valueOf(data.getTotalIntegral()));
                tvSignInCount.setText(String.format("连续打卡 %s 天", data.getSignInCount()));
                mSignInAdapter.setNewData(data.getSignData());

                // The dialog appears only when an emission has forSignInAction set, so refreshes
                // without the flag update the header silently.
                if (data.forSignInAction) {
                    SignInDialog dialog = new SignInDialog(requireContext());
                    dialog.setSignInListData(data);
                    dialog.show();
                }
            }
        });

        mViewModel.getMissionLiveData().observe(this, new Observer<MissionListData>() {
            @Override
            public void onChanged(MissionListData data) {
                // Both page fragments are created once and reused on later emissions, so their
                // callbacks and adapters carry over between refreshes.
                if (mMissionNewFragment == null) {
                    mMissionNewFragment = MissionListFragment.newInstance();
                    mMissionNewFragment.setCallback(mMissionCallback);
                }
                if (mMissionDailyFragment == null) {
                    mMissionDailyFragment = MissionListFragment.newInstance();
                    mMissionDailyFragment.setCallback(mMissionCallback);
                }

                List<MissionListFragment> list = new ArrayList<>();
                boolean needAdd = false;
                // The new-task page is included only when there are new tasks, and the daily page
                // always is, so list holds one or two pages.
                if (!AppCollectionHelper.isEmpty(data.getNewTask())) {
                    list.add(mMissionNewFragment);
                }
                list.add(mMissionDailyFragment);

                // The pager is rebuilt only when the page count changes, e.g. 0 to 2 on the first
                // load, or 2 to 1 once new tasks run out. Emissions with the same count keep the
                // current adapter and the selected tab.
                if (list.size() != mFragmentList.size()) {
                    needAdd = true;
                    mFragmentList.clear();
                    mFragmentList.addAll(list);
                }
                if (needAdd) {
                    // The adapter keeps a reference to mFragmentList itself, so that list's
                    // contents should change only together with a new adapter, as done here.
                    ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), getLifecycle(), mFragmentList);
                    viewPager.setAdapter(adapter);
                    viewPager.setOffscreenPageLimit(3);
                    if (!AppCollectionHelper.isEmpty(data.getNewTask())) {
                        // The title array must match the page count, one title per fragment, in
                        // mFragmentList order.
                        tabLayout.setViewPager(viewPager, new String[]{"新手任务", "每日任务"});
                    } else {
                        tabLayout.setViewPager(viewPager, new String[]{"每日任务"});
                    }
                }

                // Both fragments are refreshed on every emission, including the new-task one while
                // it is not shown. refreshContent stores the list if a fragment's view is not
                // built yet.
                mMissionNewFragment.refreshContent(data.getNewTask());
                mMissionDailyFragment.refreshContent(data.getDayTask());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes task statuses and the score after returning from a
        // task's target page or the mall.
        mViewModel.loadMissionList();
        mViewModel.loadMissionSignInList();
    }

    private int mTotalScore;
    MissionCallback mMissionCallback = new MissionCallback() {
        @Override
        public void onMissionComplete(int taskId, int score) {
            // Adds this reward to the cached total and shows it. The next sign-in list replaces
            // mTotalScore with the server total.
            mTotalScore += score;
            tvScore.setText(String.valueOf(mTotalScore));
        }

        @Override
        public void onSwitchTab(int position) {
            // Selects index size minus 2, which is the first page when both tabs exist; the
            // position argument is not read.
            viewPager.setCurrentItem(mFragmentList.size() - 2);
        }
    };

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.mission_activity;
    }

    /**
     * Implemented by mMissionCallback and handed to each MissionListFragment through setCallback.
     */
    public interface MissionCallback {
        void onMissionComplete(int TaskId, int score);

        void onSwitchTab(int position);
    }


    /**
     * createFragment returns the instances already in the list rather than new ones, so the pages
     * are the same objects the observer refreshes.
     */
    class ViewPagerAdapter extends FragmentStateAdapter {
        List<MissionListFragment> mFragments;

        public ViewPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<MissionListFragment> fragments) {
            super(fragmentManager, lifecycle);
            mFragments = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getItemCount() {
            return mFragments.size();
        }
    }

}
