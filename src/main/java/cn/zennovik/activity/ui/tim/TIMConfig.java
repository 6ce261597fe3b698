package cn.zennovik.activity.ui.tim;

/**
 * Argument keys of the chat screens and the IM side this app is.
 */
public class TIMConfig {
    public static final String ARGUMENT_CLASS_TIMCHAT_INFO = "argument_class_timchat_info";
    public static final String ARGUMENT_CLASS_IMCHAT_TRTCMESSAGE = "argument_class_imchat_trtcmessage";
    public static final String ARGUMENT_CLASS_IMCHAT_V2TIMUSERINFO = "argument_class_imchat_v2timuserinfo";
    public static final String ARGUMENT_CLASS_IMCHAT_SENDJOB = "argument_class_imchat_sendjob";
    /** AppVisitEntity name: the account has sent its first chat text. */
    public static final String TIMTEXT = "tim_text";

    /** This is the employer (enterprise) client. */
    public static boolean isEntClient() {
        return true;
    }
}
