/*
 * Turns on Vivo push when the device supports it and, once push is on, asks for the registration
 * id so that the stored token can be sent to the IM SDK. register keeps the application context
 * that unregister later uses. It passes the user's privacy consent to the SDK before turning push
 * on, and it swallows any Throwable raised while starting. The caller's listener receives every
 * state change, whether successful or not.
 */
package cn.zennovik.activity.ui.tim.thirdpush;

import android.content.Context;
import android.text.TextUtils;

import cn.zennovik.activity.AppConfig;

import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.PushConfig;
import com.vivo.push.listener.IPushQueryActionListener;

public class AppVivoRegister {
    private static Context mContext = null;

    public static final String TAG = "VivoRegister"; // 最长为 23

    public static void register(final Context context, final IPushActionListener listener) {
        // A null context returns at once and leaves mContext unchanged.
        if(null == context){
            return;
        }
        try {
            mContext = context.getApplicationContext();
            if (PushClient.getInstance(context).isSupport()) {
                /**
                 * 初始化push sdk
                 * 最新添加的隐私合规方法，向sdk传达用户隐私协议是否同意的状态
                 */
                PushConfig config = new PushConfig.Builder()
                        .agreePrivacyStatement(AppConfig.getPrivacyAgree()).build();
                PushClient.getInstance(context).initialize(config);
                PushClient.getInstance(context).turnOnPush(new IPushActionListener() {
                    @Override
                    public void onStateChanged(int i) {
                        // State 0 is success, and only then is the registration id queried.
                        if (0 == i) {
                            PushClient.getInstance(context).getRegId(new IPushQueryActionListener() {
                                @Override
                                public void onSuccess(String s) {
                                    // The id s is not stored here. setPushTokenToTIM sends
                                    // whatever token ThirdPushTokenMgr holds, which
                                    // VIVOPushMessageReceiverImpl sets in onReceiveRegId.
                                    if(!TextUtils.isEmpty(s)) {
                                        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                                    }
                                }

                                @Override
                                public void onFail(Integer integer) {

                                }
                            });
                        }
                        listener.onStateChanged(i);
                    }
                });
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Uses the context kept by register, so register must first have run with a non-null context.
     */
    public static void unregister(){
        PushClient.getInstance(mContext).turnOffPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int i) {

            }
        });
    }

}
