/*
 * Exercises the chat screen and its message cards against the stub server and LocalIMCloud. Each
 * test logs in through ChatScreens, then opens a chat from a resume, through IMJumpHelper or with
 * ChatScreens.openChat. It then taps action buttons or injects incoming messages with
 * candidateSends and candidateSays. Results are read three ways: the last message sent to a
 * conversation (last), rows stored on the server (rows), and rendered message rows counted from
 * the end (messageRow, -1 being the newest). Screens opened for a result run as real activities,
 * and their result is handed back with receiveResult, so the chat gets the pick as it would on a
 * device.
 */
package cn.zennovik.activity.ui.tim;

import static cn.zennovik.activity.ui.login.LoginScreens.click;
import static cn.zennovik.activity.ui.login.LoginScreens.idle;
import static cn.zennovik.activity.ui.login.LoginScreens.text;
import static cn.zennovik.activity.ui.login.LoginScreens.type;
import static cn.zennovik.activity.ui.login.LoginScreens.waitFor;
import static cn.zennovik.activity.ui.tim.ChatScreens.ZHANG;
import static cn.zennovik.activity.ui.tim.ChatScreens.last;
import static cn.zennovik.activity.ui.tim.ChatScreens.messageRow;
import static cn.zennovik.activity.ui.tim.ChatScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.activity.AppSettingNotifyActivity;
import cn.zennovik.activity.ui.job.activity.AddressListActivity;
import cn.zennovik.activity.ui.login.LoginScreens;
import cn.zennovik.activity.ui.personal.MeScreens;
import cn.zennovik.activity.ui.personal.activity.ProductActivity;
import cn.zennovik.activity.ui.search.SearchScreens;
import cn.zennovik.activity.ui.tim.activity.TIMChatActivity;
import cn.zennovik.activity.ui.tim.activity.TIMSelectJobActivity;
import cn.zennovik.activity.ui.tim.activity.TRTCActivity;
import cn.zennovik.activity.ui.tim.activity.TRTCProxyActivity;
import cn.zennovik.activity.ui.tim.view.TIMTRTCDialog;
import cn.zennovik.server.StubServer;

import com.tencent.imsdk.v2.LocalIMCloud;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPendingIntent;

import java.util.LinkedHashMap;
import java.util.Map;

