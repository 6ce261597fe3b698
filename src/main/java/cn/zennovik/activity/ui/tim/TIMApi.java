/*
 * Holds the IM and live-room endpoint URLs and static helpers around the Tencent IM SDK and a few
 * IM endpoints. init sets up the SDK and its listeners and ties the IM login to the app's LOGIN
 * and REGISTER events, so the login is repeated whenever an account signs in or registers. The
 * pin, WeChat and recommendation helpers each send one GET to a single endpoint, with the
 * operation chosen by its Action parameter. Most of them ignore the answer; getTopicList passes it
 * to the conversation presenter and getWeiChat to the caller's runnable.
 */
package cn.zennovik.activity.ui.tim;

import cn.zennovik.activity.App;
import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.data.bean.AccountInfo;
import cn.zennovik.activity.ui.im.bean.IMAppJsonCallback;
import cn.zennovik.activity.ui.login.activity.LoginByCodeActivity;
import cn.zennovik.activity.ui.main.MainActivity;
import cn.zennovik.activity.ui.tim.data.TIMResumeRecommendMsg;
import cn.zennovik.activity.ui.tim.helper.TIMLoginListener;
import cn.zennovik.activity.ui.tim.helper.TIMNewMsgEventListener;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.utils.AppToastHelper;

import android.content.Context;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.OkGo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

import java.util.ArrayList;

/**
 * The IM server's addresses (chat, service bot, live rooms) and the small IM calls made outside a view model:
 * pinned conversations, the WeChat exchange, the recommended-resume answer, leaving the IM.
 */
public class TIMApi {

    /**
     * IM endpoints are .ashx handlers under the main base URL, while live endpoints sit under the
     * separate live base URL.
     */
    private static final String IM = AppConfig.BASE_URL + "/IM/";
    private static final String LIVE = AppConfig.BASE_LIVE_URL + "/api/";

    // chat
    public static final String GET_IM_COUNT = IM + "GetIMCount.ashx";
    public static final String GET_IM_COUNT1 = IM + "GetIMCount1.ashx";
    public static final String GET_IM_TODAY_COUNT = IM + "GetIMTodayCount.ashx";
    public static final String ARGUMENT_URL_GET_FRIEND_NOTIFY_LOG = IM + "FriendNotifyLog.ashx";
    public static final String IM_TOP = IM + "Top.ashx";
    public static final String IM_WEICHAT = IM + "WeiChat.ashx";
    public static final String IM_RECOMMEND = IM + "Recommend.ashx";
    public static final String IM_QUICK_MESSAGE = IM + "QuickMessage.ashx";
    public static final String IM_AUTO_REPLY = IM + "AutoReply.ashx";
    public static final String IM_ENT_AUTO_RESPONSE = IM + "EntAutoResponse.ashx";
    public static final String IM_REPORT = IM + "Report.ashx";
    public static final String IM_INTEREST_LIST = IM + "InterestList.ashx";
    public static final String IM_RECOMMEND_LIST = IM + "RecommendList.ashx";
    public static final String IM_OTHER = IM + "Other.ashx";
    public static final String IM_SEND_JOBS = IM + "SendJobs.ashx";

    // service bot
    public static final String GET_SERVICE_WELCOME = IM + "Service/Welcome.ashx";
    public static final String GET_SERVICE_QUESTION_TYPE_LIST = IM + "Service/QuestionTypeList.ashx";
    public static final String GET_SERVICE_QUESTION = IM + "Service/Question.ashx";
    public static final String GET_SERVICE_ANSWER = IM + "Service/Answer.ashx";
    public static final String GET_SERVICE_CUSTOMER = IM + "Service/Customer.ashx";
    public static final String GET_SERVICE_GO_CUSTOMER = IM + "Service/GoCustomer.ashx";

