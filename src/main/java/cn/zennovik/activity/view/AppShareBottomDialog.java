/*
 * Shows a bottom sheet grid of share targets and, when one is tapped, builds a web-link share from
 * the stored title, description, jump URL and image URL and hands it to the Umeng ShareAction. The
 * constructor fills mShareActions. The fluent setters and activateCircleMode should run before
 * onCreateView, which sizes the grid to the list and routes adapter taps to onItemClick.
 * onItemClick checks by list position that the target client is installed, then notifies
 * mOnShareItemClickListener, then shares for the matching Action and dismisses. Share results go
 * to mUMShareListener, which does nothing until umShareListener replaces it.
 */
package cn.zennovik.activity.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.App;
import cn.zennovik.activity.R;
import cn.stzp.framework.utils.AppSystemHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.widget.tip.dialog.BottomBaseDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvishew.xlog.XLog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部 分享按钮
 */
public class AppShareBottomDialog extends BottomBaseDialog<AppShareBottomDialog> implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    /**
     * Share content filled by the fluent setters below and read only when an item is tapped, so it
     * may be set any time before that.
     */
    private String mTitle;
    private String mDescription;
    private String mJumpUrl;
    private String mImgUrl;
    /**
     * Host activity for the install checks, the UMImage thumbs and every ShareAction.
     */
    private Activity mActivity;
    private RecyclerView mShareRecycleView;
    private ShareActionAdapter mShareActionAdapter;
    /**
     * Targets in display order; an item's index here is what isPlatformInstall checks, so the
     * order of adds matters.
     */
    private List<ShareItem> mShareActions;
    /**
     * This is still its initial true when the constructor reads it, so setOpenQQ, which can only
     * run afterwards, does not change whether the QQ item is added.
     */
    private boolean mIsOpenQQ = true;

    public AppShareBottomDialog(Activity activity) {
        super(activity);
        this.mActivity = activity;

        // The two WEIXIN items always come first, at positions 0 and 1, which is what
        // isPlatformInstall relies on.
        mShareActions = new ArrayList<ShareItem>();
        ShareItem item11 = new ShareItem(R.drawable.ic_app_share_weixin_circle, R.string.platform_wechat_circle, Action.WXCIRCLE);
        ShareItem item12 = new ShareItem(R.drawable.ic_app_share_weixin, R.string.platform_wechat, Action.WXCHAT);
        mShareActions.add(item11);
        mShareActions.add(item12);

        // Boolean.parseBoolean gives true only for the text true in any letter case, so a missing
        // OPEN_SHARE meta-data value leaves QQ out; when QQ is added it sits at position 2.
        String isOpenShare = AppSystemHelper.getAppMetaData(App.getContext(), "OPEN_SHARE");
        if (Boolean.parseBoolean(isOpenShare) && isOpenQQ()) {
            ShareItem item3 = new ShareItem(R.drawable.ic_app_share_qq, R.string.platform_qq, Action.QQ);
            mShareActions.add(item3);
        }
    }

    public AppShareBottomDialog setOpenQQ(boolean isOpenQQ){
        this.mIsOpenQQ = isOpenQQ;
        return this;
    }

    public boolean isOpenQQ(){
        return mIsOpenQQ;
    }

    public AppShareBottomDialog title(String title) {
        this.mTitle = title;
        return this;
    }

    public AppShareBottomDialog description(String description) {
        this.mDescription = description;
        return this;
    }

    public AppShareBottomDialog imageUrl(String imgUrl) {
        this.mImgUrl = imgUrl;
        return this;
    }

    /**
     * Also logs the URL through XLog at error level before storing it.
     */
    public AppShareBottomDialog jumpUrl(String jumpUrl) {
        XLog.e(jumpUrl);
        this.mJumpUrl = jumpUrl;
        return this;
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.dialog_share, null);

        mShareRecycleView = view.findViewById(R.id.share_recycler);
        // 每个平台图标占一列
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), mShareActions.size());
        // With both WEIXIN items plus QQ the span count is 3; items added after this runs do not
        // change the span count.
        mShareRecycleView.setLayoutManager(layoutManager);

        mShareActionAdapter = new ShareActionAdapter(getContext(), mShareActions);
        mShareRecycleView.setAdapter(mShareActionAdapter);

        mShareActionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped position along with the item, because the install check goes
                // by index rather than by Action.
                AppShareBottomDialog.this.onItemClick(position, (ShareItem) adapter.getData().get(position));
            }
        });
        return view;
    }

    /**
     * Returns early, with no callback and no share, when isPlatformInstall rejects the position.
     * Otherwise the listener hears the Action before any share starts, including APPCIRCLE, which
     * has no case below and so neither shares nor dismisses the dialog.
     */
    public void onItemClick(int i, ShareItem item) {

        if (!isPlatformInstall(i)) {
            return;
        }
        if (mOnShareItemClickListener != null) {
            mOnShareItemClickListener.onShareItemClickListener(item.getAction());
        }

        switch (item.action) {
            case WXCIRCLE: {
                // Builds the link card; the three cases repeat this and differ only in the
                // SHARE_MEDIA target.
                UMWeb umWeb = new UMWeb(mJumpUrl);
                umWeb.setTitle(mTitle);
                umWeb.setDescription(mDescription);
                // A null or empty image URL falls back to the bundled launcher icon; otherwise the
                // remote image is used as the thumb with PNG compression.
                if (mImgUrl == null || AppTextHelper.isEmpty(mImgUrl)) {
                    umWeb.setThumb(new UMImage(mActivity, R.mipmap.ic_share_launcher));
                } else {
                    UMImage u = new UMImage(mActivity, mImgUrl);
                    u.compressFormat = Bitmap.CompressFormat.PNG;
                    umWeb.setThumb(u);
                }
                // share() uses whatever mUMShareListener holds at this moment, and the dialog
                // closes right away without waiting for a result.
                new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(umWeb)
                        .setCallback(mUMShareListener)
                        .share();
                dismiss();
                break;
            }
            case WXCHAT: {
                UMWeb umWeb = new UMWeb(mJumpUrl);
                umWeb.setTitle(mTitle);
                umWeb.setDescription(mDescription);
                if (mImgUrl == null || AppTextHelper.isEmpty(mImgUrl)) {
                    umWeb.setThumb(new UMImage(mActivity, R.mipmap.ic_share_launcher));
                } else {
                    UMImage u = new UMImage(mActivity, mImgUrl);
                    u.compressFormat = Bitmap.CompressFormat.PNG;
                    umWeb.setThumb(u);
                }
                new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(umWeb)
                        .setCallback(mUMShareListener)
                        .share();
                dismiss();
                break;
            }

            case QQ: {
                UMWeb umWeb = new UMWeb(mJumpUrl);
                umWeb.setTitle(mTitle);
                umWeb.setDescription(mDescription);
                if (mImgUrl == null || AppTextHelper.isEmpty(mImgUrl)) {
                    umWeb.setThumb(new UMImage(mActivity, R.mipmap.ic_share_launcher));
                } else {
                    UMImage u = new UMImage(mActivity, mImgUrl);
                    u.compressFormat = Bitmap.CompressFormat.PNG;
                    umWeb.setThumb(u);
                }
                new ShareAction(mActivity).setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(umWeb)
                        .setCallback(mUMShareListener)
                        .share();
                dismiss();
                break;
            }
        }
    }

    /**
     * 判断有木有安装app
     */
    private boolean isPlatformInstall(int i) {
        // Goes by position, not by the item's Action: positions 0 and 1 need the WEIXIN client, 2
        // needs QQ, and every other position passes. For example, with QQ enabled and no QQ
        // client, tapping position 2 shows a toast and returns false.
        UMShareAPI umShareAPI = UMShareAPI.get(mActivity);
        switch (i) {
            case 0:
            case 1: {
                if (!umShareAPI.isInstall(mActivity, SHARE_MEDIA.WEIXIN)) {
                    AppToastHelper.show("请先安装微信客户端");
                    return false;
                }
                return true;
            }
            case 2:
                if (!umShareAPI.isInstall(mActivity, SHARE_MEDIA.QQ)) {
                    AppToastHelper.show("请先安装QQ客户端");
                    return false;
                }
                return true;

            default:
                return true;
        }
    }

    /**
     * 添加友盟回调
     */
    public AppShareBottomDialog umShareListener(UMShareListener listener) {
        // Replaces the default listener; since each ShareAction reads the field at tap time, only
        // shares started after this call use it.
        this.mUMShareListener = listener;
        return this;
    }

    /**
     * Default callbacks that ignore every share event.
     */
    UMShareListener mUMShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    @Override
    public void setUiBeforShow() {

    }

    /**
     * APPCIRCLE is only reported to mOnShareItemClickListener; onItemClick has no share case for
     * it.
     */
    public enum Action {
        WXCIRCLE,
        WXCHAT,
        QQ,
        APPCIRCLE;
    }

    /**
     * 底部的Item
     */
    private class ShareItem {

        /**
         * Drawable and string resource ids shown in the grid cell, plus the Action reported and
         * switched on when tapped.
         */
        int iconId;
        int nameId;
        Action action;

        public ShareItem(int iconId, int nameId, Action action) {
            this.iconId = iconId;
            this.nameId = nameId;
            this.action = action;
        }

        public Action getAction() {
            return action;
        }

        public int getIconId() {
            return iconId;
        }

        public int getNameId() {
            return nameId;
        }


    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }

    /**
     * Binds each ShareItem into dialog_share_item, putting the icon into share_icon and the name
     * string into share_name.
     */
    private class ShareActionAdapter extends BaseQuickAdapter<ShareItem, BaseViewHolder> {

        public ShareActionAdapter(Context context, List<ShareItem> datas) {
            super(R.layout.dialog_share_item, datas);
        }

        @Override
        protected void convert(BaseViewHolder holder, ShareItem item) {
            holder.setImageResource(R.id.share_icon, item.iconId);
            holder.setText(R.id.share_name, item.nameId);
        }
    }


    /**
     * Optional; when null, taps still share but no one is notified.
     */
    public OnShareItemClickListener mOnShareItemClickListener;

    public AppShareBottomDialog setOnShareItemClickListener(OnShareItemClickListener onShareItemClickListener) {
        this.mOnShareItemClickListener = onShareItemClickListener;
        return this;
    }

    public interface OnShareItemClickListener {
        void onShareItemClickListener(Action actions);
    }

    /**
     * Appends the APPCIRCLE item at the end, so its position is 2 without QQ or 3 with it; call
     * before the view is built so it counts toward the grid's span.
     */
    public AppShareBottomDialog activateCircleMode() {
        ShareItem item = new ShareItem(R.drawable.ic_app_cricle, R.string.platform_circle, Action.APPCIRCLE);
        mShareActions.add(item);
        return this;
    }
}
