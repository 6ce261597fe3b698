/*
 * Fetches the pop-up ad list, decides whether a page's ad may appear, and loads ad images for the
 * UI. getAppPopAdData stores the list in the shared AppAdHelper and posts it. handleAdDialog then
 * picks the page's ad, checks a per-account, per-page visit record in ObjectBox and this
 * instance's shown flag, and loads the image. updateAdDialogCount stamps that record once the ad
 * is shown. Images from both loaders go out through one LiveData as a HomeAdBean, so observers
 * tell them apart by mTag.
 */
package cn.zennovik.activity.ui.ad.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.App;
import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.dao.AppVisitEntity;
import cn.zennovik.activity.dao.AppVisitEntity_;
import cn.zennovik.activity.dao.ObjectBox;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.ui.ad.AppAdHelper;
import cn.zennovik.activity.ui.ad.bean.AdRouterBean;
import cn.zennovik.activity.ui.ad.bean.AppAdListResponse;
import cn.zennovik.activity.ui.ad.bean.HomeAdBean;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.viewmodel.BaseViewModel;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppTimeHelper;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zhy.http.okhttp.OkHttpUtils;

import io.objectbox.Box;

import java.util.HashMap;
import java.util.Map;

public class AdViewModel extends BaseViewModel {
    /**
     * Receives images from both loadAdImage and handleAdDialog; the bean's tag says which page
     * each one is for.
     */
    private MutableLiveData<HomeAdBean> mAdDrawableLiveData = new MutableLiveData<>();
    private MutableLiveData<AppAdListResponse> mPopAdLiveData = new MutableLiveData<>();
    private Box<AppVisitEntity> mAppVisitEntityBox;
    /**
     * Set by updateAdDialogCount and never cleared here, so after one recorded ad this instance
     * loads no more pop-up ads.
     */
    private boolean mIsAdShow = false;

    public MutableLiveData<HomeAdBean> getAdDrawableLiveData() {
        return mAdDrawableLiveData;
    }

    public MutableLiveData<AppAdListResponse> getPopAdLiveData() {
        return mPopAdLiveData;
    }


    public AdViewModel() {
        // Visit records live in ObjectBox, one per page tag and account.
        mAppVisitEntityBox = ObjectBox.get().boxFor(AppVisitEntity.class);
    }

    /**
     * 加载首页广告图
     */
    public void loadAdImage(Context context, final String tag, String imgUrl) {
        // Glide delivers the drawable on the main thread, which is why setValue can be called
        // directly in the callback.
        GlideApp.with(context)
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable mDrawable, @Nullable Transition<? super Drawable> transition) {
                        HomeAdBean bean = new HomeAdBean();
                        bean.mTag = tag;
                        bean.mDrawable = mDrawable;
                        mAdDrawableLiveData.setValue(bean);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * 获取宣传图
     */
    public void getAppPopAdData() {
        Map<String, String> map = new HashMap<>();
        map.put("Action", "popad");
        map.put("Device", "1");
        map.put("SiteCode", AppConfig.getSelectCitySiteCode());
        OkHttpUtils.get().url(UrlHelper.TABHOME_TOP)
                .params(map)
                .build()
                .execute(new AppJsonCallback<AppResponse<AppAdListResponse>>() {
                    @Override
                    public void onResponse(final AppResponse<AppAdListResponse> response, int id) {
                        // Only a success code replaces the shared list; on failure the old list
                        // stays in AppAdHelper and nothing is posted.
                        if (response.isSuccessCode()) {
                            AppAdHelper.get().setAdListData(response.Data);
                            mPopAdLiveData.setValue(response.Data);
                        }
                    }
                });
    }

    /**
     * 处理弹窗显示
     *
     * @param tag 首页/搜索/消息
     */
    public void handleAdDialog(final String tag) {
        // With no unexpired ad for this page there is nothing to show, and no visit record is
        // created.
        AdRouterBean data = AppAdHelper.get().getAdData(tag);
        if (data == null)
            return;
        AppVisitEntity mAppVisitEntity;
        // The record name is "ad_" plus the tag, scoped to the account id; for example, tag "搜索"
        // gives "ad_搜索".
        mAppVisitEntity = mAppVisitEntityBox.query(AppVisitEntity_.name.equal("ad_" + tag)
                .and(AppVisitEntity_.accountId.equal(AppAccountHelper.getIMID()))).build().findFirst();
        // On the first visit an empty record is saved, because updateAdDialogCount only updates an
        // existing record.
        if (mAppVisitEntity == null) {
            mAppVisitEntity = new AppVisitEntity();
            mAppVisitEntity.setName("ad_" + tag);
            mAppVisitEntity.setAccountId(AppAccountHelper.getIMID());
            mAppVisitEntityBox.put(mAppVisitEntity);
        }

        // A date stamped today means this page's ad was already shown today for this account; an
        // empty date means it has never been shown.
        if (!AppTextHelper.isEmpty(mAppVisitEntity.getDateString())
                && AppTimeHelper.isToday(AppTimeHelper.string2Date(mAppVisitEntity.getDateString())))
            return;

        // Once this view model has recorded a shown ad, no other page gets one.
        if (mIsAdShow)
            return;

        // Loads with the application context, so the request is not tied to one screen's
        // lifecycle.
        GlideApp.with(App.getContext())
                .load(data.getImgUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable mDrawable, @Nullable Transition<? super Drawable> transition) {
                        HomeAdBean bean = new HomeAdBean();
                        bean.mTag = tag;
                        bean.mDrawable = mDrawable;
                        mAdDrawableLiveData.setValue(bean);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * 记录弹窗显示数量
     */
    public void updateAdDialogCount(String tag) {
        // Must run after handleAdDialog has created the record; without a record, only the shown
        // flag is set.
        AppVisitEntity mAppVisitEntity = mAppVisitEntityBox.query(AppVisitEntity_.name.equal("ad_" + tag)
                .and(AppVisitEntity_.accountId.equal(AppAccountHelper.getIMID()))).build().findFirst();
        if (mAppVisitEntity != null) {
            // Adds one to the count and stamps the date as now, so handleAdDialog skips this page
            // for the rest of the day.
            mAppVisitEntity.setCount(mAppVisitEntity.getCount() + 1);
            mAppVisitEntity.setDateString(AppTimeHelper.getNowString());
            mAppVisitEntityBox.put(mAppVisitEntity);
        }
        mIsAdShow = true;
    }
}
