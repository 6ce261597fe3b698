/*
 * Shows a bottom sheet of share targets for a video and sends the share when one is tapped.
 * Callers fill the video id, entSn, title, description, image URL and jump URL through the chained
 * setters before showing it. onCreateView lays the targets out in one grid row and routes taps to
 * onItemClick. WeChat circle and QQ share a web link with a thumbnail through the Umeng
 * ShareAction. WeChat friend first downloads the image with OkGo, then sends a mini program card
 * through the WeChat SDK. The loading dialog and the tagged download are the shared state that
 * dismiss tears down.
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
import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.stzp.framework.utils.AppFileOperateHelper;
import cn.stzp.framework.utils.AppImageHelper;
import cn.stzp.framework.utils.AppSystemHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.widget.tip.dialog.AppLoadingDialog2;
import cn.stzp.framework.widget.tip.dialog.BottomBaseDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频专用 底部分享窗口
 */
public class AppShareVideoBottomDialog extends BottomBaseDialog<AppShareVideoBottomDialog> implements
        DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    private Activity mActivity;

    private RecyclerView mShareRecycleView;
    private ShareActionAdapter mShareActionAdapter;

    /**
     * The constructor fixes the order: circle, WeChat, then the optional QQ. isPlatformInstall
     * relies on positions 0, 1 and 2 matching that order, and the list size sets the grid's column
     * count.
     */
    private List<ShareItem> mShareActions;

    private String mVideoId;
    private String mEntSn;
    private String mTitle;
    private String mDescription;
    private String mImgUrl;
    private String mJumpUrl;

    /**
     * The default listener does nothing in any callback. umShareListener replaces it, and only
     * shares started after that call use the replacement.
     */
    UMShareListener mUMShareListener;

    /**
     * 加载提示框
     */
    protected AppLoadingDialog2 mAppLoadingDialog2;

    public AppShareVideoBottomDialog(Activity activity) {
        super(activity);
        mUMShareListener = new UMShareListener() {
            /**
             * @descrption 分享开始的回调
             * @param platform 平台类型
             */
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            /**
             * @descrption 分享成功的回调
             * @param platform 平台类型
             */
            @Override
            public void onResult(SHARE_MEDIA platform) {

            }

            /**
             * @descrption 分享失败的回调
             * @param platform 平台类型
             * @param t 错误原因
             */
            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {

            }

            /**
             * @descrption 分享取消的回调
             * @param platform 平台类型
             */
            @Override
            public void onCancel(SHARE_MEDIA platform) {

            }
        };

        mActivity = activity;
        mShareActions = new ArrayList<>();

        // 微信朋友圈
        mShareActions.add(new ShareItem(R.drawable.ic_app_share_weixin_circle, R.string.platform_wechat_circle));
        // 微信
        mShareActions.add(new ShareItem(R.drawable.ic_app_share_weixin, R.string.platform_wechat));
        // QQ 由 meta-data OPEN_SHARE 控制是否显示
        if (Boolean.parseBoolean(AppSystemHelper.getAppMetaData(App.getContext(), "OPEN_SHARE"))) {
            // Boolean.parseBoolean yields true only for "true" in any letter case, so a missing or
            // different meta-data value leaves QQ out and the list holds two entries.
            mShareActions.add(new ShareItem(R.drawable.ic_app_share_qq, R.string.platform_qq));
        }
    }

    /**
     * Used only by the WeChat friend branch, where it becomes the videoid query value of the mini
     * program path.
     */
    public AppShareVideoBottomDialog video(String id) {
        mVideoId = id;
        return this;
    }

    /**
     * Set title.
     *
     * @param title String title
     * @return AppShareVideoBottomDialog
     */
    public AppShareVideoBottomDialog title(String title) {
        mTitle = title;
        return this;
    }

    /**
     * 描述
     *
     * @param description String description
     * @return AppShareVideoBottomDialog
     */
    public AppShareVideoBottomDialog description(String description) {
        mDescription = description;
        return this;
    }

    /**
     * 图片
     *
     * @param imgUrl String image url
     * @return AppShareVideoBottomDialog
     */
    public AppShareVideoBottomDialog imageUrl(String imgUrl) {
        mImgUrl = imgUrl;
        return this;
    }

    /**
     * 点击后跳转URL
     *
     * @param jumpUrl String jump url
     * @return AppShareVideoBottomDialog
     */
    public AppShareVideoBottomDialog jumpUrl(String jumpUrl) {
        mJumpUrl = jumpUrl;
        return this;
    }

    /**
     * Used only by the WeChat friend branch, where it becomes the entsn query value of the mini
     * program path.
     */
    public AppShareVideoBottomDialog entSn(String entSn) {
        mEntSn = entSn;
        return this;
    }

    /**
     * Nothing to prepare here, since every view is built in onCreateView.
     */
    @Override
    public void setUiBeforShow() {
    }

    @Override
    public View onCreateView() {
        final View inflate = View.inflate(mContext, R.layout.dialog_share, null);
        mShareRecycleView = inflate.findViewById(R.id.share_recycler);

        // The span count equals the item count, so every target fits one row: two columns without
        // QQ, three with it.
        mShareRecycleView.setLayoutManager(new GridLayoutManager(getContext(), mShareActions.size()));
        mShareActionAdapter = new ShareActionAdapter(getContext(), mShareActions);
        mShareRecycleView.setAdapter(mShareActionAdapter);

        mShareActionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is mShareActions itself, so this position indexes the same
                // list whose order isPlatformInstall assumes.
                AppShareVideoBottomDialog.this.onItemClick(position, (ShareItem) adapter.getData().get(position));
            }
        });

        return inflate;
    }

    /**
     * If the client is missing, the install check shows a toast and returns, leaving the sheet
     * open with nothing shared. Otherwise the switch keys on the icon id, which names the target
     * whatever its position.
     */
    public void onItemClick(int position, ShareItem shareItem) {
        if (!isPlatformInstall(position)) {
            return;
        }

        switch (shareItem.iconId) {
            case R.drawable.ic_app_share_weixin_circle: {
                UMWeb umWeb = new UMWeb(mJumpUrl);
                umWeb.setTitle(mTitle);
                umWeb.setDescription(mDescription);
                // A null or empty image URL falls back to the bundled launcher icon as the
                // thumbnail. Any other value is loaded as a network image and compressed as PNG.
                if (mImgUrl == null || AppTextHelper.isEmpty(mImgUrl)) {
                    UMImage image = new UMImage(mActivity, R.mipmap.ic_share_launcher);
                    umWeb.setThumb(image);
                } else {
                    UMImage image = new UMImage(mActivity, mImgUrl);//网络图片
                    image.compressFormat = Bitmap.CompressFormat.PNG;
                    umWeb.setThumb(image);
                }
                // The share runs through Umeng and reports to mUMShareListener. The overridden
                // dismiss then closes the loading dialog and cancels any tagged download.
                new ShareAction(mActivity)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(umWeb)
                        .setCallback(mUMShareListener)
                        .share();
                dismiss();
            }
            break;

            // The download is tagged with this dialog so the overridden dismiss can cancel it. The
            // file goes to the app files directory, named after the title's hashCode: title "abc"
            // gives hash 96354, so the file is "96354", and shares with the same title reuse that
            // name.
            case R.drawable.ic_app_share_weixin: {
                // 先下载缩略图，再以小程序卡片形式分享给微信好友
                OkGo.<File>get(mImgUrl)
                        .tag(this)
                        .execute(new FileCallback(AppFileOperateHelper.getAppFilesDirPath(), new File(String.valueOf(mTitle.hashCode())).getName()) {
                            @Override
                            public void onStart(Request<File, ? extends Request> request) {
                                super.onStart(request);
                                // The loading dialog is created lazily and reused if present.
                                // onSuccess and onError set it back to null, so the next download
                                // builds a new one.
                                if (mAppLoadingDialog2 == null) {
                                    mAppLoadingDialog2 = new AppLoadingDialog2(mActivity);
                                }
                                mAppLoadingDialog2.show();
                            }

                            @Override
                            public void onSuccess(Response<File> response) {
                                if (mAppLoadingDialog2 != null) {
                                    mAppLoadingDialog2.dismiss();
                                    mAppLoadingDialog2 = null;
                                }

                                // Only a successful response leads to a send. Otherwise the card
                                // is skipped and no message is shown.
                                if (response.isSuccessful()) {
                                    String appId = AppConfig.getWXAppId(); // 填应用AppId
                                    // The API object is built per share from the configured app
                                    // id; no registerApp call is made here.
                                    IWXAPI api = WXAPIFactory.createWXAPI(mContext, appId);

                                    // 初始化一个WXMiniProgramObject，填写xml中原始id
                                    WXMiniProgramObject miniProgram = new WXMiniProgramObject();
                                    miniProgram.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接

                                    /*
                                     * 正式版:0，测试版:1，体验版:2
                                     * 小程序发布后可用，默认为正式版，【可选】
                                     */
                                    miniProgram.miniprogramType = 0;

                                    miniProgram.userName = AppConfig.getWxMiniId();     // 填小程序原始id
                                    // Both query values come from plain string concatenation, so a
                                    // field never set appears as the text "null".
                                    miniProgram.path = "/Pages/Video/VideoPlay?videoid=" + mVideoId + "&entsn=" + mEntSn; // 拉起小程序页面的可带参路径，不填默认拉起小程序首页

                                    // 用WXMiniProgramObject对象初始化一个WXMediaMessage对象，填写小程序标题、描述。
                                    WXMediaMessage msg = new WXMediaMessage(miniProgram);
                                    msg.title = mTitle;
                                    msg.description = mDescription;

                                    // 缩略图是小程序卡片的缩略图，建议设置为小程序的icon（要小于128k）
                                    Bitmap bitmap = AppImageHelper.getBitmap(response.body().getPath(), 100, 200);
                                    // The downloaded file is decoded through
                                    // AppImageHelper.getBitmap with 100 and 200, then re-encoded
                                    // as JPEG at setting 50 to fill the card's thumbnail bytes.
                                    msg.thumbData = AppImageHelper.bitmap2Bytes(bitmap, Bitmap.CompressFormat.JPEG, 50);

                                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                                    // The transaction is "miniProgram" plus the current
                                    // milliseconds; a clock reading of 12345 gives
                                    // "miniProgram12345".
                                    req.transaction = buildTransaction("miniProgram");
                                    req.message = msg;
                                    req.scene = SendMessageToWX.Req.WXSceneSession;  // 取值：WXSceneSession/WXSceneTimeline/WXSceneFavorite

                                    // 调用api接口，发送数据到微信
                                    api.sendReq(req);
                                }
                            }

                            @Override
                            public void onError(Response<File> response) {
                                // On a failed download the loading dialog closes, no card is sent
                                // and no toast appears.
                                if (mAppLoadingDialog2 != null) {
                                    mAppLoadingDialog2.dismiss();
                                    mAppLoadingDialog2 = null;
                                }
                            }
                        });

                // 只关闭窗口，不取消上面带 tag 的缩略图下载
                super.dismiss();
            }
            break;

            case R.drawable.ic_app_share_qq: {
                UMWeb umWeb = new UMWeb(mJumpUrl);
                umWeb.setTitle(mTitle);
                umWeb.setDescription(mDescription);
                if (mImgUrl == null || AppTextHelper.isEmpty(mImgUrl)) {
                    UMImage image = new UMImage(mActivity, R.mipmap.ic_share_launcher);
                    umWeb.setThumb(image);
                } else {
                    UMImage image = new UMImage(mActivity, mImgUrl);//网络图片
                    // The thumbnail rules match the circle branch; only the target platform
                    // differs.
                    image.compressFormat = Bitmap.CompressFormat.PNG;
                    umWeb.setThumb(image);
                }
                new ShareAction(mActivity)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(umWeb)
                        .setCallback(mUMShareListener)
                        .share();
                dismiss();
            }
            break;
        }
    }

    /**
     * Positions 0 and 1 both check for the WeChat client, and position 2 checks for QQ; each shows
     * a toast when its client is missing. Any other position returns true without a check.
     */
    private boolean isPlatformInstall(int itemPosition) {
        UMShareAPI umShareAPI = UMShareAPI.get(mActivity);
        boolean isInstall = false;

        switch (itemPosition) {
            case 0: // 微信朋友圈
            case 1: { // 微信
                isInstall = umShareAPI.isInstall(mActivity, SHARE_MEDIA.WEIXIN);
                if (!isInstall) {
                    AppToastHelper.show("请先安装微信客户端");
                }
            }
            break;

            case 2: { // QQ
                isInstall = umShareAPI.isInstall(mActivity, SHARE_MEDIA.QQ);
                if (!isInstall) {
                    AppToastHelper.show("请先安装QQ客户端");
                }
            }
            break;

            default:
                return true;
        }

        return isInstall;
    }

    /**
     * Replaces the callback used by the Umeng shares and returns this dialog for chaining.
     */
    public AppShareVideoBottomDialog umShareListener(UMShareListener umShareListener) {
        mUMShareListener = umShareListener;
        return this;
    }

    private String buildTransaction(final String type) {
        // With a null type the result is just the milliseconds, e.g. "12345".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Closes and clears the loading dialog, cancels every OkGo request tagged with this dialog,
     * then closes the sheet. The WeChat friend branch calls super.dismiss instead so its download
     * and loading dialog keep running after the sheet closes.
     */
    @Override
    public void dismiss() {
        if (mAppLoadingDialog2 != null) {
            mAppLoadingDialog2.dismiss();
            mAppLoadingDialog2 = null;
        }
        OkGo.getInstance().cancelTag(this);
        super.dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    // Item
    private static class ShareItem {
        /**
         * The icon drawable id doubles as the key in onItemClick's switch, so two items with the
         * same icon would take the same branch.
         */
        int iconId;
        int nameId;

        ShareItem(int iconId, int nameId) {
            this.iconId = iconId;
            this.nameId = nameId;
        }
    }

    /**
     * 分享的列表排列Adapter
     */
    private class ShareActionAdapter extends BaseQuickAdapter<ShareItem, BaseViewHolder> {

        /**
         * The context argument is not passed on; each cell is inflated from dialog_share_item.
         */
        public ShareActionAdapter(Context context, List<ShareItem> models) {
            super(R.layout.dialog_share_item, models);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShareItem item) {
            // Binds the item's drawable and string resources to the cell's icon and label.
            helper.setImageResource(R.id.share_icon, item.iconId);
            helper.setText(R.id.share_name, item.nameId);
        }
    }
}
