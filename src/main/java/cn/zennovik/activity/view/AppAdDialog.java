/*
 * Shows an ad image in a dialog at 80% width that touches outside do not cancel. setData supplies
 * the ad bean and a drawable that has already been loaded. Tapping the image opens either an
 * in-app page through AppJumpHelper or a web page without sharing, and then closes the dialog. The
 * close button only dismisses it.
 */
package cn.zennovik.activity.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.ad.bean.AdRouterBean;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;
import cn.zennovik.activity.util.AppJumpHelper;
import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.widget.tip.dialog.BaseDialog;

import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class AppAdDialog extends BaseDialog {
    @BindView(R.id.iv_ad_home_dialog_content)
    ImageView mIvAdHomeDialogContent;

    AdRouterBean mData;
    Drawable mBgDrawable;

    public AppAdDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }

    /**
     * setUiBeforShow loads the drawable only when bean is non-null; the click handler also
     * dereferences bean.
     */
    public void setData(AdRouterBean bean, Drawable drawable) {
        mData = bean;
        mBgDrawable = drawable;
    }

    @Override
    public View onCreateView() {
        widthScale(0.8f);
        return View.inflate(mContext, R.layout.ad_home_dialog_view, null);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void setUiBeforShow() {
        // The drawable is drawn with 10dp rounded corners and no margin; if mData is null, the
        // image view keeps whatever the layout gives it.
        if (mData != null) {
            GlideApp.with(mContext)
                    .load(mBgDrawable)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(UIHelper.dpToPx(mContext, 10), UIHelper.dpToPx(mContext, 0))))
                    .into(mIvAdHomeDialogContent);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the drawable reference once the dialog leaves the window.
        if (mBgDrawable != null) {
            mBgDrawable = null;
        }
    }

    @OnClick({R.id.iv_ad_home_dialog_content, R.id.iv_ad_home_dialog_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ad_home_dialog_close:
                dismiss();
                break;
            case R.id.iv_ad_home_dialog_content:
                // mData must be set by this point; an app page routes by appUrl, anything else by
                // mobileUrl.
                if (mData.isIsAppPage()) {
                    AppJumpHelper.jumpToActivity(getContext(), mData.getAppUrl());
                } else {
                    AppWebViewParams params = new AppWebViewParams();
                    params.setJumpUrl(mData.getMobileUrl());
                    params.setNeedShare(false);
                    AppShareWebViewActivity.show(getContext(), params);
                }
                // Dismisses after navigating in both branches.
                dismiss();
                break;
            default:
                break;
        }
    }
}
