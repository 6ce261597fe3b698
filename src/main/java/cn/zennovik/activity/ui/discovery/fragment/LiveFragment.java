/*
 * Hosts two live-stream pages in a ViewPager driven by a sliding tab bar, plus a button that opens
 * the screen for creating a live stream. Tapping the tab that is already selected is passed on to
 * the current page when that page can handle a reselect.
 */
package cn.zennovik.activity.ui.discovery.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.live.activity.LiveCreateActivity;
import cn.stzp.framework.base.BaseTitleFragment;
import cn.stzp.framework.base.adapter.BaseViewPagerFragmentAdapter;
import cn.stzp.framework.view.MainNavigateTabBar;
import cn.stzp.framework.widget.tablayout.AppSlidingTabLayout;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class LiveFragment extends BaseTitleFragment {

    public static LiveFragment newInstance() {
        Bundle args = new Bundle();
        LiveFragment fragment = new LiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.viewpage)
    ViewPager mViewPager;
    @BindView(R.id.stab_position)
    AppSlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.ivCreate)
    ImageView mIvCreate;
    BaseViewPagerFragmentAdapter mAppViewPagerFragmentAdapter;
    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
        // The adapter builds its pages from getPagers with the child fragment manager, so the
        // pages belong to this fragment.
        mAppViewPagerFragmentAdapter = new BaseViewPagerFragmentAdapter(getContext(), getChildFragmentManager(), getPagers());
        mViewPager.setAdapter(mAppViewPagerFragmentAdapter);
        // A limit of 3 is more than the two pages, so neither page is destroyed when the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(3);
        mSlidingTabLayout.setViewPager(mViewPager);

        mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {
                // The reselect is forwarded only when the current page exists and implements the
                // reselect listener; otherwise nothing happens.
                if (null != mAppViewPagerFragmentAdapter.getCurFragment() &&
                        mAppViewPagerFragmentAdapter.getCurFragment() instanceof MainNavigateTabBar.OnTabReselectListener) {
                    ((MainNavigateTabBar.OnTabReselectListener) mAppViewPagerFragmentAdapter.getCurFragment()).onTabReselect();
                }
            }
        });

        mIvCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveCreateActivity.show(getActivity());
            }
        });
    }

    /**
     * Each entry gives the tab title, a tag name, the page class and null for page arguments, and
     * the list order is the tab order.
     */
    protected List<BaseViewPagerFragmentAdapter.FragmentPageInfo> getPagers() {
        List<BaseViewPagerFragmentAdapter.FragmentPageInfo> pagerInfos = new ArrayList<>();
        pagerInfos.add(new BaseViewPagerFragmentAdapter.FragmentPageInfo("直播广场", "LiveSquareFragment", LiveSquareFragment.class, null));
        pagerInfos.add(new BaseViewPagerFragmentAdapter.FragmentPageInfo("我的直播", "LiveMineFragment", LiveMineFragment.class, null));
        return pagerInfos;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.live_fragment;
    }
}
