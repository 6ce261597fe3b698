/*
 * Shows a bottom sheet of share targets and sends a web-link card built from the configured title,
 * description, thumbnail and jump URL to the chosen platform through the Umeng social SDK. The
 * constructor fills the target list, chained setters store the card data, and onCreateView binds
 * that list to a one-row grid. A grid tap first checks by position that the target client is
 * installed, then picks the platform by the item's icon id, shares and dismisses. Card fields and
 * the share listener are read only at click time, so they must be set before the user taps.
 */
package cn.zennovik.activity.ui.web.yougu;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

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
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class YouGuShareBottomDialog extends BottomBaseDialog<YouGuShareBottomDialog> implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    private TextView mTvShareRecruitReport;
    private TextView mTvCancel;
    private RecyclerView mShareRecycleView;
    private String mTitle;
    private String mDescription;
    private String mImgUrl;
    private String mJumpUrl;

    /**
     * Target list in display order; isPlatformInstall relies on this order, with WEIXIN at 0,
     * WEIXIN_CIRCLE at 1 and QQ at 2.
     */
    private List<ShareItem> mShareActions;
    private ShareActionAdapter mShareActionAdapter;
    private Activity mActivity;
    String mJobSn;



    public YouGuShareBottomDialog(Activity context) {
        super(context);
        mActivity=context;

        // The two WEIXIN targets are always added; QQ is appended only when the OPEN_SHARE
        // meta-data parses as true. Boolean.parseBoolean returns false for null or any text other
        // than "true" in any letter case, so a missing entry gives two targets.
        mShareActions = new ArrayList<>();
        mShareActions.add(new ShareItem(R.drawable.ic_app_share_weixin, R.string.platform_wechat));
        mShareActions.add(new ShareItem(R.drawable.ic_app_share_weixin_circle, R.string.platform_wechat_circle));
        if(Boolean.parseBoolean(AppSystemHelper.getAppMetaData(App.getContext(),"OPEN_SHARE"))) {
            mShareActions.add(new ShareItem(R.drawable.ic_app_share_qq, R.string.platform_qq));
        }
    }

    /**
     * Chained setters only store values; nothing is built until a target is tapped, so later calls
     * still affect the next share.
     */
    public YouGuShareBottomDialog title(String title) {
        this.mTitle=title;
        return this;
    }

    public YouGuShareBottomDialog description(String description) {
        this.mDescription=description;
        return this;

    }

    public YouGuShareBottomDialog imageUrl(String imageUrl) {
        this.mImgUrl=imageUrl;
        return this;
    }

    public YouGuShareBottomDialog jumpUrl(String jumpUrl) {
        this.mJumpUrl=jumpUrl;
        return this;
    }

    public YouGuShareBottomDialog jobSn(String jobSn) {
        this.mJobSn=jobSn;
        return this;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        // Views are looked up in the inflated layout, so they exist only after this method runs.
        View mView = View.inflate(mContext, R.layout.recruit_manage_share_dialog, null);
        mTvShareRecruitReport = (TextView) mView.findViewById(R.id.tv_share_recruit_report);
        mTvCancel = (TextView) mView.findViewById(R.id.tv_cancel);
        mTvShareRecruitReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(100, null);
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mShareRecycleView = (RecyclerView) mView.findViewById(R.id.share_recycler);
        // The span count equals the number of targets, so all two or three targets sit in a single
        // row of equal columns.
        mShareRecycleView.setLayoutManager(new GridLayoutManager(getContext(), mShareActions.size()));
        mShareActionAdapter = new ShareActionAdapter(mShareActions);
        mShareRecycleView.setAdapter(mShareActionAdapter);
        mShareActionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position and the tapped item are passed on; position drives the
                // install check, and the item's icon id picks the platform.
                YouGuShareBottomDialog.this.onItemClick(position, (ShareItem) adapter.getData().get(position));
            }


        });
        return mView;
    }

    /**
     * Binds each ShareItem's icon and name string resource into the dialog_share_item row.
     */
    private class ShareActionAdapter extends BaseQuickAdapter<ShareItem, BaseViewHolder> {

        public ShareActionAdapter(List<ShareItem> data) {
            super(R.layout.dialog_share_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShareItem item) {
            helper.setImageResource(R.id.share_icon, item.iconId);
            helper.setText(R.id.share_name, item.nameId);
        }
    }

    /**
     * The install check runs before the null check. A position outside 0 to 2 skips the check, and
     * a null item then returns without sharing.
     */
    public void onItemClick(int position, ShareItem item) {
        if (!isPlatformInstall(position)) return;
        if (item == null) return;
        // The icon resource id acts as the dispatch key, so each ShareItem needs a distinct icon
        // for its branch to be found; an unmatched id shares nothing.
        switch (item.iconId) {
            case R.drawable.ic_app_share_weixin: {
                UMWeb web;
                web = new UMWeb(mJumpUrl);
                web.setTitle(mTitle);//标题
                web.setDescription(mDescription);//描述
                // With no image URL, or an empty one, the bundled launcher mipmap is used as the
                // thumbnail. Otherwise the remote image is loaded with PNG as its compress format.
                if (mImgUrl == null || AppTextHelper.isEmpty(mImgUrl)) {
                    web.setThumb(new UMImage(mActivity, R.mipmap.ic_share_launcher));
                } else {
                    UMImage thumb = new UMImage(mActivity, mImgUrl);
                    thumb.compressFormat = Bitmap.CompressFormat.PNG;
                    web.setThumb(thumb);
                }

                // The dialog is dismissed right after share() is called, without waiting for any
                // listener callback.
                new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(mUMShareListener).share();
                dismiss();
                break;
            }

            // Same card as the WEIXIN branch, sent to WEIXIN_CIRCLE.
            case R.drawable.ic_app_share_weixin_circle: {
                UMWeb web;
                web = new UMWeb(mJumpUrl);
                web.setTitle(mTitle);//标题
                web.setDescription(mDescription);//描述
                if (mImgUrl == null || AppTextHelper.isEmpty(mImgUrl)) {
                    web.setThumb(new UMImage(mActivity, R.mipmap.ic_share_launcher));
                } else {
                    UMImage thumb = new UMImage(mActivity, mImgUrl);
                    thumb.compressFormat = Bitmap.CompressFormat.PNG;
                    web.setThumb(thumb);
                }

                new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(mUMShareListener).share();
                dismiss();
                break;
            }

            // Same card again, sent to SHARE_MEDIA.QQ; this item exists only when OPEN_SHARE is
            // enabled.
            case R.drawable.ic_app_share_qq: {
                //QQ分享
                UMWeb web;
                web = new UMWeb(mJumpUrl);
                web.setTitle(mTitle);//标题
                web.setDescription(mDescription);//描述
                if (mImgUrl == null || AppTextHelper.isEmpty(mImgUrl)) {
                    web.setThumb(new UMImage(mActivity, R.mipmap.ic_share_launcher));
                } else {
                    UMImage thumb = new UMImage(mActivity, mImgUrl);
                    thumb.compressFormat = Bitmap.CompressFormat.PNG;
                    web.setThumb(thumb);
                }

                new ShareAction(mActivity).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(mUMShareListener).share();
                dismiss();
                break;
            }
        }
    }

    /**
     * Maps a list position to a platform and shows a toast when its client is missing. Positions 0
     * and 1 both check WEIXIN, since both targets need that client, and position 2 checks QQ. Any
     * other position returns true.
     */
    private boolean isPlatformInstall(int position) {
        UMShareAPI shareAPI = UMShareAPI.get(mActivity);

        switch (position) {
            case 0:
            case 1:
                if (!shareAPI.isInstall(mActivity, SHARE_MEDIA.WEIXIN)) {
                    AppToastHelper.show("请先安装微信客户端");
                    return false;
                }
                break;
            case 2:
                if (!shareAPI.isInstall(mActivity, SHARE_MEDIA.QQ)) {
                    AppToastHelper.show("请先安装QQ客户端");
                    return false;
                }
                break;
        }
        return true;
    }

    /**
     * Pairs a drawable id with a string resource id; the drawable id also selects the share branch
     * in onItemClick.
     */
    private static class ShareItem {
        int iconId;
        int nameId;

        ShareItem(int icId, int nameId) {
            this.iconId = icId;
            this.nameId = nameId;
        }
    }

    /**
     * Replaces the default listener; the replacement applies only to shares started after this
     * call.
     */
    public YouGuShareBottomDialog umShareListener(UMShareListener listener) {
        this.mUMShareListener=listener;
        return this;
    }

    /**
     * Default listener whose four callbacks are empty, so a share sent without calling
     * umShareListener reports nothing back.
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



}
