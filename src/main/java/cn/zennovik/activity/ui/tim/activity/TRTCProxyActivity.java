/*
 * Activity with no layout of its own that passes an incoming call message on. onCreate decodes the
 * call message and the caller's V2TIMUserInfo from JSON extras, gives both to
 * TRTCUIController.onNewMessage, and cancels the call notification through TIMServiceHelper. It
 * then finishes at once, so it never stays on screen.
 */
package cn.zennovik.activity.ui.tim.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.zennovik.activity.ui.tim.TIMConfig;
import cn.zennovik.activity.ui.tim.data.TIMTRTCMsg;
import cn.zennovik.activity.ui.tim.helper.TRTCUIController;
import cn.zennovik.activity.ui.tim.service.TIMServiceHelper;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.tencent.imsdk.v2.V2TIMUserInfo;

/**
 * 将通话消息转交给 TRTCUIController 处理，取消对应通知后直接 finish
 */
public class TRTCProxyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras is used without a check, so the launching intent must carry extras holding
        // both JSON strings.
        TIMTRTCMsg msg = GsonConvert.fromJson(getIntent().getExtras().getString(TIMConfig.ARGUMENT_CLASS_IMCHAT_TRTCMESSAGE), TIMTRTCMsg.class);
        V2TIMUserInfo userInfo = GsonConvert.fromJson(getIntent().getExtras().getString(TIMConfig.ARGUMENT_CLASS_IMCHAT_V2TIMUSERINFO), V2TIMUserInfo.class);
        TRTCUIController.getInstance().onNewMessage(userInfo, msg);
        // The notification is cleared only after the controller has received the message.
        TIMServiceHelper.getInstance().cancelNotificationJumpIMTelephone();
        finish();
    }
}
