/*
 * Turns a push-notification payload into navigation inside the app. The Action enum maps the
 * payload's string action code to a constant. jumpToActivity looks that constant up and hands off
 * to one helper, which starts one or more activities, many of them only when the user is logged
 * in. After that it reports the push to a statistics endpoint. Some helpers read a JSON extra
 * carried by the push, one fetches company data over HTTP before it opens a screen, and
 * jumpTIMChat is a separate entry point for offline chat pushes that takes the raw JSON string.
 */
package cn.zennovik.activity.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import java.lang.reflect.Type;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.activity.UploadEntLogoActivity;
import cn.zennovik.activity.data.RequestHelper;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.data.bean.CompanyInfoBean;
import cn.zennovik.activity.data.bean.JsonResultBean;
import cn.zennovik.activity.ui.entInfo.activity.CompanyInfoContactActivity;
import cn.zennovik.activity.ui.im.activity.IMJumpHelper;
import cn.zennovik.activity.ui.im.bean.IMXgParams;
import cn.zennovik.activity.ui.im.bean.MessageExt;
import cn.zennovik.activity.ui.job.activity.PostNewJobActivity;
import cn.zennovik.activity.ui.main.MainActivity;
import cn.zennovik.activity.ui.question.activity.MyEntQuestionListActivity;
import cn.zennovik.activity.ui.resume.activity.NearbyListActivity;
import cn.zennovik.activity.ui.resume.activity.ReceiveResumeActivity;
import cn.zennovik.activity.ui.resume.activity.ResumeRecommendActivity;
import cn.zennovik.activity.ui.search.activity.SearchResultListActivity;
import cn.zennovik.activity.ui.sign.SignActivity;
import cn.zennovik.activity.ui.tim.TIMChatInfo;
import cn.zennovik.activity.ui.tim.activity.TIMChatActivity;
import cn.zennovik.activity.ui.tim.thirdpush.UMPushCustom;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;
import cn.zennovik.activity.ui.webview.EasyWebViewActivity;
import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.google.gson.reflect.TypeToken;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.qcloud.tuikit.tuichat.bean.AppPush;
import com.tencent.qcloud.tuikit.tuichat.bean.TIMOfflineParams;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class XgJumpHelper {


    /**
     * Push action codes. Each constant holds the string id that arrives in the payload, and
     * unknown codes fall back to PAGE_NULL, which opens nothing.
     */
    public enum  Action{
        PAGE_NULL(""), // 不进行跳转

        //英才信
        RESUME_RECEIVED("100"), // 接收的面试邀请跳转页面
        PAGE_YOUGU("101"), // 优谷页面
        PAGE_BIDDING("102"), // 道具商城
        UPLOAD_PHOTO("103"), // 上传照片墙页面

        //同城信
        PAGE_CONTACT("104"), // 企业信息填写页面
        JOB_FAIR("105"), // 招聘会专区
        JOB_PARTTIME("106"), // 兼职专区
        NEARBY_EMP("107"), // 附近求职者专区

        //外部相关
        CIRCLE_REAL("108"), // 实名圈子列表页
        CIRCLE_ANONYMOUS("109"), // 匿名圈子列表页
        Post_PART("110"), // 发布兼职
        POST_FULL("111"), // 发布全职
        PAGE_TOPIC_DETAIL("112"), // 跳转到单个话题详情
        PAGE_CIRCLE_DETAIL("113"), // 跳转到单个圈子详情
        PAGE_RECOMMENT_RESUME("116"), // 跳转到推荐简历详情
        PAGE_CIRCLE_PERSONAL("118"), // 跳转到我的圈子
        PAGE_SEARCH_RESULT("119"), // 跳转到招聘搜索结果
        PAGE_QUESTION_LIST("123"), // 企业法律咨询列表
        PAGE_APPLY_JOB("100"),//普通消息通知
        PAGE_SIGNIN("125"),//签到
        PAGE_RECOMMEND("126"),//跳转人才推荐
        PAGE_CHAT("200");//企信聊天

        /**
         * The code matched by getById; it is compared as an exact string, so "100" and " 100" are
         * different codes.
         */
        private String Id;

        Action(String id) {
            Id = id;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        /**
         * Scans the constants in declaration order and returns the first one whose id equals the
         * argument, so a duplicated id resolves to the earlier constant (for "100",
         * RESUME_RECEIVED comes before PAGE_APPLY_JOB). A null or unmatched id never satisfies
         * equals and yields PAGE_NULL.
         */
        public static Action  getById(String id){
            Action[] actions=values();
            for(Action action:actions){
                if(action.getId().equals(id))
                    return action;
            }
            return PAGE_NULL;
        }

    }

    /**
     * Entry point for a tapped push: the action code picks one helper, and the statistics call
     * runs only after that helper returns without throwing.
     */
    public static void jumpToActivity(Context context,UMPushCustom pushCustom,boolean foregroud){
        try {
            // PAGE_NULL and any constant without a case fall to default, so nothing opens, but
            // statistics are still sent.
            switch (Action.getById(pushCustom.getAction())){
                case PAGE_APPLY_JOB://100
                    // MainActivity is started before the receive-resume list, so the list is the
                    // later of the two launches.
                    MainActivity.show(context,5);
                    ReceiveResumeActivity.show(context);
                    break;

                case PAGE_SIGNIN:
                    jumpSign(context,pushCustom);
                    break;
                case PAGE_CHAT://聊天
                    jumpToChat(context,pushCustom);
                    break;
                case PAGE_RECOMMEND://126
                    jumpToChatRecommend(context,pushCustom);
                    break;
                case RESUME_RECEIVED://接收的面试邀请跳转页面
                    jumpToResumeReceived(context);
                    break;
                case PAGE_YOUGU:// 优谷页面
                    jumpToYOUGU(context);
                    break;
                case PAGE_BIDDING: // 道具商城
                    jumpToBidding(context);
                    break;
                case UPLOAD_PHOTO: // 上传照片墙页面
                    jumpToUploadPhoto(context);
                    break;
                case PAGE_CONTACT: // 企业信息填写页面
                    jumpToContact(context);
                    break;
                case JOB_FAIR: // 招聘会专区
                    jumpToJobFair(context);
                    break;
                case JOB_PARTTIME: // 兼职专区
                    jumpToJobPartTime(context);
                    break;
                case NEARBY_EMP: // 附近求职者专区
                    jumpToNearbyEmp(context);
                    break;
                case CIRCLE_REAL: // 实名圈子列表页
                    jumpToCircleReal(context);
                    break;
                case CIRCLE_ANONYMOUS: // 匿名圈子列表页
                    jumpToCircleAnonymous(context);
                    break;
                case Post_PART: // 发布兼职
                    jumpToPostPart(context);
                    break;
                case POST_FULL: // 发布全职
                    jumpToPostFull(context);
                    break;
                case PAGE_RECOMMENT_RESUME: // 跳转到推荐简历详情
                    jumpToResumeRecomend(context, pushCustom);
                    break;
                case PAGE_CIRCLE_PERSONAL: // 跳转到我的圈子
                    jumpToPersonal(context, pushCustom);
                    break;
                case PAGE_SEARCH_RESULT: // 跳转到招聘搜索结果
                    jumpToSearchResult(context, pushCustom);
                    break;
                case PAGE_QUESTION_LIST: // 企业法律咨询列表
                    jumpToQuestionList(context, pushCustom);
                    break;
                default:
                    break;
            }
            // Runs for every action, including unknown ones. For PAGE_CONTACT it runs before the
            // asynchronous company-info request has answered.
            xgStatistical(pushCustom);
        }catch (Exception e){
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * Fire-and-forget GET request: the response is ignored and only the default error handling of
     * AppJsonCallback applies.
     */
    private static void xgStatistical(UMPushCustom pushCustom) {
        // A missing, empty or "0" statistical id means the push is not tracked, so no request is
        // made.
        if (!AppTextHelper.isEmpty(pushCustom.getExtStatisticalId())
                && !"0".equals(pushCustom.getExtStatisticalId())) {
            OkHttpUtils.get().url(UrlHelper.XG_STATISTICAL)
                    .addParams("newid", pushCustom.getExtStatisticalId())
                    .addParams("entsn", AppAccountHelper.getAccount().getEntSN())
                    .build().execute(new AppJsonCallback<Object>() {
                @Override
                public void onResponse(Object response, int id) {
                }
            });
        }
    }

    /**
     * 跳转到我的圈子
     * @param context
     * @param pushCustom
     */
    private static void jumpToPersonal(Context context, UMPushCustom pushCustom) {
        // Only a logged-in user is sent to MainActivity, with jump_action 5 as an extra; otherwise
        // the push opens nothing.
        if (AppAccountHelper.isLogin()) {
            Intent i = new Intent(context, MainActivity.class);
            i.putExtra("jump_action", 5);
            context.startActivity(i);
        }
    }

    /**
     * 跳转到匿名圈子
     * @param context
     */
    private static void jumpToCircleAnonymous(Context context) {
        // 匿名圈子列表页
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("jump_action", 3);
        context.startActivity(intent);
    }

    /**
     * 跳转到实名圈子
     * @param context
     */
    private static void jumpToCircleReal(Context context) {
        // 实名圈子列表页
        Intent intent = new Intent(context, MainActivity.class);
        // Same as the anonymous list but with jump_action 2.
        intent.putExtra("jump_action", 2);
        context.startActivity(intent);
    }

    /**
     * 跳转到推荐简历详情
     * @param context
     * @param pushCustom
     */
    private static void jumpToResumeRecomend(Context context, UMPushCustom pushCustom) {
        ResumeRecommendActivity.show(context);
    }

    /**
     * 跳转到招聘搜索结果
     * @param context
     * @param pushCustom
     */
    private static void jumpToSearchResult(Context context, UMPushCustom pushCustom) {
        EntRequestParams params = new EntRequestParams();
        params.setWorkCity1(AppConfig.getSelectCityCode());
        SearchResultListActivity.show(context, params);
    }

    /**
     * 发布全职
     */
    private static void jumpToPostFull(Context context) {

        if (AppAccountHelper.isLogin()) {
            PostNewJobActivity.show(context);
        }

    }

    /**
     * 发布兼职
     */
    private static void jumpToPostPart(Context context) {

        if (AppAccountHelper.isLogin()) {
            PostNewJobActivity.show(context);
        }

    }

    /**
     * 附近求职者
     */
    private static void jumpToNearbyEmp(Context context) {
        NearbyListActivity.show(context);
    }

    /**
     * 兼职专区
     */
    private static void jumpToJobPartTime(Context context) {
        EntRequestParams params = new EntRequestParams();
        params.setWorkCity1(AppConfig.getSelectCityCode());
        params.setJobCategorys("112100000");
        params.setJobKind("兼职");
        params.setDatescale("90");
        params.setTip("共%s位人才在找兼职");
        SearchResultListActivity.show(context, params);
    }

    /**
     * 招聘会专区
     *
     * @param context
     */
    private static void jumpToJobFair(final Context context) {
        AppWebViewParams p = new AppWebViewParams();
        // The fair page URL takes the selected city's site code as the "s" query parameter after
        // the shared web base URL.
        p.setJumpUrl(AppConfig.BASE_URL_WEB_URL + "/JobFairs/Index.aspx?&s=" + AppConfig.getSelectCitySiteCode());
        p.setTitle("现场招聘会");

        AppShareWebViewActivity.show(context, p);
    }

    /**
     * 上传照片墙
     *
     * @param context
     */
    private static void jumpToUploadPhoto(final Context context) {
        if (AppAccountHelper.isLogin()) {
            UploadEntLogoActivity.show(context);
        }
    }

    /**
     * 道具商城
     *
     * @param context
     */
    private static void jumpToBidding(final Context context) {
        // Logged-in users get the prop-shop page in the shared web view with sharing off, a title
        // that refreshes from the page, and an orange title colour parsed from a hex string.
        if (AppAccountHelper.isLogin()) {
            AppWebViewParams bParams = new AppWebViewParams();
            bParams.setNeedShare(false);
            bParams.setNeedRefreshTitle(true);
            bParams.setTitle("道具商城");
            bParams.setTitleColor(Color.parseColor("#F4AF51"));
            bParams.setJumpUrl(AppConfig.BASE_URL_WEB_URL + "/ent/ZhiPing/Tool.aspx");
            AppShareWebViewActivity.show(context, bParams);
        }
    }

    /**
     * 优谷
     *
     * @param context
     */
    private static void jumpToYOUGU(final Context context) {
        // Opens a plain web view for a logged-in user. The URL carries the account's enterprise
        // serial number as EntSn, and an ACTION extra of 6 is passed alongside it.
        if (AppAccountHelper.isLogin()) {
            Intent intent = new Intent(context, EasyWebViewActivity.class);
            intent.putExtra("URL", AppConfig.BASE_URL_WEB_URL +
                    "/Employer/Company.aspx?EntSn=" + AppAccountHelper.getAccountInfo().getEntSN());
            intent.putExtra("ACTION", 6);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转收到的简历
     *
     * @param context
     */
    private static void jumpToResumeReceived(final Context context) {
        if (AppAccountHelper.isLogin()) {
            ReceiveResumeActivity.show(context);
        }
    }

    /**
     * 完善联系人信息
     *
     * @param context
     */
    private static void jumpToContact(final Context context) {
        // Navigation here is asynchronous: company info is fetched first, and the contact form
        // opens only when the response reports success, with the fetched data passed in.
        if (AppAccountHelper.isLogin()) {
            OkHttpUtils.get().url(UrlHelper.GET_COMPANY_INFO).addParams("Action", "Get")
                    .build().execute(new AppJsonCallback<JsonResultBean<CompanyInfoBean>>() {

                @Override
                public void onResponse(JsonResultBean<CompanyInfoBean> response,
                                          int id) {
                    if (RequestHelper.isSuccessStatusCode(response)) {
                        CompanyInfoContactActivity.show(context, response.getData());
                    }
                }

                // 出错时不做任何提示
                @Override
                public void onError(Call call, Exception e, int id) {
                }
            });
        }
    }

    /**
     * 跳转到人才推荐
     * @param context
     * @param pushCustom
     */
    protected static void jumpToChatRecommend(Context context, UMPushCustom pushCustom) {
        MainActivity.show(context,9);
    }

    /**
     * 跳转到签到
     * @param context
     * @param pushCustom
     */
    protected static void jumpSign(Context context, UMPushCustom pushCustom) {
        MainActivity.show(context, 5);
        SignActivity.show(context);
    }


    /**
     * 跳转单个企信
     * @param context
     * @param pushCustom
     */
    protected static void jumpToChat(Context context, UMPushCustom pushCustom) {

        if (AppAccountHelper.isLogin()) {
            Type type = new TypeToken<IMXgParams>() {
            }.getType();
            IMXgParams toAppParams = GsonConvert.fromJson(pushCustom.getExtObject(), type);

            if (toAppParams != null && !AppTextHelper.isEmpty(toAppParams.getToUserid())) {

                // Up to three launches follow in order: MainActivity with 4, then the chat with
                // the target user, then an optional URL page on top.
                MainActivity.show(context, 4);

                //并且跳转进去单个聊天
                TIMChatInfo info = new TIMChatInfo();
                info.setId(toAppParams.getToUserid());
                info.setChatName(toAppParams.getToUsername());

                TIMChatActivity.show(context, info);

                if (!AppTextHelper.isEmpty(toAppParams.getUrl())) {
                    // The URL is set both through the setter and directly on the public field
                    // before IMJumpHelper routes it.
                    MessageExt msgExt = new MessageExt();
                    msgExt.setUrl(toAppParams.getUrl());
                    msgExt.url = toAppParams.getUrl();

                    IMJumpHelper.jumpToActivity(context, msgExt);
                }
            }

        }

    }

    /**
     * 企业法律咨询列表
     * @param context
     * @param pushCustom
     */
    private static void jumpToQuestionList(Context context, UMPushCustom pushCustom) {
        if (AppAccountHelper.isLogin()) {
            MyEntQuestionListActivity.show(context);
        }
    }

    /**
     * Opens a TIM chat from an offline push's ext JSON, parsed as AppPush wrapping
     * TIMOfflineParams. There is no login check, and unlike jumpToActivity nothing here catches
     * exceptions, so a failure in parsing or launching reaches the caller.
     */
    public static void jumpTIMChat(Context context, String extObject) {

        Type type = new TypeToken<AppPush<TIMOfflineParams>>() {
        }.getType();
        AppPush<TIMOfflineParams> toAppParams = GsonConvert.fromJson(extObject, type);

        // A null result from the JSON parse skips the chat; the chat id and name are then read
        // from the wrapper's ext object.
        if (toAppParams != null) {
            //并且跳转进去单个聊天
            TIMChatInfo info = new TIMChatInfo();
            info.setId(toAppParams.getExt().getChatId());
            info.setChatName(toAppParams.getExt().getChatName());

            TIMChatActivity.show(context, info);
        }
    }
}
