/*
 * Bottom share sheet for a live room that offers sharing to a WeChat chat and opening the poster
 * screen. Callers set the title, description, thumbnail URL, jump URL, room detail and listeners
 * through chained setters before any item is tapped, and onCreateView lays the items out in a
 * single row. A tap first checks that WeChat is installed and then notifies the item listener. It
 * then either shares a web link through the UMeng share API or opens the poster activity, and
 * closes the sheet.
 */
package cn.zennovik.activity.ui.live.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.live.activity.TIMLiveRoomPlayBillActivity;
import cn.zennovik.activity.ui.live.data.TIMLiveRoomDetail;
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

public class TIMLiveRoomShareDialog extends BottomBaseDialog<TIMLiveRoomShareDialog> implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    /**
     * Used as the share context and to launch the poster activity.
     */
    private Activity mActivity;
    /**
     * Built in the constructor with the chat item at position 0 and the poster item at position 1;
     * adapter positions index into this order.
     */
    private List<ShareItem> mShareActions;
    private RecyclerView mShareRecycleView;
    private ShareActionAdapter mShareActionAdapter;

    private String mTitle;
    private String mDescription;
    private String mImgUrl;
    private String mJumpUrl;

    public OnShareItemClickListener mOnShareItemClickListener;
    /**
     * Passed to the poster activity, so it must be set before the poster item is tapped.
     */
    TIMLiveRoomDetail mTIMLiveRoomDetail;

    public void setTIMLiveRoomDetail(TIMLiveRoomDetail timLiveRoomDetail) {
        mTIMLiveRoomDetail = timLiveRoomDetail;
    }

    public TIMLiveRoomDetail getTIMLiveRoomDetail() {
        return mTIMLiveRoomDetail;
    }

    /**
     * WXCIRCLE has a share branch, but the constructor creates no item for it.
     */
    public enum Action {
        WXCIRCLE,
        WXCHAT,
        PIC
    }

    public TIMLiveRoomShareDialog(final Activity activity) {
        super(activity);
        mActivity = activity;

        mShareActions = new ArrayList<>();
        mShareActions.add(new ShareItem(R.drawable.ic_app_share_weixin, R.string.platform_wechat, Action.WXCHAT));
        mShareActions.add(new ShareItem(R.drawable.ic_app_share_report, R.string.platform_pic, Action.PIC));
    }

    public TIMLiveRoomShareDialog title(String title) {
        mTitle = title;
        return this;
    }

    public TIMLiveRoomShareDialog description(String description) {
        mDescription = description;
        return this;
    }

    public TIMLiveRoomShareDialog imageUrl(String imageUrl) {
        mImgUrl = imageUrl;
        return this;
    }

    public TIMLiveRoomShareDialog jumpUrl(String jumpUrl) {
        mJumpUrl = jumpUrl;
        return this;
    }

    /**
     * Removing the circle item only has an effect if one is in the list; with the constructor's
     * items nothing matches. The break right after remove leaves the for-each before it advances,
     * which avoids a ConcurrentModificationException. Call this before onCreateView, which reads
     * the list size.
     */
    public TIMLiveRoomShareDialog shareWXCircle(boolean enable) {
        if (!enable) {
            for (ShareItem item : mShareActions) {
                if (item.getAction() == Action.WXCIRCLE) {
                    mShareActions.remove(item);
                    break;
                }
            }
        }

        return this;
    }

    @Override
    public View onCreateView() {
        View rootView = View.inflate(mContext, R.layout.dialog_share, null);

        mShareRecycleView = rootView.findViewById(R.id.share_recycler);
        // The span count equals the item count, so all items sit in one row and two items give two
        // columns. An empty list would make the span zero, which GridLayoutManager rejects.
        mShareRecycleView.setLayoutManager(new GridLayoutManager(getContext(), mShareActions.size()));
        mShareActionAdapter = new ShareActionAdapter(getContext(), mShareActions);
        mShareRecycleView.setAdapter(mShareActionAdapter);
        mShareActionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                // Looks up the tapped item by position in the adapter's data, which is the list
                // built in the constructor.
                TIMLiveRoomShareDialog.this.onItemClick(pos, (ShareItem) adapter.getData().get(pos));
            }
        });

        rootView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return rootView;
    }

    @Override
    public void setUiBeforShow() {

    }

    /**
     * A failed install check stops everything, so the item listener only hears about taps that go
     * on to share or to open the poster.
     */
    public void onItemClick(int pos, ShareItem item) {
        if (!isPlatformInstall(pos)) {
            return;
        }


        // The listener is told of the chosen action before sharing starts or the sheet closes.
        if (mOnShareItemClickListener != null) {
            mOnShareItemClickListener.onShareItemClickListener(item.getAction());
        }

        // Both WeChat branches build the same link card and differ only in the target platform.
        UMWeb umWeb;
        switch (item.getAction()) {
            case WXCIRCLE:
                umWeb = new UMWeb(mJumpUrl);
                umWeb.setTitle(mTitle);
                umWeb.setDescription(mDescription);
                // Uses the remote thumbnail as PNG when a URL is set; a null or empty URL falls
                // back to the app launcher icon.
                if (mImgUrl != null && !AppTextHelper.isEmpty(mImgUrl)) {
                    UMImage umImage = new UMImage(mActivity, mImgUrl);
                    umImage.compressFormat = Bitmap.CompressFormat.PNG;
                    umWeb.setThumb(umImage);
                } else {
                    umWeb.setThumb(new UMImage(mActivity, R.mipmap.ic_share_launcher));
                }
                // Results go to mUMShareListener, which does nothing unless it has been replaced
                // through umShareListener.
                new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(umWeb).setCallback(mUMShareListener).share();
                dismiss();
                break;
            case WXCHAT:
                umWeb = new UMWeb(mJumpUrl);
                umWeb.setTitle(mTitle);
                umWeb.setDescription(mDescription);
                if (mImgUrl != null && !AppTextHelper.isEmpty(mImgUrl)) {
                    UMImage umImage = new UMImage(mActivity, mImgUrl);
                    umImage.compressFormat = Bitmap.CompressFormat.PNG;
                    umWeb.setThumb(umImage);
                } else {
                    umWeb.setThumb(new UMImage(mActivity, R.mipmap.ic_share_launcher));
                }
                new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umWeb).setCallback(mUMShareListener).share();
                dismiss();
                break;
            case PIC:
                // Opens the poster screen for the stored room detail instead of sharing.
                TIMLiveRoomPlayBillActivity.show(mActivity, mTIMLiveRoomDetail);
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Positions 0 and 1 require the WeChat client; when it is missing, a toast is shown and false
     * is returned. With the constructor's list, position 1 is the poster item, so it is checked as
     * well; any other position passes.
     */
    private boolean isPlatformInstall(int pos) {
        UMShareAPI umShareAPI = UMShareAPI.get(mActivity);
        boolean isInstall = true;
        switch (pos) {
            case 0:
            case 1:
                if (!umShareAPI.isInstall(mActivity, SHARE_MEDIA.WEIXIN)) {
                    AppToastHelper.show("请先安装微信客户端");
                    isInstall = false;
                }
                break;
            default:
                break;
        }
        return isInstall;
    }

    /**
     * Renders one grid cell for each share item from its icon and name resources.
     */
    private class ShareActionAdapter extends BaseQuickAdapter<ShareItem, BaseViewHolder> {
        public ShareActionAdapter(Context context, List<ShareItem> actions) {
            super(R.layout.dialog_share_item, actions);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShareItem item) {
            helper.setImageResource(R.id.share_icon, item.getIconId())
                    .setText(R.id.share_name, item.getNameId());
        }
    }

    /**
     * Pairs an icon and a label resource with the action that a tap performs.
     */
    private class ShareItem {
        Action action;
        int iconId;
        int nameId;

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

    /**
     * Replaces the default no-op listener; it must be set before a tap for share results to reach
     * the caller.
     */
    public TIMLiveRoomShareDialog umShareListener(final UMShareListener listener) {
        mUMShareListener = listener;

        return this;
    }

    public TIMLiveRoomShareDialog setOnShareItemClickListener(OnShareItemClickListener shareItemClickListener) {
        mOnShareItemClickListener = shareItemClickListener;
        return this;
    }

    /**
     * Default callback that ignores every share event.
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


    public interface OnShareItemClickListener {
        void onShareItemClickListener(Action position);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }
}
