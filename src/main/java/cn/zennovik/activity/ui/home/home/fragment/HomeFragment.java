/*
 * Drives the home screen: city label, login prompt, membership-change banner, search tip and a
 * ViewPager of job tabs. initView wires the header clicks, and initLifeCycles subscribes to
 * view-model LiveData and LiveEventBus events. getContentData refreshes the header and asks the
 * view model to bind the search job tabs. The observer on getSearchJobsLiveData rebuilds the
 * adapter and tabs from the HomeSearchJobEntity list. mCurrentTabPosition is shared by the page
 * listener and each rebuild, so the selected tab survives a rebuild when it still exists. onResume
 * handles the search tip, a tab requested through the activity intent, and refetching the account
 * state.
 */
package cn.zennovik.activity.ui.home.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.dao.HomeSearchJobEntity;
import cn.zennovik.activity.data.bean.SiteInfo;
import cn.zennovik.activity.data.liveevent.LiveEventConfig;
import cn.zennovik.activity.ui.citypicker.activity.CityPickerActivity;
import cn.zennovik.activity.ui.home.home.activity.HomeSearchJobSortActivity;
import cn.zennovik.activity.ui.home.home.viewmodel.HomeViewModel;
import cn.zennovik.activity.ui.main.MainActivity;
import cn.zennovik.activity.ui.vip.VipViewPagerActivity;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseDetailFragment;
import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.view.MainNavigateTabBar;
import cn.stzp.framework.widget.gson.GsonConvert;
import cn.stzp.framework.widget.tablayout.AppSlidingTabLayout;
import cn.stzp.framework.widget.tip.OnBtnClickL;
import cn.stzp.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.elvishew.xlog.XLog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment acts as the tab bar's refresh listener, and onTabRefresh runs getRefreshContent.
 */
