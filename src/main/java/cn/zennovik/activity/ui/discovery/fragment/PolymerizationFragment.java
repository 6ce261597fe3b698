/*
 * Hosts a pager with either one tab or two, chosen from the account, plus a share icon.
 * onUserChange builds the tab list, the adapter and the tab strip, first from initView and again
 * on each USER_CHANGE event. getContentData asks DiscoveryViewModel for a Polymerization. Its
 * observer stores the result and shows the share icon only when there is a share URL and the
 * video-theme tab is current. The page listener applies the same rule while the user swipes.
 * Tapping the icon opens a share dialog with that URL.
 */
package cn.zennovik.activity.ui.discovery.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.data.liveevent.LiveEventConfig;
import cn.zennovik.activity.ui.discovery.bean.Polymerization;
import cn.zennovik.activity.ui.discovery.viewmodel.DiscoveryViewModel;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.zennovik.activity.view.AppShareBottomDialog;
import cn.stzp.framework.base.BaseDetailFragment;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.BrandUtil;
import cn.stzp.framework.view.MainNavigateTabBar;
import cn.stzp.framework.widget.tablayout.AppSlidingTabLayout;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;

public class PolymerizationFragment extends BaseDetailFragment<DiscoveryViewModel> implements MainNavigateTabBar.OnRefreshListener {

    public static PolymerizationFragment newInstance() {
        return new PolymerizationFragment();
    }

    @Override
    protected void initView() {
        super.initView();
        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the first Polymerization arrives do nothing.
                if (mPolymerization != null) {
                    new AppShareBottomDialog(getActivity())
                            .jumpUrl(mPolymerization.getShareUrl())
                            .title("探秘好公司")
                            .description("身临其境，雇主探员带你深入了解这些好公司,猛戳观看视频！！！")
                            .show();
                }
            }
        });
        // Builds the tabs right after the base view setup, so the pager has an adapter as soon as
        // the view exists.
        onUserChange();
    }

    /**
     * The adapter and the fragment list are replaced together on each rebuild. The adapter reads
     * mFragments at the time of each call.
     */
    ListPagerAdapter mListPagerAdapter;
    ArrayList<Fragment> mFragments;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.ll_segment_tab)
    AppSlidingTabLayout mSlidingTabLayout;
    private boolean mShowFound = false;


    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // A user change rebuilds the tabs, because the one-or-two-tab rule depends on the account.
        LiveEventBus.get("USER_CHANGE", Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object object) {
                onUserChange();
            }
        });
        LiveEventBus.get(LiveEventConfig.EVENT_EMPTY_CITY_CHANGE, Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object ent) {
                // Hides the share icon and reloads. The Polymerization observer shows the icon
                // again if the new data and the current tab allow it.
                mIvRight.setVisibility(View.GONE);
                getContentData();
            }
        });
        ((DiscoveryViewModel) mViewModel).getPolymerizationState().observe(this, new Observer<Polymerization>() {
            @Override
            public void onChanged(Polymerization mPolymerization) {
                PolymerizationFragment.this.mPolymerization = mPolymerization;
                // The video-theme tab is current when it is the only tab, or when there are two
                // tabs and page 1 is selected. For example, two tabs on page 1 with a share URL
                // set make the icon visible, while the same data on page 0 hides it.
                boolean showFound = PolymerizationFragment.this.mFragments.size() == 1 || (PolymerizationFragment.this.mFragments.size() == 2 && PolymerizationFragment.this.mFragmentPosition == 1);
                if (PolymerizationFragment.this.mPolymerization == null || AppTextHelper.isEmpty(PolymerizationFragment.this.mPolymerization.getShareUrl()) || !showFound) {
                    mIvRight.setVisibility(View.GONE);
                } else {
                    mIvRight.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // The result comes back through getPolymerizationState.
        mViewModel.getPolymerization();
    }

    /**
     * Updated by the two-tab page listener and reset when two tabs are rebuilt. After a rebuild to one tab it may keep an old
     * value, which the size-1 check ignores.
     */
    private int mFragmentPosition;
    /**
     * The latest loaded data, null until the first load. The share click and the page listener
     * both read it.
     */
    Polymerization mPolymerization;

    @BindView(R.id.iv_right)
    ImageView mIvRight;

    @Override
    public void onTabRefresh() {
    }

    private void onUserChange() {
        // Sub-accounts, accounts whose info turns live off, and Xiaomi devices get only the
        // video-theme tab. All others get the live tab first, then video theme.
        if (AppAccountHelper.isSubAccount()
                || !AppAccountHelper.getAccountInfo().getIsShowLive()
                || BrandUtil.isBrandXiaoMi()) {
            mFragments = new ArrayList<>();
            final EntVideoThemeFragment entVideoThemeFragment = EntVideoThemeFragment.newInstance();
            mFragments.add(entVideoThemeFragment);
            final String titles[] = {"雇主秀"};
            // Each call sets a new adapter, so the pager drops its old pages and shows the new
            // list.
            ListPagerAdapter listPagerAdapter = mListPagerAdapter = new ListPagerAdapter(getChildFragmentManager());
            mViewPager.setAdapter(listPagerAdapter);
            mSlidingTabLayout.setViewPager(mViewPager, titles);
        } else {
            mFragments = new ArrayList<>();
            final LiveFragment liveFragment = LiveFragment.newInstance();
            mFragments.add(liveFragment);
            final EntVideoThemeFragment entVideoThemeFragment = EntVideoThemeFragment.newInstance();
            mFragments.add(entVideoThemeFragment);
            final String titles[] = {"直播", "雇主秀"};
            ListPagerAdapter listPagerAdapter = mListPagerAdapter = new ListPagerAdapter(getChildFragmentManager());
            mViewPager.setAdapter(listPagerAdapter);
            // Reset because the new adapter starts on page 0.
            mFragmentPosition = 0;
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    mFragmentPosition = position;
                    // Page 0 is the live tab, which never shows the share icon.
                    if (position == 0) {
                        mIvRight.setVisibility(View.GONE);
                    } else {
                        if (mPolymerization == null || AppTextHelper.isEmpty(mPolymerization.getShareUrl())) {
                            mIvRight.setVisibility(View.GONE);
                        } else {
                            mIvRight.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            mSlidingTabLayout.setViewPager(mViewPager, titles);
            // Hidden because the rebuilt pager opens on the live tab.
            mIvRight.setVisibility(View.GONE);
        }


    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.polymerization_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }


    class ListPagerAdapter extends FragmentStatePagerAdapter {

        public ListPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Reports zero pages until mFragments has been built.
            return mFragments == null ? 0 : mFragments.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object obj = super.instantiateItem(container, position);
            return obj;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment already built for this position instead of creating a new one.
            return mFragments.get(position);
        }
    }

}
