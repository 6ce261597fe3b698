/*
 * Displays ad banners. Each row loads the ad image through Glide, centre-cropped with rounded
 * corners. A tap either jumps to an in-app page via AppJumpHelper or opens the ad's mobile URL in
 * AppShareWebViewActivity with sharing turned off. The bound item's app-page flag decides which
 * path is taken, and it is checked each time the image is clicked.
 */
package cn.zennovik.activity.ui.personal.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.ad.bean.AdRouterBean;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;
import cn.zennovik.activity.util.AppJumpHelper;
import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.utils.UIHelper;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class PersonalAdListAdapter extends BaseQuickAdapter<AdRouterBean, BaseViewHolder> {
    public PersonalAdListAdapter(List<AdRouterBean> data) {
        super(R.layout.personal_ad_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AdRouterBean item) {

        ImageView imageView =helper.getView(R.id.iv_personal_ad_item);
        GlideApp.with(imageView)
                .load(item.getImgUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(UIHelper.dpToPx(mContext, 2), UIHelper.dpToPx(mContext, 2))))
                .centerCrop().into(imageView);

        // A fresh listener replaces the old one on every bind, so a recycled image view acts on
        // the item it currently shows. item is final so the anonymous class can capture it.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 是否跳转app页面
                if (item.isIsAppPage()){
                    AppJumpHelper.jumpToActivity(mContext, item.getAppUrl());
                }else{
                    AppWebViewParams appWebViewParams = new AppWebViewParams();
                    appWebViewParams.setJumpUrl(item.getMobileUrl());
                    appWebViewParams.setNeedShare(false);
                    AppShareWebViewActivity.show(mContext, appWebViewParams);
                }
            }
        });

    }
}
