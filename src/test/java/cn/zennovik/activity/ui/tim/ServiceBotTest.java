/*
 * Drives the service bot screen through a whole conversation, counting its messages after each
 * step. It expects two on opening, one more for a question type, three for a question and three
 * for typed words. Tapping the tip's link writes a transfer to the stub's serviceTransfers table,
 * opens a chat with the agent and finishes the bot screen.
 */
package cn.zennovik.activity.ui.tim;

import static cn.zennovik.activity.ui.login.LoginScreens.click;
import static cn.zennovik.activity.ui.login.LoginScreens.waitFor;
import static cn.zennovik.activity.ui.tim.ChatScreens.messageCount;
import static cn.zennovik.activity.ui.tim.ChatScreens.messageRow;
import static cn.zennovik.activity.ui.tim.ChatScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.login.LoginScreens;
import cn.zennovik.activity.ui.search.SearchScreens;
import cn.zennovik.activity.ui.tim.activity.TIMChatActivity;
import cn.zennovik.activity.ui.tim.activity.TIMServiceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The service bot answers by question type or typed words, and hands the chat to a human agent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ServiceBotTest {

    @Before
    public void setUp() {
        ChatScreens.login();
    }

    @Test
    public void askTheBotThenReachAHuman() {
        TIMServiceActivity bot = LoginScreens.open(TIMServiceActivity.class, () -> TIMServiceActivity.show(LoginScreens.app()));
        // Advances the main looper's clock 1.1 seconds so the bot's delayed opening messages get
        // posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        waitFor("question types", () -> messageCount(bot) == 2);
        assertTrue(ChatScreens.texts(messageRow(bot, 0)).contains(bot.getString(R.string.app_im_service_word)));

        // A type lists its questions; a question gets its answer and the "reach a human" tip.
        RecyclerView types = messageRow(bot, 1).findViewById(R.id.im_chat_service_question_set);
        // The type list is laid out first so its rows exist; clicking the first type adds a third
        // message that lists its questions.
        SearchScreens.clickInRow(ChatScreens.laidOut(types), 0, 0);
        waitFor("questions", () -> messageCount(bot) == 3);
        RecyclerView questions = messageRow(bot, 2).findViewById(R.id.im_chat_service_question_list);
        assertEquals(2, questions.getAdapter().getItemCount());
        SearchScreens.clickInRow(ChatScreens.laidOut(questions), 0, 0);
        // One question adds three messages, at indexes 3 to 5, and the answer sits at index 4.
        waitFor("answer", () -> messageCount(bot) == 6);
        assertTrue(ChatScreens.texts(messageRow(bot, 4)).contains("我的-设置-修改密码"));

        // Typed words: no question holds them, so the bot says so.
        LoginScreens.type(bot, R.id.edit_message_content, "发票");
        click(bot, R.id.ll_action_send_text);
        // Sending the text adds three messages at indexes 6 to 8. Index 7 says no question
        // matched, and index 8 holds the tip with the link.
        waitFor("no answer", () -> messageCount(bot) == 9);
        assertTrue(ChatScreens.texts(messageRow(bot, 7)).contains("暂无相关问答，请转人工"));

        // "转人工客服" hands the chat, with the last words, to the agent.
        TextView tip = messageRow(bot, 8).findViewById(R.id.tv_content);
        Spanned text = (Spanned) tip.getText();
        // The first ClickableSpan's onClick is called directly, which is what a tap on the linked
        // words would run.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(tip);
        waitFor("handed over", () -> rows("serviceTransfers").size() == 1);
        // The transfer carries the company's user id and, in Msg, the last typed words.
        assertEquals("ent1001", rows("serviceTransfers").get(0).get("UserId"));
        assertTrue(rows("serviceTransfers").get(0).get("Msg").toString().contains("发票"));
        Intent[] chat = new Intent[1];
        // The one-element array lets the lambda store the started intent, since a captured local
        // variable must be effectively final.
        waitFor("agent chat", () -> (chat[0] = LoginScreens.started()) != null);
        TIMChatActivity agent = LoginScreens.start(TIMChatActivity.class, chat[0]);
        assertTrue(ChatScreens.texts(agent.getWindow().getDecorView()).contains("客服小白"));
        assertTrue(bot.isFinishing());
    }
}
