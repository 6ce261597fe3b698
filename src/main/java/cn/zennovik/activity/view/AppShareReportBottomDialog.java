/*
 * Shows a bottom sheet with two share targets and shares a single bitmap as an image, not a link,
 * through the Umeng ShareAction. The fluent setters store content, and onCreateView sizes the grid
 * to the item list and routes taps to onItemClick. onItemClick checks by position that the client
 * is installed, picks the target by the item's icon resource id, shares, and dismisses. dismiss
 * also closes mAppLoadingDialog2 when one is set.
 */
package cn.zennovik.activity.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.widget.tip.dialog.AppLoadingDialog2;
import cn.stzp.framework.widget.tip.dialog.BottomBaseDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部 分享按钮
 */
public class AppShareReportBottomDialog extends BottomBaseDialog<AppShareReportBottomDialog> implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    private String mTitle;
    private String mDescription;
    private String mJumpUrl;
    /**
     * Bitmap that is shared as the image; each tap wraps it in a new UMImage.
     */
    private Bitmap mImgUrl;
    private Activity mActivity;
    private RecyclerView mShareRecycleView;
    private ShareActionAdapter mShareActionAdapter;
    /**
     * Fixed at two items by the constructor, with the circle target at position 0 and the chat
     * target at position 1.
     */
    private List<ShareItem> mShareActions;

    private String mEntSn;
    private String mVideoId;

    public AppShareReportBottomDialog video(String videoId) {
        this.mVideoId = videoId;
        return this;
    }

    public AppShareReportBottomDialog(Activity activity) {
        super(activity);
        this.mActivity = activity;

        mShareActions = new ArrayList<ShareItem>();
        ShareItem item1 = new ShareItem(R.drawable.ic_app_share_weixin_circle, R.string.platform_wechat_circle);
        ShareItem item2 = new ShareItem(R.drawable.ic_app_share_weixin, R.string.platform_wechat);
        mShareActions.add(item1);
        mShareActions.add(item2);
    }

    public AppShareReportBottomDialog title(String title) {
        this.mTitle = title;
        return this;
    }

    public AppShareReportBottomDialog description(String description) {
        this.mDescription = description;
        return this;
    }

    public AppShareReportBottomDialog imageUrl(Bitmap imgUrl) {
        this.mImgUrl = imgUrl;
        return this;
    }

    public AppShareReportBottomDialog jumpUrl(String jumpUrl) {
        this.mJumpUrl = jumpUrl;
        return this;
    }

    public AppShareReportBottomDialog entSn(String entSn) {
        this.mEntSn = entSn;
        return this;
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.dialog_share, null);

        mShareRecycleView = view.findViewById(R.id.share_recycler);
        // 每个平台图标占一列
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), mShareActions.size());
        // With the two fixed items the grid has 2 columns, one per target.
        mShareRecycleView.setLayoutManager(layoutManager);

        mShareActionAdapter = new ShareActionAdapter(getContext(), mShareActions);
        mShareRecycleView.setAdapter(mShareActionAdapter);

        mShareActionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AppShareReportBottomDialog.this.onItemClick(position, (ShareItem) adapter.getData().get(position));
            }
        });
        return view;
    }

    /**
     * Items are told apart by iconId, so each drawable must belong to one item only; an iconId
     * with no case shares nothing and leaves the dialog open.
     */
    public void onItemClick(int i, ShareItem item) {
        if (!isPlatformInstall(i)) {
            return;
        }
        //分享icon
        UMImage image = new UMImage(mActivity, mImgUrl);
        // The image built above is created before the switch, so both branches send that same
        // object.
        switch (item.iconId) {
            case R.drawable.ic_app_share_weixin_circle: {

                // The circle target gets the image with no separate thumb.
                new ShareAction(mActivity)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(image)
                        .setCallback(mUMShareListener)
                        .share();
                dismiss();
                break;
            }
            case R.drawable.ic_app_share_weixin: {
                // The chat target gets a second UMImage of the same bitmap, compressed by scaling,
                // as its thumb.
                UMImage thumb = new UMImage(mActivity, mImgUrl);
                thumb.compressStyle = UMImage.CompressStyle.SCALE;
                image.setThumb(thumb);

                new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(image)
                        .setCallback(mUMShareListener)
                        .share();
                // Closes right after share() is called, without waiting for mUMShareListener.
                dismiss();
                break;
            }
        }
    }

    /**
     * 判断有木有安装app
     */
    private boolean isPlatformInstall(int i) {
        // Positions 0 and 1 both need the WEIXIN client; tapping either without it shows a toast
        // and shares nothing.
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
    public AppShareReportBottomDialog umShareListener(UMShareListener listener) {
        // Replaces the default listener; each share reads the field when the tap happens.
        this.mUMShareListener = listener;
        return this;
    }

    /**
     * Default callbacks that do nothing for any share event.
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
     * Closes the loading dialog first and clears the reference, so a later dismiss does not touch
     * it again, then closes this dialog.
     */
    @Override
    public void dismiss() {
        if (mAppLoadingDialog2 != null) {
            mAppLoadingDialog2.dismiss();
            mAppLoadingDialog2 = null;
        }
        super.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }

    /**
     * Holds only an icon and a name; onItemClick uses the icon id as the key for which target to
     * share to.
     */
    private static class ShareItem {

        int iconId;
        int nameId;

        ShareItem(int iconId, int nameId) {
            this.iconId = iconId;
            this.nameId = nameId;
        }
    }

    /**
     * Binds the icon into share_icon and the name string into share_name in dialog_share_item.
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
     * 等待弹窗，随本弹窗一起关闭
     */
    protected AppLoadingDialog2 mAppLoadingDialog2;
}
