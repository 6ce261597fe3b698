/*
 * Drives the chat search flow and the pin, block and unblock flow through the app's screens.
 * Messages are injected with ChatScreens.candidateSays, and state is checked in the stub's tables
 * and in LocalIMCloud. Each test is logged in by setUp. It moves from one started activity to the
 * next with ChatScreens.next and uses waitFor until asynchronous loads show up before asserting.
 */
package cn.zennovik.activity.ui.tim;

import static cn.zennovik.activity.ui.login.LoginScreens.click;
import static cn.zennovik.activity.ui.login.LoginScreens.waitFor;
import static cn.zennovik.activity.ui.tim.ChatScreens.ZHANG;
import static cn.zennovik.activity.ui.tim.ChatScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.login.LoginScreens;
import cn.zennovik.activity.ui.main.MainActivity;
import cn.zennovik.activity.ui.search.SearchScreens;
import cn.zennovik.activity.ui.tim.activity.TIMChatActivity;
import cn.zennovik.activity.ui.tim.activity.TIMFriendListActivity;
import cn.zennovik.activity.ui.tim.activity.TIMSearchActivity;
import cn.zennovik.activity.ui.tim.activity.TIMSearchDetailActivity;
import cn.zennovik.activity.ui.tim.activity.TIMSettingActivity;

import com.tencent.imsdk.v2.LocalIMCloud;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** Searching chats, chat settings (pin, block), the black list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChatSearchAndBlockTest {

    @Before
    public void setUp() {
        // Every test needs a logged-in session before it opens any chat screen, so this runs
        // before each one.
        ChatScreens.login();
    }

    /**
     * Submits a search the way the keyboard does. It fills the box and fires the search editor
     * action. It then advances the main looper's clock 1.3 seconds so tasks posted with a delay
     * inside that window run, and idles the rest.
     */
    private static void search(android.app.Activity screen, String keyword) {
        EditText edit = screen.findViewById(R.id.edit_search);
        edit.setText(keyword);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        LoginScreens.idle();
    }

    /** The search box of the messages tab finds the chats whose texts hold the keyword; a chat with several hits lists them. */
    @Test
    public void searchChats() {
        // Seeds four chats: ZHANG sends two texts holding the keyword 面试, jw8002 sends one and
        // jw8003 sends none. The expected result is two matching chats, one of them with two hits.
        ChatScreens.candidateSays(ZHANG, "张伟", "面试地址在哪里？");
        ChatScreens.candidateSays(ZHANG, "张伟", "我明天可以来面试");
        ChatScreens.candidateSays("jw8002", "李娜", "请问还招人事专员吗，可以面试吗");
        ChatScreens.candidateSays("jw8003", "王强", "您好");
        MainActivity.show(LoginScreens.app(), 4);
        MainActivity main = ChatScreens.next(MainActivity.class);
        click(main, R.id.ll_tim_conversation_search);
        TIMSearchActivity screen = ChatScreens.next(TIMSearchActivity.class);
        search(screen, "面试");
        RecyclerView list = screen.findViewById(R.id.fw_recycler_view);
        // The list's rows only hold text after layout, so the list is laid out before it is read;
        // seeing the jw8002 candidate's name proves the results arrived.
        waitFor("hits", () -> ChatScreens.texts(ChatScreens.laidOut(list)).contains("李娜"));
        String shown = ChatScreens.texts(list);
        assertTrue(shown, shown.contains("张伟"));
        assertFalse(shown, shown.contains("王强"));

        // 张伟 has two hits: his row opens the list of them; one of them opens the chat at that message.
        View row = ChatScreens.withText(list, "张伟");
        while (row.getParent() != list) row = (View) row.getParent();
        // The loop above climbs from the matched text view to the list's direct child, so the
        // click lands on the whole row rather than on the text inside it.
        row.performClick();
        LoginScreens.idle();
        TIMSearchDetailActivity detail = ChatScreens.next(TIMSearchDetailActivity.class);
        RecyclerView hits = detail.findViewById(R.id.fw_recycler_view);
        waitFor("two hits", () -> SearchScreens.dataSize(hits) == 2);
        SearchScreens.clickInRow(hits, 0, 0);
        TIMChatActivity chat = ChatScreens.next(TIMChatActivity.class);
        // The chat opened from a hit holds both of ZHANG's injected messages.
        assertEquals(2, ChatScreens.messageCount(chat));
    }

    /** The chat's settings pin the chat and block the candidate (his messages stop); the black list unblocks him. */
    @Test
    public void blockAndUnblockACandidate() {
        ChatScreens.candidateSays(ZHANG, "张伟", "您好");
        TIMChatActivity chat = ChatScreens.openChat(ZHANG, "张伟");
        ChatScreens.withText(chat.getWindow().getDecorView(), "设置").performClick();
        TIMSettingActivity settings = ChatScreens.next(TIMSettingActivity.class);
        assertEquals("张伟", LoginScreens.text(settings, R.id.tv_tim_setting_name));

        // Pinning is checked in two places: the stub's imTops table gains one row, and
        // LocalIMCloud reports the chat as pinned.
        click(settings, R.id.toggle_tim_setting_top);
        waitFor("pinned", () -> rows("imTops").size() == 1);
        assertTrue(LocalIMCloud.isPinned(ZHANG));

        // Blocking asks for confirmation in a dialog. Only after confirming does the black list
        // hold one entry, and receive then returns false for a new message from ZHANG.
        click(settings, R.id.toggle_tim_setting_black);
        SearchScreens.clickInDialog(R.id.tv_black_friend_tip_confirm);
        waitFor("blocked", () -> LocalIMCloud.getBlackList().size() == 1);
        assertFalse(LocalIMCloud.receive(ZHANG, LocalIMCloud.createTextMessage("在吗")));

        TIMFriendListActivity black = SearchScreens.launch(TIMFriendListActivity::show);
        RecyclerView list = black.findViewById(R.id.fw_recycler_view);
        waitFor("black list", () -> SearchScreens.dataSize(list) == 1);
        assertTrue(ChatScreens.texts(ChatScreens.laidOut(list)).contains("张伟"));
        // Deleting the row unblocks the candidate. The wait needs both the cloud's black list and
        // the screen's list to be empty, and receive afterwards returns true again.
        SearchScreens.clickInRow(list, 0, R.id.tv_action_delete);
        waitFor("unblocked", () -> LocalIMCloud.getBlackList().isEmpty() && SearchScreens.dataSize(list) == 0);
        assertTrue(LocalIMCloud.receive(ZHANG, LocalIMCloud.createTextMessage("在吗")));
    }
}
