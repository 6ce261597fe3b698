/*
 * Routes a user to the right screen from two kinds of input. jumpToActivity handles a tapped
 * message extension: "notification" URLs map to app screens or the dialer, and any other URL opens
 * a share web view. jumpTIMChatActivity opens a chat for a TIMChatInfo. For ids starting with "jw"
 * it first calls checkIMCount, which asks the server whether the chat may start. On success for a
 * VIP account, it records the contact in the ResumeIMReadEntity box, capped at about 200 entries,
 * before opening the chat.
 */
package cn.zennovik.activity.ui.im.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.zennovik.activity.App;
import cn.zennovik.activity.R;
import cn.zennovik.activity.dao.ObjectBox;
import cn.zennovik.activity.dao.ResumeIMReadEntity;
import cn.zennovik.activity.dao.ResumeIMReadEntity_;
import cn.zennovik.activity.ui.im.bean.MessageExt;
import cn.zennovik.activity.ui.main.MainActivity;
import cn.zennovik.activity.ui.personal.activity.ProductActivity;
import cn.zennovik.activity.ui.report.AppReportListActivity;
import cn.zennovik.activity.ui.resume.activity.ReceiveResumeActivity;
import cn.zennovik.activity.ui.resume.activity.ResumeRecommendActivity;
import cn.zennovik.activity.ui.sign.SignActivity;
import cn.zennovik.activity.ui.tim.TIMApi;
import cn.zennovik.activity.ui.tim.TIMChatInfo;
import cn.zennovik.activity.ui.tim.activity.TIMChatActivity;
import cn.zennovik.activity.ui.tim.activity.TIMServiceActivity;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.elvishew.xlog.XLog;
import com.zhy.http.okhttp.OkHttpUtils;

import io.objectbox.Box;

import okhttp3.Call;

public class IMJumpHelper {

    /**
     * The branch depends on whether url contains "notification" anywhere, not only at its start. A
     * web link whose text includes that word also enters the switch and, unless it equals one of
     * the cases, reaches the default toast instead of the web view.
     */
    public static void jumpToActivity(Context context, MessageExt messageExt) {

        // Serializes the whole MessageExt to the log at error level each time a jump is triggered.
        XLog.e(GsonConvert.toJson(messageExt) + "触发跳转");

        if (messageExt.url.contains("notification")) {
            switch (messageExt.url) {
                case "notification://entimrecommend": {
                    MainActivity.show(context, 9);
                    break;
                }
                case "notification://entsignin": {//签到
                    // Cases that pass 5 open MainActivity first and then start the target screen
                    // after it.
                    MainActivity.show(context, 5);
                    SignActivity.show(context);
                    break;
                }
                case "notification://jwapplyjob": {//投递岗位
                    MainActivity.show(context, 5);
                    ReceiveResumeActivity.show(context);
                    break;
                }
                case "notification://imlist": {//消息页
                    MainActivity.show(context, 4);
                    break;
                }
                case "notification://jwreportlist": {//跳转到查看列表
                    AppReportListActivity.show(context);
                    break;
                }
                case "notification://recommend": {//职位推荐
                    MainActivity.show(context, 5);
                    ResumeRecommendActivity.show(context);
                    break;
                }
                case "notification://phone": {//拨打电话
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // The description field carries the phone number here. ACTION_DIAL only opens
                    // the dialer with the number filled in and does not place the call.
                    intent.setData(Uri.parse("tel:" + messageExt.getDescription()));
                    context.startActivity(intent);
                    break;
                }
                default:
                    // Any notification URL not listed above gets an upgrade prompt and no
                    // navigation.
                    AppToastHelper.error("请升级到最新的版本");
                    break;
            }

        } else {
            // Plain links copy description, URL and title into the web view parameters, and the
            // title is used as the share title.
            AppWebViewParams params = new AppWebViewParams();
            params.setDescript(messageExt.getDescription());
            params.setJumpUrl(messageExt.getUrl());
            params.setShareTitle(messageExt.getTitle());
            AppShareWebViewActivity.show(context, params);
        }
    }

