/*
 * Checks the messages tab's conversation list against the local IM cloud and the stub server. Each
 * test logs in again first, so the store is back at its seed and the IM user is logged in before
 * anything runs. The test seeds a server pin and two incoming messages, then opens the list. It
 * checks that the stored pin returns, pins and unpins through the long-click popup, and deletes a
 * chat. Finally it opens the remaining chat and checks its time label. The helpers re-fetch and
 * re-lay-out the list after each change, because only laid-out rows are bound.
 */
package cn.zennovik.activity.ui.tim;

import static cn.zennovik.activity.ui.login.LoginScreens.click;
import static cn.zennovik.activity.ui.login.LoginScreens.idle;
import static cn.zennovik.activity.ui.login.LoginScreens.waitFor;
import static cn.zennovik.activity.ui.tim.ChatScreens.ZHANG;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.login.LoginScreens;
import cn.zennovik.activity.ui.main.MainActivity;
import cn.zennovik.activity.ui.tim.activity.TIMChatActivity;
import cn.zennovik.activity.ui.tim.fragment.TIMConversationList2Fragment;
import cn.zennovik.server.StubServer;

import com.tencent.imsdk.v2.LocalIMCloud;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Conversations and pins, chatting with a candidate. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChatJobsTest {

    @Before
    public void setUp() {
        // Resets the store and waits until the IM reports the account's user, so every test starts
        // from the same seed.
        ChatScreens.login();
    }

    /**
     * Starts the main screen on the tab that holds the conversation layout, then builds and sets
     * up the started activity.
     */
    private static MainActivity messagesTab() {
        MainActivity.show(LoginScreens.app(), 4);
        return ChatScreens.next(MainActivity.class);
    }

    private static RecyclerView conversations(MainActivity main) {
        // Lays the list out at 1080 by 4000 so every row is bound before its texts are read.
        return ChatScreens.laidOut(((ConversationLayout) main.findViewById(R.id.conversation_layout)).getConversationList());
    }

    private static void longClickRow(RecyclerView list, String name) {
        View row = ChatScreens.withText(list, name);
        while (row.getParent() != list) row = (View) row.getParent();
        row.performLongClick();
        // Lets the main looper run so the popup the long click opens is showing before it is
        // looked up.
        idle();
    }

    @Test
    public void conversationsListPinsAndOpensAChat() {
        // A server-side pin keyed by the enterprise number and peer, so 李娜 (jw8002) is pinned only
        // on the server at first.
        StubServer.insert("imTops", "{\"EntSN\":\"1001\",\"Key\":\"1001:jw8002\"}");
        ChatScreens.candidateSays(ZHANG, "张伟", "您好，我想应聘销售代表");
        ChatScreens.candidateSays("jw8002", "李娜", "在吗");
        MainActivity main = messagesTab();
        RecyclerView list = conversations(main);
        assertEquals(2, list.getAdapter().getItemCount());
        // Texts are joined with "|", so this match means the name is followed directly by the last
        // message.
        assertTrue(ChatScreens.texts(list).contains("张伟|您好，我想应聘销售代表"));

        // Three seconds after the list opens, the pins the server keeps come back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor("server pin", () -> LocalIMCloud.isPinned("jw8002"));

        // Long click: pin 张伟 here and on the server.
        View row = ChatScreens.withText(list, "张伟");
        while (row.getParent() != list) row = (View) row.getParent();
        row.performLongClick();
        idle();
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View top = popup.findViewById(R.id.ll_totop);
        // The entry reads "置顶" because 张伟 is not pinned yet.
        assertEquals("置顶", ((android.widget.TextView) top).getText().toString());
        top.performClick();
        // Two rows: the seeded pin for 李娜 plus the new one for 张伟.
        waitFor("pin stored", () -> ChatScreens.rows("imTops").size() == 2);
        assertTrue(LocalIMCloud.isPinned(ZHANG));

        // Unpin 李娜 (the server's pin), then delete her chat.
        longClickRow(conversations(main), "李娜");
        View unpin = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.ll_totop);
        // The same entry now reads "取消置顶", because the server pin was restored.
        assertEquals("取消置顶", ((android.widget.TextView) unpin).getText().toString());
        unpin.performClick();
        waitFor("unpinned", () -> ChatScreens.rows("imTops").size() == 1);
        assertFalse(LocalIMCloud.isPinned("jw8002"));
        longClickRow(conversations(main), "李娜");
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.ll_delete).performClick();
        idle();
        // The list is fetched again because deleting changes the adapter; only 张伟 is left.
        assertEquals(1, conversations(main).getAdapter().getItemCount());

        // Open the chat from its row.
        list = conversations(main);
        row = ChatScreens.withText(list, "张伟");
        while (row.getParent() != list) row = (View) row.getParent();
        row.performClick();
        idle();
        TIMChatActivity chat = ChatScreens.next(TIMChatActivity.class);
        assertTrue(ChatScreens.texts(chat.findViewById(R.id.chat_layout)).contains("您好，我想应聘销售代表"));
        // The message is stamped now, so it reads today's time (not the epoch's "1970年1月1日").
        String time = ((android.widget.TextView) ChatScreens.messageRow(chat, 0).findViewById(R.id.tui_chat_time_tv)).getText().toString();
        // The format is HH:mm, optionally after "昨天 ". The actual text is the failure message, so
        // a mismatch shows what was displayed.
        assertTrue(time, time.matches("(昨天 )?\\d{2}:\\d{2}"));
    }
}
