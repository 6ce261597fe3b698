/*
 * Vivo push receiver that, on each new registration id, stores it as the current token and sends
 * it to the IM SDK through ThirdPushTokenMgr.
 */
package cn.zennovik.activity.ui.tim.thirdpush;

import android.content.Context;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VIVOPushMessageReceiverImpl extends OpenClientPushMessageReceiver {

    @Override
    public void onReceiveRegId(Context context, String regId) {
        super.onReceiveRegId(context, regId);
        ThirdPushTokenMgr.getInstance().setThirdPushToken(regId);
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
    }
}