    // live rooms
    public static final String GET_LIVE_LIST = LIVE + "Live/GetLiveList";
    public static final String GET_LIVE_COVER_LIST = LIVE + "Live/GetCoverList";
    public static final String POST_LIVE_ADD = LIVE + "Live/Add";
    public static final String GET_LIVE_JOB_LIST = LIVE + "Live/GetJobList";
    public static final String GET_LIVE_EMP_DETAIL = LIVE + "Live/GetDetail";
    public static final String GET_LIVE_EMP_DETAIL_COUNT = LIVE + "Live/GetDetailCount";
    public static final String GET_LIVE_EMP_AUDIENCE_LIST = LIVE + "Live/GetAudienceList";
    public static final String GET_LIVE_AUDIENCE_APPLY_LIST = LIVE + "Live/GetApplyList";
    public static final String GET_LIVE_AUDIENCE_LINK_MIC_LIST = LIVE + "Live/GetLinkMicList";
    public static final String POST_LIVE_EMP_END_LIVE = LIVE + "Live/End";
    public static final String POST_LIVE_EMP_FORBID_MSG = LIVE + "Live/ForbidMsg";
    public static final String POST_LIVE_SPEAK_JOB = LIVE + "Live/SpeakJob";
    public static final String POST_LIVE_LINK_MIC_CALLBACK = LIVE + "Live/LinkMicCallback";
    public static final String GET_LIVE_PRODUCT = LIVE + "Live/GetProduct";
    public static final String GET_LIVE_PRODUCT_PAY = LIVE + "Live/ProductPay";
    public static final String GET_LIVE_GET_ENT_RECHARGE = LIVE + "Live/GetEntRecharge";
    public static final String GET_LIVE_ENT_DETAIL = LIVE + "EntLive/GetDetail";
    public static final String GET_LIVE_ENT_DETAIL_COUNT = LIVE + "EntLive/GetDetailCount";
    public static final String GET_LIVE_ENT_AUDIENCE_LIST = LIVE + "EntLive/GetAudienceList";
    public static final String POST_LIVE_ENT_END_LIVE = LIVE + "EntLive/End";
    public static final String POST_LIVE_ENT_FORBID_MSG = LIVE + "EntLive/ForbidMsg";
    public static final String POST_LIVE_ENT_LINK_MIC_CALLBACK = LIVE + "EntLive/LinkMicCallback";
    public static final String POST_LIVE_ENT_SEND_LIVEROOM_ENTER_MESSAGE = LIVE + "EntLive/EnterMessage";
    public static final String GET_TIM_LIVE_PRODUCT_DISCOUNT_LIST = LIVE + "EntLive/GetDiscountProductList";
    public static final String GET_LIVE_ENT_GET_DISCOUNT_PRODUCT = LIVE + "EntLive/GetDiscountProduct";
    public static final String POST_LIVE_SPEAK_PRODUCT = LIVE + "EntLive/SpeakProduct";

    /** Receives the account's WeChat id (empty when none is kept). */
    public abstract static class TIMWeiChatRunnable {
        public abstract void run(String weiChat);
    }

    /**
     * Sets the IM up (App.onCreate once the privacy terms are agreed, else the splash on consent): the login
     * listener (kicked off, signature expired), notifications of new messages, and the IM login each time the
     * account's info is loaded (the "LOGIN" event).
     */
    public static void init(Context context) {
        TUILogin.init(context, 0, new V2TIMSDKConfig(), new TIMLoginListener());
        V2TIMManager.getInstance().addSimpleMsgListener(new TIMNewMsgEventListener());
        // observeForever is never removed, so calling init a second time would add another pair of
        // observers and log in twice on each event.
        LiveEventBus.get("LOGIN", AccountInfo.class).observeForever(info -> login());
        LiveEventBus.get("REGISTER", AccountInfo.class).observeForever(info -> login());
        // A company still logged in from an earlier start comes back to the IM at once.
        login();
    }

    /**
     * Logs the signed-in account in to the IM under its IM id ("ent"+EntSN, "sent"+SubEntSN), with the
     * signature its login answered (the Account's; the info is still empty at the "LOGIN" event).
     */
    public static void login() {
        // Without a signed-in account nothing happens; the null callback means that success or
        // failure of the IM login is not reported here.
        if (AppAccountHelper.isLogin()) {
            TUILogin.login(AppAccountHelper.getIMID(), AppAccountHelper.getAccount().getUserSig(), null);
        }
    }

    /** Leaves the IM (sign-out). */
    public static void LogOut() {
        // The null callback means the outcome of the logout is not reported.
        TUILogin.logout(null);
    }

