/*
 * String keys for events on the app's event bus, grouped by feature. Most keys are fixed literals.
 * The background-state, city-change and IM chat-room keys are the canonical names of App,
 * EventChangeCity and IMChatTelephoneRoomEntity, so renaming or moving those classes changes the
 * key value. All members are public static final Strings, so callers use them as compile-time
 * names and never create this class.
 */
package cn.zennovik.activity.data.liveevent;

import cn.zennovik.activity.App;
import cn.zennovik.activity.data.event.EventChangeCity;
import cn.zennovik.activity.ui.im.dao.IMChatTelephoneRoomEntity;

/**
 * 事件总线key值
 */
public class LiveEventConfig {

    /**
     * 用户相关的操作--START
     */
    /* 用户登录 */
    public static final String EVENT_EMPTY_USER_LOGIN = "LOGIN";
    /* 退出登录 */
    public static final String EVENT_EMPTY_USER_LOGOUT = "LOGOUT";
    /* 新用户注册 */
    public static final String EVENT_EMPTY_USER_REGISTER = "REGISTER";
    /* 用户信息 */
    public static final String EVENT_EMPTY_USER_INFO = "USER_INFO";
    /* 修改用户信息 */
    public static final String EVENT_EMPTY_USER_CHANGE = "USER_CHANGE";
    /**
     * 用户相关的操作--END
     */


    public static final String EVENT_TIM_SERVE_QUESTION = "tim_service_question";
    /**
     * Value differs from EVENT_TIM_SERVE_QUESTION only by the _type suffix, which keeps the two
     * events apart.
     */
    public static final String EVENT_TIM_SERVE_QUESTION_TYPE = "tim_service_question_type";
    /**
     * Key for the service customer event in the same tim_service group.
     */
    public static final String EVENT_TIM_SERVE_CUSTOMER = "tim_service_customer";

    /**
     * {App} 应用是否全部处于后台,全部处于后台为true
     */
    public static final String EVENT_BOOLEAN_APP_IS_RUN_IN_BACKGROUND = App.class.getCanonicalName();
    /**
     * {} 切换地址
     */
    public static final String EVENT_EMPTY_CITY_CHANGE = EventChangeCity.class.getCanonicalName();

    /**
     * im 发送聊天信息
     */
    public static final String EVENT_CLASS_IMCHATTELEPHONEROOM = IMChatTelephoneRoomEntity.class.getCanonicalName();
    /**
     * 销毁当前的activity
     */
    public static final String EVENT_EMPTY_AUTO_FINISH = "AUTO_ACTIVITY_FINISH";
    /**
     * 触发主页顶部的消息卡片.
     */
    public static final String EVENT_TRIGGER_TOP_MSG_CARD = "top_msg_card";
    /**
     * 首页求职顶部的顺序
     */
    public static final String EVENT_HOME_JOB_SORT_CHANGE = "home_job_sort";

    /**
     * App反馈回调.
     */
    public static final String EVENT_EMPTY_FEED_BACK_SUCCESS = "feed_back_success";
    /**
     * app取消禁言该用户回调.
     */
    public static final String EVENT_STRING_LIVE_MUTE_USER = "live_mute_user";
    /**
     * app端直播回调（用户连麦）
     */
    public static final String EVENT_CLASS_LIVE_ANCHOR_LINK_MIC = "live_anchor_link_mic";
    /**
     * Has its own value, the first key plus the suffix 2, so listeners of one link-mic key do not
     * receive events sent on the other.
     */
    public static final String EVENT_CLASS_LIVE_ANCHOR_LINK_MIC2 = "live_anchor_link_mic2";

    /**
     * 修改头像回调.
     */
    public static final String EVENT_UPDATE_LOGO = "update_logo";

    /**
     * 刷新未读简历数量
     */
    public static final String EVENT_EMPTY_UNREAD_RESUME_MSG = "UNREAD_RESUME";


    /**
     * The next three interview-notice keys use camelCase values, unlike the upper-case values used
     * for most other keys.
     */
    public static final String EVENT_BOOLEN_SEND_INTERVIEW = "SendInterviewNotice";
    public static final String EVENT_BOOLEN_DELETE_INTERVIEW = "deleteInterviewNotice";
    public static final String EVENT_BOOLEN_RECOVERY_INTERVIEW = "recoveryInterviewNotice";
    /**
     * Interview-state change key; its value is distinct from the three notice keys above.
     */
    public static final String EVENT_BOOLEAN_CHANGE_INTERVIEW_STATE = "CHANGE_INTERVIEW_STATE";
    /*发布职位 或者 编辑职位成功*/
    public static final String EVENT_EMPTY_JOB_ADD = "add_job";
    /**
     * Kept separate from add_job so listeners can tell an edited job from a newly added one.
     */
    public static final String EVENT_EMPTY_JOB_EDIT = "edit_job";
    /*刷新vip包月状态*/
    public static final String EVENT_BOOLEAN_VIP_STATE_CHANGE = "VIP_STATE_CHANGE";

    /**
     * Key on which the payment result is posted.
     */
    public static final String EVENT_BOOLEAN_WXPAY_RESULT = "WX_PAY_RESULT_EVENT";

    /*是否显示接待入口*/
    public static final String EVENT_BOOLEAN_ENTEXTUTILS_SHOW ="ent_extutils_show";


}