public class HomeFragment extends BaseDetailFragment<HomeViewModel> implements MainNavigateTabBar
        .OnRefreshListener {

    public final static int ARGUMENT_REQUEST_CODE_LOCATION_SOURCE_SETTINGS = 1;

    @BindView(R.id.ll_activity_title)
    LinearLayout mActivityTitle;

    @Override
    protected void initView() {
        super.initView();
        mTvCity.setText(AppConfig.getSelectCityName());
        mTvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CityPickerActivity.show(HomeFragment.this, true);
            }
        });

        mLLLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppAccountHelper.login(getActivity());
            }
        });

        mLLVipChangeJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.changeVip();
            }
        });
        mLLVipChangeClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLLVipChange.setVisibility(View.GONE);
            }
        });

        mLLActionModifyJobTags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sort screen opens only when AppAccountHelper.login(context, true) returns
                // true.
                if (AppAccountHelper.login(getContext(), true)) {
                    HomeSearchJobSortActivity.show(getContext());
                }
            }
        });
        // The IM count observer and getContentData both use this holder, so it has to exist before
        // either one runs.
        mImGuideHolder = new IMGuideHolder(mRoot);

    }

    private IMGuideHolder mImGuideHolder;

    @BindView(R.id.ll_home_location)
    ConstraintLayout mLLHomeLocation;
    @BindView(R.id.tv_home_location)
    TextView mTvCity;
    @BindView(R.id.ll_jump_login)
    ConstraintLayout mLLLogin;
    @BindView(R.id.ll_tab_layout)
    AppSlidingTabLayout mLLTabLayout;
    @BindView(R.id.ll_action_modify_job_tags)
    ImageView mLLActionModifyJobTags;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.ll_vip_change)
    ConstraintLayout mLLVipChange;
    @BindView(R.id.ll_vip_change_jump)
    ImageView mLLVipChangeJump;
    @BindView(R.id.ll_vip_change_close)
    ImageView mLLVipChangeClose;
    @BindView(R.id.ll_search_tip)
    ConstraintLayout mLLSearchTip;
    /**
     * The adapter, fragment list and title list are replaced as a whole on every tab rebuild and
     * are never changed in place.
     */
    private AppHomeViewPagerAdapter mAppHomeViewPagerAdapter;
    private List<Fragment> mFragments;
    private List<String> mTitles;
    /**
     * This is the index of the last selected page; the page listener updates it and the next
     * rebuild uses it to restore the selection.
     */
    private int mCurrentTabPosition = 0;
    /**
     * The listener is kept so that a rebuild can remove it before it registers a new one.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);


        mViewModel.getSearchJobsLiveData().observe(this, new Observer<List<HomeSearchJobEntity>>() {
            @Override
            public void onChanged(List<HomeSearchJobEntity> entities) {

                // The first tab is always "最新" backed by a HomeSubLikeFragment, followed by one
                // tab per entity in list order; for two entities that gives three tabs.
                if (!AppCollectionHelper.isEmpty(entities)) {
                    mTitles = new ArrayList<>();
                    mFragments = new ArrayList<>();
                    mTitles.add("最新");
                    HomeSubLikeFragment likeFragment = HomeSubLikeFragment.newInstance();
                    mFragments.add(likeFragment);
                    for (HomeSearchJobEntity item : entities) {
                        // Each job tab gets its own EntRequestParams with the selected city code
                        // and that entity's job category, plus the entity itself under
                        // ARGUMENT_CLASS_HOMESEARCHJOBENTITY.
                        Bundle bundle = new Bundle();
                        EntRequestParams requestParams = new EntRequestParams();
                        requestParams.setWorkCity1(AppConfig.getSelectCityCode());
                        requestParams.setJobCategorys(item.getJobCategory());
                        bundle.putSerializable("ent_params", requestParams);
                        bundle.putSerializable(HomeSearchResumeTabFragment.ARGUMENT_CLASS_HOMESEARCHJOBENTITY, item);

                        mTitles.add(item.getJobName());
                        HomeSearchResumeTabFragment fragment = HomeSearchResumeTabFragment.newInstance(bundle);
                        mFragments.add(fragment);
                    }
                } else {
                    // A null or empty list leaves only the "最新" tab.
                    mTitles = new ArrayList<>();
                    mFragments = new ArrayList<>();
                    mTitles.add("最新");
                    HomeSubLikeFragment likeFragment = HomeSubLikeFragment.newInstance();
                    mFragments.add(likeFragment);
                }


                // A new adapter gets the fresh lists, so a rebuild never leaves stale fragments in
                // the old adapter.
                mAppHomeViewPagerAdapter = new AppHomeViewPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
                mViewPager.setAdapter(mAppHomeViewPagerAdapter);
                // ViewPager keeps up to 20 pages on each side of the current one attached, so
                // switching tabs rarely recreates a page.
                mViewPager.setOffscreenPageLimit(20);
                mLLTabLayout.setViewPager(mViewPager);
                ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        mCurrentTabPosition = position;
                        // Any tab except the first shows its title as a centered toast and hides
                        // the location header; the first tab shows the header again.
                        if (position != 0) {
                            AppToastHelper.showCenter(mTitles.get(position));
                            mLLHomeLocation.setVisibility(View.GONE);
                        } else {
                            mLLHomeLocation.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                };
                // Without this removal every rebuild would add another listener, and a single page
                // change would fire each of them.
                if (mPageChangeListener != null) {
                    mViewPager.removeOnPageChangeListener(mPageChangeListener);
                }
                mPageChangeListener = pageChangeListener;
                mViewPager.addOnPageChangeListener(pageChangeListener);
                // This restores the selection. With a saved position of 3 and two fragments, 2 < 4
                // and the size is not 1, so page 1 (the last) is selected. With a single fragment
                // the tab strip is set to 0 and onPageSelected(0) is called directly, which resets
                // mCurrentTabPosition and shows the location header.
                if (mFragments.size() < mCurrentTabPosition + 1) {
                    if (mFragments.size() == 1) {
                        mLLTabLayout.setCurrentTab(0);
                        mLLTabLayout.notifyDataSetChanged();
                        pageChangeListener.onPageSelected(0);
                    } else {
                        mViewPager.setCurrentItem(mFragments.size() - 1);
                    }

                } else {
                    // The saved position still exists, so it is reselected; for example position 1
                    // with three fragments.
                    mViewPager.setCurrentItem(mCurrentTabPosition);
                }

            }
        });

        mViewModel.getLocationSiteCodeSuccessEvent().observe(this, new Observer<SiteInfo>() {
            @Override
            public void onChanged(SiteInfo siteCode) {
                // A successful site lookup reloads the content. Otherwise a dialog names the
                // detected city; cancel only closes it, and confirm passes the SiteInfo to
                // selectCity before closing.
                if (siteCode.success) {
                    getContentData();
                } else {
                    AppBaseConfirmDialog mConfirmDialog = new AppBaseConfirmDialog(getContext())
                            .title("温馨提示").content("您当前在：" + siteCode.cityname + "，是否切换到当前城市所在站点")
                            .btnText("取消", "确定");
                    mConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            mConfirmDialog.dismiss();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            mViewModel.selectCity(siteCode);
                            mConfirmDialog.dismiss();
                        }
                    });
                    mConfirmDialog.show();
                }

            }
        });

        // The city-change event and the "home_job_sort" event both route to getRefreshContent.
        LiveEventBus.get(LiveEventConfig.EVENT_EMPTY_CITY_CHANGE, Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object event) {
                //职位城市选择变更刷新
                getRefreshContent();
            }
        });

        LiveEventBus.get("home_job_sort", Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object event) {
                //首页职位标签变更刷新
                getRefreshContent();
            }
        });
        mViewModel.getChangeVipAction()
                .observe(HomeFragment.this, new Observer<AppVipChange>() {
                    @Override
                    public void onChanged(AppVipChange dataResult) {
                        // The counts are stored as JSON for AppVipChangeTipDialog to read. The VIP
                        // page then opens, and the banner is hidden.
                        AppConfig.setAppVipChange(GsonConvert.toJson(dataResult));
                        VipViewPagerActivity.show(getActivity());
                        mLLVipChange.setVisibility(View.GONE);
                    }
                });

        mViewModel.getTodayImCountLiveData().observe(HomeFragment.this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Today's IM count from the view model is forwarded to the guide holder.
                mImGuideHolder.showCount(integer, true);
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppAccountHelper.isLogin()){
            // The tip appears only for a logged-in user while AppConfig.isTipMoveSearch() is
            // false. A click calls setSearchTip(true), hides the tip and opens MainActivity with
            // 2.
            if (!AppConfig.isTipMoveSearch()){
                mLLSearchTip.setVisibility(View.VISIBLE);
                mLLSearchTip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppConfig.setSearchTip(true);
                        mLLSearchTip.setVisibility(View.GONE);
                        MainActivity.show(getContext(),2);
                    }
                });
                // The tip hides itself after 3000 ms. The null check matters because the binding's
                // unbind nulls mLLSearchTip, which can happen before the delay ends.
                mLLSearchTip.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mLLSearchTip!=null){
                            mLLSearchTip.setVisibility(View.GONE);
                        }
                    }
                },3000);


            }
        }

        Intent intent = getActivity().getIntent();
        if (intent != null) {
            // A non-negative "jump_home_action" extra selects that page. The extra is then
            // removed, so later resumes of the same activity do not jump again.
            int action = intent.getIntExtra("jump_home_action", -1);
            if (action >= 0) {
                mViewPager.setCurrentItem(action);
                intent.removeExtra("jump_home_action");
            }
        }
        if (AppAccountHelper.isLogin()) {
            mViewModel.getTodayImCount();
        }

        // The first resume only clears isFirst, and so does any resume while logged out. Later
        // resumes of a logged-in user refetch the account state when no license is uploaded or its
        // status is "审核不通过".
        if (!isFirst && AppAccountHelper.isLogin()) {
            //未上传执照或审核不通过时重新拉取用户状态
            if (!AppAccountHelper.getAccountInfo().isHasUploadLicense())
                mViewModel.getAccountState(false);
            else if ("审核不通过".equals(AppAccountHelper.getAccountInfo().getLicenseStatus())) {
                mViewModel.getAccountState(false);
            }

        } else {
            isFirst = false;
        }

    }

    /**
     * This flag is true until the first onResume and keeps that first resume from refetching the
     * account state.
     */
    boolean isFirst = true;

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void getRefreshContent() {
        super.getRefreshContent();

        // This repeats onResume's license check: a refetch happens only for a logged-in account
        // without an uploaded license or with the status "审核不通过".
        if (AppAccountHelper.isLogin()) {
            XLog.e("更新布局");
            //未上传执照或审核不通过时重新拉取用户状态
            if (!AppAccountHelper.getAccountInfo().isHasUploadLicense())
                mViewModel.getAccountState(false);
            else if ("审核不通过".equals(AppAccountHelper.getAccountInfo().getLicenseStatus())) {
                mViewModel.getAccountState(false);
            }

        }
    }

    @Override
    protected void getContentData() {
        // A logged-in user has the login prompt hidden, the banner shown according to isHaveOldPt,
        // and today's IM count requested. A guest sees the login prompt and the IM count is
        // hidden.
        mTvCity.setText(AppConfig.getSelectCityName());
        if (AppAccountHelper.isLogin()) {
            mLLLogin.setVisibility(View.GONE);
            // an account that still has an old package is offered the change to the new membership
            mLLVipChange.setVisibility(AppAccountHelper.getAccountInfo().isHaveOldPt() ? View.VISIBLE : View.GONE);
            mViewModel.getTodayImCount();
        } else {
            mLLLogin.setVisibility(View.VISIBLE);
            mImGuideHolder.hideIMCount();
        }
        // The tabs themselves are built in the getSearchJobsLiveData observer, not here.
        mViewModel.bindSearchJobTabs();
    }

    /**
     * This adapter serves the prebuilt fragments and titles by position instead of creating
     * fragments. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED
     * and the rest stay at most STARTED.
     */
    class AppHomeViewPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> mFragments;
        private List<String> mTitles;

        public AppHomeViewPagerAdapter(FragmentManager fm, List<Fragment> fragments,
                                       List<String> titles) {
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            mFragments = fragments;
            mTitles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }


        @Override
        public int getCount() {
            // A null fragment list counts as zero pages.
            return mFragments == null
                    ? 0
                    : mFragments.size();
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.home_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    public void onTabRefresh() {
        getRefreshContent();
    }
}