    /** The IM login has expired: as on a kick-off, signed out, the main screen, and the login over it. */
    public static void LoginExpired() {
        // The account is signed out first, so its state is already cleared when the main screen
        // opens and the login screen starts on top of it.
        AppAccountHelper.signOut();
        MainActivity.show(App.getContext(), 0);
        LoginByCodeActivity.show(App.getContext());
    }

    /** Keeps a pinned conversation on the server, so the pin comes back on another device. */
    public static void addTop(String userId) {
        // Sends Action add with the conversation's user id; the empty callback ignores the answer.
        OkGo.<AppResponse<Object>>get(IM_TOP).params("Action", "add").params("userId", userId)
                .execute(new IMAppJsonCallback<AppResponse<Object>>() {
                });
    }

    public static void cancelTop(String userId) {
        // Same request with Action cancel, which removes the server-side pin; the answer is
        // ignored.
        OkGo.<AppResponse<Object>>get(IM_TOP).params("Action", "cancel").params("userId", userId)
                .execute(new IMAppJsonCallback<AppResponse<Object>>() {
                });
    }

    /** Pins here the conversations the server keeps as pinned. */
    public static void getTopicList() {
        // Sends Action list; the server answers with the ids of the pinned conversations.
        OkGo.<AppResponse<ArrayList<String>>>get(IM_TOP).params("Action", "list")
                .execute(new IMAppJsonCallback<AppResponse<ArrayList<String>>>() {
                    @Override
                    public void onSuccess(AppResponse<ArrayList<String>> response) {
                        // A failure code or missing data leaves the local conversations as they
                        // are.
                        if (!response.isSuccessCode() || response.getData() == null) {
                            return;
                        }
                        // One presenter handles every id. Each ConversationInfo carries only its
                        // id and top set to false, and is passed to setConversationTop without a
                        // callback.
                        ConversationPresenter presenter = new ConversationPresenter();
                        for (String id : response.getData()) {
                            ConversationInfo info = new ConversationInfo();
                            info.setId(id);
                            info.setTop(false);
                            presenter.setConversationTop(info, null);
                        }
                    }
                });
    }

    /**
     * Fetches the WeChat id kept for the account and hands it to the runnable.
     */
    public static void getWeiChat(TIMWeiChatRunnable runnable) {
        OkGo.<AppResponse<String>>get(IM_WEICHAT).params("Action", "get")
                .execute(new IMAppJsonCallback<AppResponse<String>>() {
                    @Override
                    public void onSuccess(AppResponse<String> response) {
                        // The runnable always receives a non-null string: the data, or "" when the
                        // code is not a success or the data is null. It runs only from onSuccess.
                        runnable.run(response.isSuccessCode() && response.getData() != null ? response.getData() : "");
                    }
                });
    }

    public static void sendAgreeRequestWeiChat(String requestId, String weiChat) {
        // Sends the request id with the WeChat id to share; a failure code shows the server's
        // message as an error toast.
        OkGo.<AppResponse<Object>>get(IM_WEICHAT).params("Action", "agree")
                .params("requestId", requestId).params("wx", weiChat)
                .execute(new IMAppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onSuccess(AppResponse<Object> response) {
                        if (!response.isSuccessCode()) {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }

    public static void sendRefuseRequestWeiChat(String requestId) {
        // Sends only the request id with Action refuse; the answer is ignored.
        OkGo.<AppResponse<Object>>get(IM_WEICHAT).params("Action", "refuse").params("requestId", requestId)
                .execute(new IMAppJsonCallback<AppResponse<Object>>() {
                });
    }

    public static void agreeRecommend(TIMResumeRecommendMsg msg) {
        // Both answers go through answerRecommend and differ only in the Action value.
        answerRecommend(msg, "agree");
    }

    public static void refuseRecommend(TIMResumeRecommendMsg msg) {
        answerRecommend(msg, "refuse");
    }

    private static void answerRecommend(TIMResumeRecommendMsg msg, String action) {
        // Sends the message id, job and resume serials, and the current account's IM id; the
        // answer is ignored.
        OkGo.<AppResponse<Object>>get(IM_RECOMMEND).params("Action", action)
                .params("id", msg.getID()).params("jobSn", msg.getJobSn()).params("resSn", msg.getResSn())
                .params("userId", AppAccountHelper.getIMID())
                .execute(new IMAppJsonCallback<AppResponse<Object>>() {
                });
    }
}
