package cn.zennovik.activity.ui.tim;

import static cn.zennovik.activity.ui.login.LoginScreens.click;
import static cn.zennovik.activity.ui.login.LoginScreens.waitFor;
import static cn.zennovik.activity.ui.tim.ChatScreens.ZHANG;
import static cn.zennovik.activity.ui.tim.ChatScreens.last;
import static cn.zennovik.activity.ui.tim.ChatScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.im.activity.IMAutoReplyMessageActivity;
import cn.zennovik.activity.ui.im.activity.IMEntAutoResponseActivity;
import cn.zennovik.activity.ui.im.activity.IMQuickMessageListActivity;
import cn.zennovik.activity.ui.im.dao.IMQuickMessageEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import cn.zennovik.activity.ui.login.LoginScreens;
import cn.zennovik.activity.ui.search.SearchScreens;
import cn.zennovik.activity.ui.tim.activity.TIMChatActivity;
import cn.stzp.framework.base.AppBlankSpacesLargeActivity;
import cn.zennovik.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

/** Quick messages, greetings (auto reply), the company's auto response; all reached from the chat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChatSettingsTest {

    @Before
    public void setUp() {
        ChatScreens.login();
    }

    /** Types text into the text editor screen the app started for a result and hands the text back. */
    private static void editText(Activity from, String text) {
        Intent edit = shadowOf(from).getNextStartedActivityForResult().intent;
        AppBlankSpacesLargeActivity editor = LoginScreens.start(AppBlankSpacesLargeActivity.class, edit);
        LoginScreens.type(editor, R.id.fw_edit_blank_spaces_value, text);
        click(editor, R.id.tv_right_title);
        shadowOf(from).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    private static List<Map<String, Object>> quick() {
        return rows("quickMessages");
    }

    /** From the chat's quick-message panel: add, edit, pin and delete; the chat sends one with a tap. */
    @Test
    public void manageQuickMessages() {
        TIMChatActivity chat = ChatScreens.openChat(ZHANG, "张伟");
        click(chat, R.id.ll_action_quick_message);
        click(chat, R.id.ll_action_add_quick_msg);
        IMQuickMessageListActivity list = ChatScreens.next(IMQuickMessageListActivity.class);
        TextView add = list.findViewById(R.id.ll_action_add_quick_message);
        assertEquals("添加常用语（0/10）", add.getText().toString());
        // the chat and this screen load the list first: an answer of theirs handled after an add would put the old list back
        okhttp3.Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor("the lists loaded", () -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);

        add.performClick();
        editText(list, "您好，请问您什么时候方便面试？");
        waitFor("first added", () -> "添加常用语（1/10）".equals(add.getText().toString()));
        add.performClick();
        editText(list, "我们公司在中兴西大路1号");
        waitFor("second added", () -> "添加常用语（2/10）".equals(add.getText().toString()));

        RecyclerView rv = list.findViewById(R.id.fw_recycler_view);
        SearchScreens.clickInRow(rv, 1, R.id.ll_action_modify_quick_message);
        editText(list, "公司地址：中兴西大路1号3楼");
        waitFor("edited", () -> "公司地址：中兴西大路1号3楼".equals(quick().get(1).get("content")));

        SearchScreens.clickInRow(rv, 1, R.id.ll_action_totop_quick_message);
        waitFor("pinned", () -> SearchScreens.dataSize(rv) == 2 && "公司地址：中兴西大路1号3楼".equals(
                ((IMQuickMessageEntity) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(0)).getQuickMessage()));

        SearchScreens.clickInRow(rv, 1, R.id.ll_action_delete_quick_message);
        SearchScreens.clickInDialog(R.id.fw_dialog_btn_right);
        waitFor("deleted", () -> quick().size() == 1 && "添加常用语（1/10）".equals(add.getText().toString()));

        // Back in the chat the panel lists the kept one; a tap sends it.
        RecyclerView panel = chat.findViewById(R.id.rv_quick_msg);
        waitFor("panel", () -> panel.getAdapter().getItemCount() == 1);
        SearchScreens.clickInRow(panel, 0, 0);
        waitFor("sent", () -> "公司地址：中兴西大路1号3楼".equals(last(ZHANG)));
    }

    /** The list stops at 10: the screen refuses an 11th, and so does the server. */
    @Test
    public void atMostTenQuickMessages() {
        for (int i = 1; i <= 10; i++) {
            StubServer.insert("quickMessages", "{\"EntSN\":\"1001\",\"id\":\"q" + i + "\",\"content\":\"m" + i + "\"}");
        }
        IMQuickMessageListActivity list = SearchScreens.launch(IMQuickMessageListActivity::show);
        TextView add = list.findViewById(R.id.ll_action_add_quick_message);
        waitFor("ten", () -> "添加常用语（10/10）".equals(add.getText().toString()));
        while (shadowOf(list).getNextStartedActivityForResult() != null) {
            // (the host's start of this screen)
        }
        add.performClick();
        assertEquals("最多添加10条常用语", LoginScreens.toast());
        assertEquals(null, shadowOf(list).getNextStartedActivityForResult());
    }

    /** Choose a greeting (its tags listed once), switch it on, write an own one; the chat offers the chosen greeting to send. */
    @Test
    public void setGreetings() {
        TIMChatActivity chat = ChatScreens.openChat(ZHANG, "张伟");
        click(chat, R.id.ll_action_more);
        click(chat, R.id.ll_action_im_auto_reply_message);
        IMAutoReplyMessageActivity screen = ChatScreens.next(IMAutoReplyMessageActivity.class);
        RecyclerView offered = screen.findViewById(R.id.fw_recycler_view);
        waitFor("greetings", () -> SearchScreens.dataSize(offered) == 2);
        // The tag pane names each tag once (three greetings under two tags).
        assertEquals("通用|热情|", ChatScreens.texts(ChatScreens.laidOut(screen.findViewById(R.id.rv_list1))));
        SearchScreens.clickInRow(offered, 1, 0);
        waitFor("chosen", () -> "2".equals(rows("autoReplies").get(0).get("SelectKey")));
        assertEquals(false, rows("autoReplies").get(0).get("IsOpen"));
        click(screen, R.id.ll_action_toggle_auto_reply_message);
        waitFor("on", () -> Boolean.TRUE.equals(rows("autoReplies").get(0).get("IsOpen")));

        click(screen, R.id.ll_custom);
        click(screen, R.id.ll_action_add_custom_reply);
        editText(screen, "您好，我们是白城泽诺科技，期待您的加入");
        waitFor("own greeting", () -> rows("autoReplies").get(0).get("CusomItems").toString().contains("期待您的加入"));

        // A chat opened now offers the chosen greeting once; a tap sends it as an auto-reply card.
        TIMChatActivity again = ChatScreens.openChat(ZHANG, "张伟");
        View bar = again.findViewById(R.id.ll_sencond_send_autoreply);
        waitFor("greeting bar", () -> bar.getVisibility() == View.VISIBLE);
        assertEquals("您好，我们正在招聘，欢迎了解一下。", LoginScreens.text(again, R.id.tv_auto_reply_message_content));
        bar.performClick();
        waitFor("greeting sent", () -> last(ZHANG).contains("\"messageType\":1009") && last(ZHANG).contains("欢迎了解一下"));
        assertEquals(View.GONE, bar.getVisibility());
        View card = ChatScreens.messageRow(again, -1);
        assertTrue(ChatScreens.texts(card).contains("您好，我们正在招聘，欢迎了解一下。"));
        card.findViewById(R.id.ll_setting_tip).performClick();
        ChatScreens.next(IMAutoReplyMessageActivity.class);
    }

    /** The company's auto response is switched on with its text; on with no text is refused. */
    @Test
    public void setCompanyAutoResponse() {
        TIMChatActivity chat = ChatScreens.openChat(ZHANG, "张伟");
        click(chat, R.id.ll_action_more);
        click(chat, R.id.ll_action_auto_response);
        IMEntAutoResponseActivity screen = ChatScreens.next(IMEntAutoResponseActivity.class);
        SearchScreens.settle();
        click(screen, R.id.ll_action_toggle_set_up);
        View save = ChatScreens.withText(screen.getWindow().getDecorView(), "保存");
        save.performClick();
        LoginScreens.waitForToast("请输入自动回复内容");
        assertTrue(rows("entAutoResponses").isEmpty());

        LoginScreens.type(screen, R.id.et_auto_response_content, "您好，消息已收到，稍后回复您");
        assertEquals("14/50", LoginScreens.text(screen, R.id.tv_auto_response_word_count));
        save.performClick();
        LoginScreens.waitForToast("保存成功");
        assertEquals(true, rows("entAutoResponses").get(0).get("IsOpen"));
        assertEquals("您好，消息已收到，稍后回复您", rows("entAutoResponses").get(0).get("Content"));

        IMEntAutoResponseActivity reopened = SearchScreens.launch(IMEntAutoResponseActivity::show);
        waitFor("kept", () -> "您好，消息已收到，稍后回复您".equals(LoginScreens.text(reopened, R.id.et_auto_response_content)));
    }
}