/** Chatting, job card, location, WeChat exchange, phone card, recommended resume (its notifications), video call. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChatCardsTest {

    @Before
    public void setUp() {
        // Every test needs a logged-in company, for both the server requests and the IM
        // conversations.
        ChatScreens.login();
    }

    /** "chat" on a resume uses one of the day's chats, opens the chat with the resume card; text goes both ways. */
    @Test
    public void chatWithACandidateFromHisResume() {
        Activity detail = ChatScreens.zhangsResume();
        detail.findViewById(R.id.tv_im).performClick();
        Intent[] opened = new Intent[1];
        // The chat opens only after a server check, so the started intent is polled. It lands in a
        // one-element array because the lambda cannot assign a local.
        SearchScreens.idleUntil(() -> (opened[0] = SearchScreens.next(detail)) != null);
        TIMChatActivity chat = LoginScreens.start(TIMChatActivity.class, opened[0]);
        // Opening the chat stores one of the day's chats for candidate 8001 on the server, and one
        // local read mark for resume 8001 in ObjectBox.
        assertEquals(1, rows("imChats").size());
        assertEquals("8001", rows("imChats").get(0).get("JwSN"));
        assertEquals(1, cn.zennovik.activity.dao.ObjectBox.get().boxFor(cn.zennovik.activity.dao.ResumeIMReadEntity.class)
                .query(cn.zennovik.activity.dao.ResumeIMReadEntity_.resumeId.equal("8001")).build().count());
        // The first message sent into the conversation is the resume card, message type 1004.
        assertTrue(last(ZHANG).contains("\"messageType\":1004"));

        type(chat, R.id.edit_message_content, "您好，明天上午方便面试吗？");
        click(chat, R.id.ll_action_send);
        waitFor("text sent", () -> "您好，明天上午方便面试吗？".equals(last(ZHANG)));
        // The input box is cleared once the text is sent.
        assertEquals("", text(chat, R.id.edit_message_content));

        // Asking for the resume and for a phone number go out as texts.
        click(chat, R.id.ll_action_request_resume);
        waitFor("resume asked", () -> last(ZHANG).contains("简历"));
        // The request-resume label changes, so the button shows the request was already made.
        assertEquals("已求简历", text(chat, R.id.tv_request_resume));
        click(chat, R.id.ll_action_more);
        click(chat, R.id.ll_action_send_telephone);
        waitFor("phone asked", () -> last(ZHANG).contains("联系电话"));

        click(chat, R.id.ll_action_send_emoji);
        // The emoji button opens its panel in the chat screen.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.ll_im_chat_emoji_panel).getVisibility());

        ChatScreens.candidateSays(ZHANG, "张伟", "可以，几点？");
        // An incoming text shows as the newest row. Since the chat is open, it leaves the
        // conversation's unread count at zero.
        assertTrue(ChatScreens.texts(messageRow(chat, -1)).contains("可以，几点？"));
        assertEquals(0, LocalIMCloud.conversations().get(0).getUnreadCount());
    }

    /** A picture from the album goes out as a picture message and shows in the chat. */
    @Test
    public void sendAPicture() throws Exception {
        TIMChatActivity chat = ChatScreens.openChat(ZHANG, "张伟");
        click(chat, R.id.ll_action_more);
        click(chat, R.id.ll_action_send_pic);
        // Picks the picture through the company screens' helper, which answers the chat's album
        // request with a png file.
        cn.zennovik.activity.ui.entInfo.CompanyScreens.pick(chat, cn.zennovik.activity.ui.entInfo.CompanyScreens.picture("office.png"));
        waitFor("picture sent", () -> LocalIMCloud.messages(ZHANG).size() == 1);
        com.tencent.imsdk.v2.V2TIMMessage sent = LocalIMCloud.messages(ZHANG).get(0);
        // The message goes out as an image element whose stored path keeps the png extension.
        assertEquals(com.tencent.imsdk.v2.V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, sent.getElemType());
        assertTrue(LocalIMCloud.imagePathOf(sent).endsWith(".png"));
        assertNotNull(messageRow(chat, -1).findViewById(R.id.tui_msg_image));
        // The more panel's parent is hidden again after the pick.
        assertEquals(View.GONE, ((View) chat.findViewById(R.id.ll_im_chat_more_panel).getParent()).getVisibility());
    }

    /** The day's chats: a new candidate past the quota sends a member to the chat-card product; a known one still opens. */
    @Test
    public void chatQuotaUsedUp() {
        // The Date field must use this format for the seeded rows to count as today's chats.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        for (int i = 0; i < 20; i++) {
            // Twenty rows dated today for EntSN 1001, the first with candidate 8002. In this test
            // they use up the day's chat quota.
            StubServer.insert("imChats", "{\"EntSN\":\"1001\",\"JwSN\":\"" + (i == 0 ? "8002" : "x" + i) + "\",\"Date\":\"" + today + "\"}");
        }
        // A plain FragmentActivity serves as host, and the jump's outcome is read as the next
        // intent it started.
        androidx.fragment.app.FragmentActivity host = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        // Candidate 8003 has no chat today and the quota is used up. So the helper starts the
        // product page with the VIP tip toast instead of a chat.
        cn.zennovik.activity.ui.im.activity.IMJumpHelper.jumpTIMChatActivity(host, chatInfo("jw8003", "王强"));
        Intent[] opened = new Intent[1];
        SearchScreens.idleUntil(() -> (opened[0] = SearchScreens.next(host)) != null);
        assertEquals(ProductActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals(host.getString(R.string.zp_vip_tip_im), LoginScreens.toast());

        // Candidate 8002 already has a chat today, so the chat opens and no row is added: the
        // count stays at 20.
        cn.zennovik.activity.ui.im.activity.IMJumpHelper.jumpTIMChatActivity(host, chatInfo("jw8002", "李娜"));
        SearchScreens.idleUntil(() -> (opened[0] = SearchScreens.next(host)) != null);
        assertEquals(TIMChatActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals(20, rows("imChats").size());
    }

    private static TIMChatInfo chatInfo(String id, String name) {
        // Builds the two fields the jump helper is given here: the candidate id with its jw
        // prefix, and the display name.
        TIMChatInfo info = new TIMChatInfo();
        info.setId(id);
        info.setChatName(name);
        return info;
    }

    /** The job button lists the company's open jobs; the chosen one goes out as a job card. */
    @Test
    public void sendAJobCard() {
        TIMChatActivity chat = ChatScreens.openChat(ZHANG, "张伟");
        click(chat, R.id.ll_action_send_job);
        // The job button starts the job picker for a result. Its intent is taken here and run as a
        // real activity.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        TIMSelectJobActivity jobs = LoginScreens.start(TIMSelectJobActivity.class, pick);
        RecyclerView list = jobs.findViewById(R.id.fw_recycler_view);
        // The company's two open jobs must load before a row can be chosen.
        SearchScreens.idleUntil(() -> SearchScreens.dataSize(list) == 2);
        click(jobs, R.id.ll_action_send_im_resume);
        // Sending with no job chosen is refused with a toast, and nothing is returned.
        assertEquals("请选择职位", LoginScreens.toast());
        SearchScreens.clickInRow(list, 1, 0);
        click(jobs, R.id.ll_action_send_im_resume);
        // Hands the picker's result code and intent back to the chat, which then sends the chosen
        // job as message type 1002.
        shadowOf(chat).receiveResult(pick, shadowOf(jobs).getResultCode(), shadowOf(jobs).getResultIntent());
        waitFor("job card", () -> last(ZHANG).contains("\"messageType\":1002"));
        assertTrue(last(ZHANG).contains("普工"));
        assertTrue(ChatScreens.texts(messageRow(chat, -1)).contains("普工"));
    }

    /** The location button picks one of the company's addresses; it goes out as a location message. */
    @Test
    public void sendALocation() {
        TIMChatActivity chat = ChatScreens.openChat(ZHANG, "张伟");
        click(chat, R.id.ll_action_send_location);
        // Same pattern as the job card: the address list runs for a result, one address is chosen
        // at position 0, and the result is handed back.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        AddressListActivity addresses = LoginScreens.start(AddressListActivity.class, pick);
        RecyclerView list = addresses.findViewById(R.id.fw_recycler_view);
        SearchScreens.idleUntil(() -> SearchScreens.dataSize(list) == 1);
        SearchScreens.clickInRow(list, 0, 0);
        click(addresses, R.id.ll_action_save);
        shadowOf(chat).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        // The chosen address goes out as a location message, type 1014, carrying its street text.
        waitFor("location", () -> last(ZHANG).contains("\"messageType\":1014"));
        assertTrue(last(ZHANG).contains("中兴西大路1号"));
    }

    /** Asking needs the company's WeChat id; the candidate's request is agreed with the typed id or refused, once. */
    @Test
    public void exchangeWeChat() {
        TIMChatActivity chat = ChatScreens.openChat(ZHANG, "张伟");
        click(chat, R.id.ll_action_request_weichat_number);
        // With no WeChat id set, asking only shows a toast, and the check below confirms no
        // message was sent.
        SearchScreens.idleUntil(() -> "请先设置您的微信号".equals(LoginScreens.toast()));
        assertTrue(LocalIMCloud.messages(ZHANG).isEmpty());

        // The candidate's request, message type 1005, carries Action 1 and a RequestId that the
        // answer must echo.
        Map<String, Object> ask = new LinkedHashMap<>();
        ask.put("Action", 1);
        ask.put("RequestId", "req-1");
        ChatScreens.candidateSends(ZHANG, 1005, ask);
        View card = messageRow(chat, -1);
        // Agreeing opens a dialog for the company's WeChat id. Confirming it posts one answer row
        // carrying that id and the request's id.
        card.findViewById(R.id.ll_action_agree).performClick();
        SearchScreens.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText wx = findEdit(edit.getWindow().getDecorView());
        wx.setText("zennovik_hr_wx");
        ChatScreens.withText(edit.getWindow().getDecorView(), "确定").performClick();
        SearchScreens.idleUntil(() -> rows("weiChatAnswers").size() == 1);
        assertEquals("req-1", rows("weiChatAnswers").get(0).get("RequestId"));
        assertEquals("zennovik_hr_wx", rows("weiChatAnswers").get(0).get("Wx"));

        // Now the company has a WeChat id: asking sends the request card.
        click(chat, R.id.ll_action_request_weichat_number);
        waitFor("request card", () -> last(ZHANG).contains("zennovik_hr_wx"));
        // Once a request card has gone out, the button's label shows the exchange as done.
        assertEquals("已换微信", text(chat, R.id.tv_action_request_weichat_number));

        // A second request with its own id, refused this time.
        ask.put("RequestId", "req-2");
        ChatScreens.candidateSends(ZHANG, 1005, ask);
        View refused = messageRow(chat, -1);
        refused.findViewById(R.id.ll_action_cancel).performClick();
        SearchScreens.idleUntil(() -> rows("weiChatAnswers").size() == 2);
        // A refused request is answered once: tapping its button again sends nothing more.
        refused.findViewById(R.id.ll_action_cancel).performClick();
        SearchScreens.settle();
        assertEquals(2, rows("weiChatAnswers").size());
        // The refusal is stored with Action 3, compared as the double 3.0 because that is how this
        // row holds its numbers.
        assertEquals(3.0, rows("weiChatAnswers").get(1).get("Action"));
    }

    private static EditText findEdit(View v) {
        // Depth-first search of a dialog's view tree for its first EditText; returns null when
        // there is none.
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                EditText e = findEdit(((android.view.ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    /** The phone card shows the candidate's number once the contact is opened (one of the resume contacts). */
    @Test
    public void revealPhoneFromCard() {
        TIMChatActivity chat = ChatScreens.openChat(ZHANG, "张伟");
        // A phone tip card, type 1063, for candidate 8001 and resume 9001. With CanGet true, its
        // button may open the contact.
        Map<String, Object> tip = new LinkedHashMap<>();
        tip.put("JwSn", 8001);
        tip.put("ResSn", 9001);
        tip.put("CanGet", true);
        ChatScreens.candidateSends(ZHANG, 1063, tip);
        View card = messageRow(chat, -1);
        TextView phone = card.findViewById(R.id.tv_callphone);
        assertEquals("查看联系方式", phone.getText().toString());
        // Tapping opens the contact on the server, stored as one resumeLinks row, and the card's
        // text becomes the candidate's number.
        card.findViewById(R.id.ll_action_callphone).performClick();
        SearchScreens.idleUntil(() -> "13900000001".equals(phone.getText().toString()));
        assertEquals(1, rows("resumeLinks").size());
    }

    /** A recommended-resume card is marked interested or not; the answer goes to the server once, and a refused one leaves the recommend tab. */
    @Test
    public void answerRecommendedResumes() {
        // Recommendations arrive in the system conversation, not in a candidate's chat.
        TIMChatActivity chat = ChatScreens.openChat("sys_info", "系统消息");
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("Id", 72);
        rec.put("JwSn", "8004");
        rec.put("ResSn", 9004);
        rec.put("JwName", "赵敏");
        rec.put("JobSn", 5002);
        rec.put("JobName", "普工");
        // Type 10017 is a recommended-resume card; Id is what the answer is keyed by.
        ChatScreens.candidateSends("sys_info", 10017, rec);
        View card = messageRow(chat, -1);
        assertTrue(ChatScreens.texts(card).contains("赵敏"));
        // Agreeing posts one answer, storing the card's Id 72 as the string "72".
        card.findViewById(R.id.tv_agree).performClick();
        SearchScreens.idleUntil(() -> rows("recommendAnswers").size() == 1);
        assertEquals("agree", rows("recommendAnswers").get(0).get("Answer"));
        assertEquals("72", rows("recommendAnswers").get(0).get("Id"));
        // Answered once: tapping again sends nothing more, and the mark shows at once.
        card.findViewById(R.id.tv_agree).performClick();
        // The refuse button is also ignored after an answer, so the count stays at one.
        card.findViewById(R.id.tv_refuse).performClick();
        SearchScreens.settle();
        assertEquals(1, rows("recommendAnswers").size());
        assertEquals("已标记感兴趣", ((TextView) card.findViewById(R.id.tv_action_result)).getText().toString());

        // A second card with another Id, candidate and job, refused this time.
        rec.put("Id", 71);
        rec.put("JwSn", "8005");
        rec.put("ResSn", 9005);
        rec.put("JwName", "孙磊");
        rec.put("JobSn", 5001);
        rec.put("JobName", "销售代表");
        ChatScreens.candidateSends("sys_info", 10017, rec);
        messageRow(chat, -1).findViewById(R.id.tv_refuse).performClick();
        SearchScreens.idleUntil(() -> rows("recommendAnswers").size() == 2);
        assertEquals("refuse", rows("recommendAnswers").get(1).get("Answer"));
        // The marks stay when a new message redraws the list.
        ChatScreens.candidateSays("sys_info", "系统消息", "今日推荐已更新");
        // Rows are counted from the end: -1 is the new text, -2 the refused card and -3 the agreed
        // one.
        assertEquals("已标记不感兴趣", ((TextView) messageRow(chat, -2).findViewById(R.id.tv_action_result)).getText().toString());
        assertEquals("已标记感兴趣", ((TextView) messageRow(chat, -3).findViewById(R.id.tv_action_result)).getText().toString());

        // Opens the main screen with jump code 9, the recommend tab, where the refused candidate
        // must no longer be listed.
        cn.zennovik.activity.ui.main.MainActivity.show(LoginScreens.app(), 9);
        cn.zennovik.activity.ui.main.MainActivity main = ChatScreens.next(cn.zennovik.activity.ui.main.MainActivity.class);
        SearchScreens.settle();
        // withText returns null when no view shows that text.
        assertEquals(null, SearchScreens.withText(main.getWindow().getDecorView(), "孙磊"));
    }

    /** A refusal in a recommendation's result message marks its card not interested, also over a mark made here. */
    @Test
    public void recommendResultsMarkTheCards() {
        TIMChatActivity chat = ChatScreens.openChat("sys_info", "系统消息");
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("Id", 74);
        rec.put("JwName", "赵敏");
        // Two cards with Ids 74 and 75. The newest, 75, is then marked interested here.
        ChatScreens.candidateSends("sys_info", 10017, rec);
        rec.put("Id", 75);
        ChatScreens.candidateSends("sys_info", 10017, rec);
        messageRow(chat, -1).findViewById(R.id.tv_agree).performClick();
        Map<String, Object> result = new LinkedHashMap<>();
        // Type 10018 results refusing both ids; the one for 75 overrides the interested mark made
        // above.
        result.put("RecommendId", 74);
        result.put("IsAgree", false);
        ChatScreens.candidateSends("sys_info", 10018, result);
        result.put("RecommendId", 75);
        ChatScreens.candidateSends("sys_info", 10018, result);
        // A further text redraws the list. From the end, -1 is this text, -2 and -3 the two
        // results, -4 card 75 and -5 card 74, and both must show not interested.
        ChatScreens.candidateSays("sys_info", "系统消息", "今日推荐已更新");
        assertEquals("已标记不感兴趣", ((TextView) messageRow(chat, -5).findViewById(R.id.tv_action_result)).getText().toString());
        assertEquals("已标记不感兴趣", ((TextView) messageRow(chat, -4).findViewById(R.id.tv_action_result)).getText().toString());
    }

    /** With 推荐通知 off (me tab → 设置), talent recommendations raise no notification; chats still do. */
    @Test
    public void recommendationNotificationsFollowTheSwitch() {
        NotificationManager nm = (NotificationManager) LoginScreens.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Type 1030 carries a JSON array of notices. With the switch on, the first notice's Title
        // becomes the notification's text.
        String notice = "[{\"Title\":\"今日为您推荐3位人才\",\"Url\":\"notification://entimrecommend\"}]";
        ChatScreens.candidateSends("sys_info", 1030, notice);
        assertEquals("今日为您推荐3位人才", shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentText().toString());

        // Reaches the notification settings from the me tab's settings button, then turns the
        // recommendation switch off.
        Activity settings = MeScreens.tap(MeScreens.meTab(), R.id.iv_app_setting, AppSettingNotifyActivity.class);
        settings.findViewById(R.id.ll_action_toggle_tj).performClick();
        // Clears the first notification, so only ones raised after the toggle are counted.
        nm.cancelAll();
        ChatScreens.candidateSends("sys_info", 1030, notice);
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("Id", 73);
        rec.put("JwName", "赵敏");
        ChatScreens.candidateSends("sys_info", 10017, rec);
        // Neither the notice nor a recommendation card notifies now, while an ordinary chat text
        // still raises exactly one.
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
        ChatScreens.candidateSays(ZHANG, "张伟", "您好");
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
    }

    /** The candidate's call comes as a notification; it rings; answering opens the call, hanging up tells its length; a refusal is sent back. */
    @Test
    public void videoCall() {
        // Gives the caller a profile name, which the ringing dialog shows.
        LocalIMCloud.setProfile(ZHANG, "张伟", "");
        TIMTRTCDialog ringing = ring(5678);
        assertEquals("张伟", ((TextView) ringing.findViewById(R.id.im_chat_user_name)).getText().toString());
        ringing.findViewById(R.id.ll_action_listen_telephone).performClick();
        // Answering sends signal action 4. The signal JSON sits inside the message text, so its
        // quotes appear escaped.
        assertTrue(last(ZHANG).contains("\\\"action\\\":4"));
        // The started call screen carries the room id from the incoming signal, 5678.
        Intent room = LoginScreens.started();
        assertEquals(5678, room.getIntExtra(TRTCActivity.KEY_ROOM_ID, 0));
        TRTCActivity trtc = LoginScreens.start(TRTCActivity.class, room);
        // Hanging up sends action 5 and closes the call screen.
        click(trtc, R.id.hangup);
        assertTrue(last(ZHANG).contains("\\\"action\\\":5"));
        assertTrue(trtc.isFinishing());

        // A second call is refused: action 2 goes back and no call screen starts.
        ring(5679).findViewById(R.id.ll_action_refuse_telephone).performClick();
        assertTrue(last(ZHANG).contains("\\\"action\\\":2"));
        assertEquals(null, LoginScreens.started());
    }

    /** The candidate calls (signal 0): the notification's screen hands it on and the call rings. */
    private static TIMTRTCDialog ring(int roomId) {
        Map<String, Object> call = new LinkedHashMap<>();
        // Signal action 0 with a room id, sent as message type 1008, is an incoming call.
        call.put("action", 0);
        call.put("roomId", roomId);
        ChatScreens.candidateSends(ZHANG, 1008, call);
        NotificationManager nm = (NotificationManager) LoginScreens.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The incoming call's notification is read under id 1.
        android.app.Notification n = shadowOf(nm).getNotification(1);
        assertEquals("[视频通话]", shadowOf(n).getContentText().toString());
        // Running the notification's saved intent through TRTCProxyActivity acts as the tap.
        // Afterwards the notification is gone and the ringing dialog shows.
        org.robolectric.Robolectric.buildActivity(TRTCProxyActivity.class, shadowOf(n.contentIntent).getSavedIntent()).setup();
        assertEquals(null, shadowOf(nm).getNotification(1));
        TIMTRTCDialog dialog = (TIMTRTCDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
