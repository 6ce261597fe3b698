/*
 * Builds the home-page header: an auto-scrolling picture banner above a paged menu grid with a
 * page indicator. initView sets up the menu RecyclerView once. Each call to setData then rebuilds
 * the banner items, the layout manager, the adapter and the click routing from a BannerAndMenu. A
 * banner click opens a web page, while a menu click dispatches on the item's code to a native
 * screen or a web page. onResume and OnPause resume and pause banner scrolling when this object
 * observes a lifecycle.
 */
package cn.zennovik.activity.ui.home.home.viewholder;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.AppBanner;
import cn.zennovik.activity.data.bean.BannerAndMenu;
import cn.zennovik.activity.ui.discovery.activity.ExploreShopPlayListActivity;
import cn.zennovik.activity.ui.home.home.adapter.HomeColumnAdapter;
import cn.zennovik.activity.ui.resume.activity.NearbyListActivity;
import cn.zennovik.activity.ui.search.activity.SearchResultListActivity;
import cn.zennovik.activity.ui.search.activity.SearchSeniorActivity;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.zennovik.activity.view.HomeBannerView;
import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.base.BaseViewHolder;
import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.widget.banner.widget.Banner.base.BaseBanner;
import cn.stzp.framework.widget.indicator.FlycoPageIndicaor;
import cn.stzp.framework.widget.recycler.PagerGridLayoutManager;
import cn.stzp.framework.widget.recycler.PagerGridSnapHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class HomeBannerViewHolder extends BaseViewHolder implements LifecycleObserver {


    @BindView(R.id.app_banner)
    HomeBannerView mAppBanner;
    @BindView(R.id.rv_home_column)
    RecyclerView mRvHomeColumn;
    @BindView(R.id.ll_home_column_indicator)
    FlycoPageIndicaor mLLHomeColumnIndicator;
    /**
     * Recreated on every setData call; the second constructor argument depends on how many menu
     * items there are.
     */
    private PagerGridLayoutManager mPagerGridLayoutManager;
    private HomeColumnAdapter mHomeColumnAdapter;
    /**
     * Banner items are kept in this list, which each setData call empties and refills before
     * handing it to the banner view.
     */
    ArrayList<AppBanner> mAppBanners = new ArrayList<>();

    public HomeBannerViewHolder(Context context) {
        super(context);
    }


    @Override
    protected void initView() {
        mLLHomeColumnIndicator.setIsSnap(true);
        // The pager snap helper makes the menu list settle on page boundaries instead of stopping
        // part-way between pages.
        PagerGridSnapHelper pagerGridSnapHelper = new PagerGridSnapHelper();
        pagerGridSnapHelper.attachToRecyclerView(mRvHomeColumn);

        // Nested scrolling is off, so this inner list does not join in the nested scrolling of an
        // enclosing scrolling parent.
        mRvHomeColumn.setNestedScrollingEnabled(false);
        mRvHomeColumn.setFocusableInTouchMode(false);
        mRvHomeColumn.requestFocus();
    }

    /**
     * set data
     *
     * @param bannerAndMenu
     */
    public void setData(BannerAndMenu bannerAndMenu) {

        // getLxResult and getFuncMenuV2 are both dereferenced directly, so the bean must carry
        // both lists. Clearing first means banners from an earlier call never carry over.
        mAppBanners.clear();
        for (BannerAndMenu.LxResultBean lxResultBean : bannerAndMenu.getLxResult()) {
            mAppBanners.add(new AppBanner(lxResultBean.getPicUrl(), lxResultBean.getUrl()));
        }
        // When there are no banners, one placeholder with empty picture and web URLs is added so
        // the banner always has an item; because its URL is empty, the click handler below does
        // nothing for it.
        if (AppCollectionHelper.isEmpty(mAppBanners)) {
            mAppBanners.add(new AppBanner("", "", 0));
        }
        // Scrolling starts at once; the lifecycle hooks below pause it and resume it later.
        mAppBanner.setSource(mAppBanners).startScroll();

        mAppBanner.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(Object data) {
                AppBanner appBanner = (AppBanner) data;

                // A banner without a web URL does nothing when clicked. A URL containing the
                // substring "NewYear" also turns on sharing in the web view.
                if (!AppTextHelper.isEmpty(appBanner.getWebUrl())) {
                    AppWebViewParams appWebViewParams = new AppWebViewParams();
                    if (appBanner.getWebUrl().contains("NewYear")) {
                        appWebViewParams.setCallShare(true);
                    }
                    appWebViewParams.setJumpUrl(appBanner.getWebUrl());
                    AppShareWebViewActivity.show(mContext, appWebViewParams);
                }

            }
        });

        // Fewer than five menu items pass 4 to the layout manager, and five or more pass 5. For
        // example, 3 items give 4 and 7 items give 5.
        if (bannerAndMenu.getFuncMenuV2().size() < 5) {
            mPagerGridLayoutManager = new PagerGridLayoutManager(1, 4, 1);
        } else {
            mPagerGridLayoutManager = new PagerGridLayoutManager(1, 5, 1);
        }

        mRvHomeColumn.setLayoutManager(mPagerGridLayoutManager);
        // A fresh adapter with no data is built on every call; the items are supplied at the end
        // of setData.
        mHomeColumnAdapter = new HomeColumnAdapter(null);
        mRvHomeColumn.setAdapter(mHomeColumnAdapter);

        mHomeColumnAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item is read back from the adapter's data list and routed by its
                // integer code; any code not listed falls through to the default branch.
                BannerAndMenu.FuncMenuV2Bean item = (BannerAndMenu.FuncMenuV2Bean) adapter.getData().get(position);
                switch (item.getCode()) {
                    case 24: {
                        NearbyListActivity.show(mContext);
                    }
                    break;
                    case 17: {
                        // The search request carries the selected city, a fixed job-kind string, a
                        // date scale of "90" and a tip format with one %s placeholder, and is
                        // shown with 1.
                        EntRequestParams entRequestParams = new EntRequestParams();
                        entRequestParams.setWorkCity1(AppConfig.getSelectCityCode());
                        entRequestParams.setJobKind("兼职");
                        entRequestParams.setDatescale("90");
                        entRequestParams.setTip("共%s位人才在找兼职");
                        SearchResultListActivity.show(mContext, 1, entRequestParams);
                    }
                    break;
                    case 18: {
                        // Same search as the case above, but filtered by two fixed job-category
                        // codes and shown with 3 instead of 1.
                        EntRequestParams entRequestParams = new EntRequestParams();
                        entRequestParams.setWorkCity1(AppConfig.getSelectCityCode());
                        entRequestParams.setJobCategorys("103101000,103103000");
                        entRequestParams.setTip("共%s位人才在找普工技工");
                        entRequestParams.setDatescale("90");
                        SearchResultListActivity.show(mContext, 3, entRequestParams);
                    }
                    break;
                    case 11: {
                        SearchSeniorActivity.show(mContext);
                    }
                    break;
                    case 25: {
                        // The screen opens only when AppAccountHelper.login returns true for this
                        // context.
                        if (AppAccountHelper.login(mContext, true)) {
                            ExploreShopPlayListActivity.show(mContext);
                        }
                    }
                    break;
                    default: {
                        // Any other code opens the item's own URL in the shareable web view.
                        AppWebViewParams webViewParams = new AppWebViewParams();
                        webViewParams.setJumpUrl(item.getUrl());
                        AppShareWebViewActivity.show(mContext, webViewParams);
                    }
                    break;
                }

            }
        });


        // The indicator is wired up and shown only for more than five items. With exactly five,
        // the layout gets 5 and the indicator stays hidden. The listener keeps the indicator's dot
        // count and selected dot in step with the layout manager's pages.
        if (bannerAndMenu.getFuncMenuV2().size() > 5) {
            mPagerGridLayoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
                @Override
                public void onPageSizeChanged(int pageSize) {
                    mLLHomeColumnIndicator.setCount(pageSize);
                }

                @Override
                public void onPageSelect(int pageIndex) {
                    mLLHomeColumnIndicator.onPageSelected(pageIndex);
                }
            });
            mLLHomeColumnIndicator.setVisibility(View.VISIBLE);
        } else {
            mLLHomeColumnIndicator.setVisibility(View.GONE);
        }
        // The data goes in last, after the layout manager, adapter, click handler and indicator
        // are configured, so the new items are laid out under the new setup.
        mHomeColumnAdapter.setNewData(bannerAndMenu.getFuncMenuV2());
    }


    /**
     * Runs on ON_RESUME of a lifecycle this object observes, and continues the banner scrolling
     * that OnPause stopped.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        mAppBanner.goOnScroll();
    }

    /**
     * Runs on ON_PAUSE, so the banner stops scrolling while the screen is paused.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void OnPause() {
        mAppBanner.pauseScroll();
    }

    /**
     * The layout must contain app_banner, rv_home_column and ll_home_column_indicator, which the
     * binding looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_banner;
    }

}
