/*
 * Registers with the Oppo (Heytap) push service when the device supports it, keeps the application
 * context in a static field, and passes only a successful registration result on to the caller's
 * callback. The SDK is initialised first, then support is checked, then register is called. Any
 * Throwable along the way is swallowed, so an unsupported device or a failing SDK simply leaves
 * push unregistered.
 */
package cn.zennovik.activity.ui.tim.thirdpush;

import android.content.Context;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;

public class AppOppoRegister {
    private static Context mContext = null;

    public static void register(Context context, String appKey, String appSecrte, final ICallBackResultService pushAdapter) {
        try {
            mContext = context.getApplicationContext();
            HeytapPushManager.init(context, true);
            if (HeytapPushManager.isSupportPush(context)) {
                HeytapPushManager.register(mContext, appKey, appSecrte, new ICallBackResultService() {
                    @Override
                    public void onRegister(int i, String s, String s1, String s2) {
                        // Result code 0 is the only case forwarded, and a null adapter is
                        // tolerated; other codes and every other callback are dropped.
                        if(0 == i){
                            if (null != pushAdapter) {
                                pushAdapter.onRegister(i, s, s1, s2);
                            }
                        }
                    }

                    @Override
                    public void onUnRegister(int i, String s, String s1) {

                    }

                    @Override
                    public void onGetPushStatus(int i, int i1) {

                    }

                    @Override
                    public void onGetNotificationStatus(int i, int i1) {

                    }

                    @Override
                    public void onSetPushTime(int i, String s) {

                    }
                    @Override
                    public void onError(int i, String s, String s1, String s2) {

                    }
                });
            }
        } catch (Throwable e) {
        }
    }
}
