/*
 * Posts local notifications for incoming IM messages and video call signals, and skips messages
 * from the chat bound as the one on screen. Chat screens call bindChatId and unBindChatId, and
 * message handlers call the notification methods. Those methods build an intent and pass it to
 * notify, which creates the channel and posts. Text messages open the chat with the sender and
 * call signals open the call proxy activity. Recommendation messages are dropped while the user's
 * recommendation switch is off.
 */
package cn.zennovik.activity.ui.tim.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import cn.zennovik.activity.App;
import cn.zennovik.activity.R;
import cn.zennovik.activity.activity.AppSettingNotifyActivity;
import cn.zennovik.activity.ui.im.bean.MessageExt;
import cn.zennovik.activity.ui.tim.TIMChatInfo;
import cn.zennovik.activity.ui.tim.TIMConfig;
import cn.zennovik.activity.ui.tim.activity.TIMChatActivity;
import cn.zennovik.activity.ui.tim.activity.TRTCProxyActivity;
import cn.zennovik.activity.ui.tim.data.TIMBigNewsMsg;
import cn.zennovik.activity.ui.tim.data.TIMResumeRecommendMsg;
import cn.zennovik.activity.ui.tim.data.TIMSmallNewsMsg;
import cn.stzp.framework.AppConfigHelper;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.List;

/**
 * Local notifications of IM messages. The chat on screen is bound, so its own messages raise none.
 */
public class TIMServiceHelper {
    /**
     * The channel for every notification posted here; on Android O and later it is created with
     * high importance.
     */
    private static final String CHANNEL_ID = "im_message";
    /**
     * A fixed id for the call notification, so a newer call signal replaces the older one and
     * cancelNotificationJumpIMTelephone can remove it.
     */
    private static final int ID_TELEPHONE = 1;
    private static final String RECOMMEND_LINK = "notification://entimrecommend";
    private static final TIMServiceHelper INSTANCE = new TIMServiceHelper();

    /**
     * User id of the peer whose chat is open, or null; a sender with this id raises no
     * notification.
     */
    private String mChatId;

    public static TIMServiceHelper getInstance() {
        return INSTANCE;
    }

    /** The chat now on screen. */
    public void bindChatId(String chatId) {
        mChatId = chatId;
    }

    public void unBindChatId() {
        mChatId = null;
    }

    public String getChatId() {
        return mChatId;
    }

    public void notificationNormalIMMessage(V2TIMUserInfo sender, String text) {
        // A null sender or the bound chat's peer raises nothing; with no chat bound, any sender
        // with a user id notifies.
        if (sender == null || TextUtils.equals(sender.getUserID(), mChatId)) {
            return;
        }
        TIMChatInfo chatInfo = new TIMChatInfo();
        chatInfo.setId(sender.getUserID());
        chatInfo.setChatName(sender.getNickName());
        chatInfo.setFaceUrl(sender.getFaceUrl());
        Intent intent = new Intent(App.getContext(), TIMChatActivity.class);
        // The chat info travels as a JSON string under the chat info key, not as a Serializable.
        intent.putExtra(TIMConfig.ARGUMENT_CLASS_TIMCHAT_INFO, GsonConvert.toJson(chatInfo));
        // The notification id is the hash of the sender's id, so each sender keeps one
        // notification that later messages replace, and FLAG_UPDATE_CURRENT refreshes its tap
        // intent.
        notify(sender.getUserID().hashCode(), title(sender), text, intent);
    }

    public void notificationNormalIMMessage(V2TIMUserInfo sender, TUIMessageBean bean, TIMMsgType msgType) {
        // Talent recommendations (the cards, and notices that lead to the 推荐 tab) follow the 推荐通知 switch.
        if ((bean instanceof TIMResumeRecommendMsg || RECOMMEND_LINK.equals(link(bean)))
                && !AppConfigHelper.getValue(AppSettingNotifyActivity.KEY_NOTIFY_RECOMMEND, true)) {
            return;
        }
        // Every other message notifies with the text the message bean gives for display.
        notificationNormalIMMessage(sender, bean.onGetDisplayString());
    }

    /** The link of a news message (its first entry), or null. */
    private static String link(TUIMessageBean bean) {
        // Only big and small news messages carry entries; any other bean gives null and so never
        // matches the recommend link.
        List<MessageExt> exts = bean instanceof TIMBigNewsMsg ? ((TIMBigNewsMsg) bean).getExts()
                : bean instanceof TIMSmallNewsMsg ? ((TIMSmallNewsMsg) bean).getExts() : null;
        // Only the first entry counts: a news message whose first entry holds the recommend link
        // is filtered, but one with that link only in a later entry is not.
        return exts == null || exts.isEmpty() ? null : exts.get(0).getUrl();
    }

    /** A video call signal: tapping it hands the signal to the call controller. */
    public void notificationJumpIMTelephone(V2TIMUserInfo sender, TIMMsgType msgType) {
        Intent intent = new Intent(App.getContext(), TRTCProxyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(TIMConfig.ARGUMENT_CLASS_IMCHAT_TRTCMESSAGE, msgType.getData());
        bundle.putString(TIMConfig.ARGUMENT_CLASS_IMCHAT_V2TIMUSERINFO, GsonConvert.toJson(sender));
        intent.putExtras(bundle);
        // Always shown with the fixed video call text, whatever the signal data holds.
        notify(ID_TELEPHONE, title(sender), "[视频通话]", intent);
    }

    public void cancelNotificationJumpIMTelephone() {
        manager().cancel(ID_TELEPHONE);
    }

    private static String title(V2TIMUserInfo sender) {
        // The sender must be non-null here; an empty nickname falls back to the user id.
        return TextUtils.isEmpty(sender.getNickName()) ? sender.getUserID() : sender.getNickName();
    }

    private static NotificationManager manager() {
        return (NotificationManager) App.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static void notify(int id, String title, String text, Intent intent) {
        Context context = App.getContext();
        NotificationManager manager = manager();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs for each notification; creating a channel that already exists with the same
            // settings changes nothing.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_HIGH));
        }
        // Needed because the activity is started from the application context, outside any task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The notification id doubles as the request code, giving one pending intent per id;
        // Android 12 and later require a mutability flag such as FLAG_IMMUTABLE.
        PendingIntent pending = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Auto-cancel removes the notification once it is tapped.
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_app_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(pending)
                .build());
    }
}
