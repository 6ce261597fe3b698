/*
 * Shows a banner of promoted videos above a list of theme blocks. getContentData requests the
 * theme from EntDetailViewModel, and its observer rebuilds the banner from the ads, makes a banner
 * click open EntVideoDetailListActivity with every banner's video and the clicked position, and
 * hands the blocks to the list adapter. A city-change event repeats the request, and the banner
 * scrolls only while the fragment is resumed.
 */
package cn.zennovik.activity.ui.discovery.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.AppBanner;
import cn.zennovik.activity.data.liveevent.LiveEventConfig;
import cn.zennovik.activity.ui.discovery.activity.EntVideoDetailListActivity;
import cn.zennovik.activity.ui.discovery.adapter.EntVideoThemeItemAdapter;
import cn.zennovik.activity.ui.discovery.bean.EntVideoBaseItem;
import cn.zennovik.activity.ui.discovery.bean.EntVideoTheme;
import cn.zennovik.activity.ui.discovery.viewmodel.EntDetailViewModel;
import cn.zennovik.activity.view.AppBannerView;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.widget.banner.widget.Banner.base.BaseBanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

public class EntVideoThemeFragment extends BaseRvListNoRefreshAndMoreFragment<EntDetailViewModel> {

    @BindView(R.id.app_banner)
    AppBannerView mAppBannerView;

    /**
     * Reused across results and cleared at the start of each one; the click handler reads it when
     * a click happens, so it always sees the latest banners.
     */
    ArrayList<AppBanner> mAppBanners = new ArrayList<>();

    public static EntVideoThemeFragment newInstance() {
        Bundle args = new Bundle();
        EntVideoThemeFragment fragment = new EntVideoThemeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initTitleBar(View titleLayout) {
        super.initTitleBar(titleLayout);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getEntVideoThemeLiveData().observe(this, entVideoTheme -> {
            mAppBanners.clear();
            List<EntVideoTheme.AdsBean> adsBeans = entVideoTheme.getAds();
            if (!AppCollectionHelper.isEmpty(adsBeans)) {
                for (EntVideoTheme.AdsBean ads : adsBeans) {
                    // The video id goes in the second slot, and the click handler reads it back
                    // through getWebUrl.
                    AppBanner appBanner = new AppBanner(ads.getPicUrl(), String.valueOf(ads.getVideoID()));
                    mAppBanners.add(appBanner);
                }
                mAppBannerView.setSource(mAppBanners).startScroll();
                mAppBannerView.setOnItemClick((item, position) -> {
                    AppBanner appBanner = (AppBanner) item;
                    // Opens the list only when the clicked banner's id text is non-empty.
                    if (!AppTextHelper.isEmpty(String.valueOf(appBanner.getWebUrl()))) {

                        ArrayList<EntVideoBaseItem> baseVideo = new ArrayList<>();

                        // Built from every banner in the same order, so the banner position also
                        // indexes the clicked video in the list passed to the activity.
                        for (int i = 0; i < mAppBanners.size(); i++) {
                            AppBanner banner = mAppBanners.get(i);
                            EntVideoBaseItem entVideoBaseItem = new EntVideoBaseItem(banner.getWebUrl());
                            baseVideo.add(entVideoBaseItem);
                        }

                        EntVideoDetailListActivity.show(getContext(), baseVideo, position);
                    }
                });
                mAppBannerView.setVisibility(View.VISIBLE);
            } else {
                // With no ads the banner is hidden, and its source and click handler are left as
                // set by the last result that had ads.
                mAppBannerView.setVisibility(View.GONE);
            }
            // The blocks are set whether or not there were ads.
            mBaseAdapter.setNewData(entVideoTheme.getBlocks());
        });
        // A city change reloads the theme, and the observer above rebuilds the banner and the
        // list.
        LiveEventBus
                .get(LiveEventConfig.EVENT_EMPTY_CITY_CHANGE, Object.class)
                .observe(this, event ->
                        getContentData());
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getEntVideoTheme();
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new EntVideoThemeItemAdapter();
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.ent_video_theme_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with pauseScroll in onPause, so the banner scrolls only while the fragment is in
        // the foreground.
        mAppBannerView.startScroll();
    }

    @Override
    public void onPause() {
        super.onPause();
        mAppBannerView.pauseScroll();
    }
}