    /**
     * Decision order: "sys_service" opens the service screen. Otherwise, only an id starting with
     * "jw" that is neither system nor customer service goes through the server check. For example,
     * "jw42" is checked, while "ent42", "sys_jw1" or a null id opens the chat directly.
     */
    public static void jumpTIMChatActivity(Activity activity, TIMChatInfo timChatInfo) {

        if ("sys_service".equals(timChatInfo.getId())) {
            TIMServiceActivity.show(activity);
        } else {
            // The null check lets a TIMChatInfo without an id fall through to a direct chat
            // instead of failing on startsWith.
            boolean isJwChat = (timChatInfo.getId() != null && timChatInfo.getId().startsWith("jw")) ? true : false;
            if (timChatInfo.isSystem() || timChatInfo.isCustomService() || !isJwChat) {
                TIMChatActivity.show(activity, timChatInfo);
            } else {
                checkIMCount(activity, timChatInfo);
            }
        }
    }

    /**
     * 检查是否可以发起聊天
     *
     * @param context
     * @param timChatInfo
     */
    private static void checkIMCount(Activity context, TIMChatInfo timChatInfo) {

        // Relies on the caller having confirmed the "jw" prefix. "jw42" becomes "42", which is
        // sent as jwsn and stored as resumeId.
        final String jwSn = timChatInfo.getId().substring(2);

        String mJobSn = timChatInfo.mJobSn;
        // A missing or empty job sn is sent as "0". Chats opened from the friend list never set
        // mJobSn, so they always send "0".
        final String jobSn = TextUtils.isEmpty(mJobSn) ? "0" : mJobSn;

        final String resumeSn = timChatInfo.mResSn;

        // The request is asynchronous. The chat opens only from the callback below, so nothing
        // happens on screen until the server answers.
        OkHttpUtils.get().url(TIMApi.GET_IM_COUNT)
                .addParams("jobsn", jobSn)
                .addParams("jwsn", jwSn)
                .addParams("ressn", resumeSn)
                .addParams("device", "1")
                .build().execute(
                new AppJsonCallback<AppResponse<Boolean>>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(AppResponse<Boolean> response, int id) {
                        // VIP accounts also need the response data to be true. Non-VIP accounts
                        // need only a success code, and the data is ignored.
                        if (AppAccountHelper.isVipNew()) {
                            if (response.isSuccessCode()) {
                                if (response.getData()) {
                                    Box<ResumeIMReadEntity> resumeIMReadEntityBox = ObjectBox.get().boxFor(ResumeIMReadEntity.class);
                                    // Looks up an existing record for this contact so each jwSn is
                                    // stored at most once.
                                    ResumeIMReadEntity resumeIMReadEntity = resumeIMReadEntityBox.query(ResumeIMReadEntity_.resumeId.equal(jwSn)).build().findFirst();
                                    if (resumeIMReadEntity == null) {
                                        // An id of 0 tells ObjectBox to assign a new id on put.
                                        // The current time is stored alongside the contact.
                                        resumeIMReadEntity = new ResumeIMReadEntity(0L, jwSn, System.currentTimeMillis());
                                        resumeIMReadEntityBox.put(resumeIMReadEntity);
                                    }

                                    // Trimming runs only after a new insert could have raised the
                                    // count. It removes a single entity, the first one the
                                    // unordered query returns, so 201 entries become 200.
                                    if (resumeIMReadEntityBox.query().build().count() > 200) {
                                        //已经超过两百个，清理点
                                        resumeIMReadEntityBox.remove(resumeIMReadEntityBox.query().build().findFirst());
                                    }

                                    TIMChatActivity.show(context, timChatInfo);
                                } else {
                                    // A false result shows the VIP tip and opens the product page
                                    // for the "chatcard" product instead of the chat.
                                    AppToastHelper.error(context.getString(R.string.zp_vip_tip_im));
                                    ProductActivity.show(context, "chatcard");
                                }
                            } else {
                                // Server-side failures show the server's own message. Transport
                                // failures go to onError and show the generic network error.
                                AppToastHelper.error(response.getMessage());
                            }
                        } else {
                            if (response.isSuccessCode()) {
                                TIMChatActivity.show(context, timChatInfo);
                            } else {
                                AppToastHelper.error(response.getMessage());
                            }
                        }
                    }
                });
    }
}
