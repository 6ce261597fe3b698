package cn.zennovik.activity.ui.tim;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.login.LoginScreens;
import cn.zennovik.activity.ui.resume.activity.ResumeDetailActivity;
import cn.zennovik.activity.ui.resume.data.ResumeDetailRequestParams;
import cn.zennovik.activity.ui.search.SearchScreens;
import cn.zennovik.activity.ui.tim.activity.TIMChatActivity;
import cn.zennovik.server.StubServer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.v2.LocalIMCloud;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Drives the chat screens in tests; plays the candidate's side through the local IM cloud. */
public final class ChatScreens {
    public static final String ZHANG = "jw8001";

    private ChatScreens() {
    }

    /** Store back to the seed; the main account logs in (LOGIN + account info), which logs it in to the IM too. */
    public static void login() {
        LoginScreens.reset();
        LoginScreens.loggedIn("zennovik_hr", "hr123456");
        LoginScreens.waitFor("IM login", () -> "ent1001".equals(LocalIMCloud.getLoginUser()));
    }

    /** The candidate (IM id jw+JwSN) writes a text to the account. */
    public static void candidateSays(String peer, String name, String text) {
        LocalIMCloud.setProfile(peer, name, "");
        LocalIMCloud.receive(peer, LocalIMCloud.createTextMessage(text));
        LoginScreens.idle();
    }

    /** The candidate (or the server in its name) sends a card: the TIMMsgType envelope of that type. */
    public static void candidateSends(String peer, int type, Object data) {
        Map<String, Object> envelope = new java.util.LinkedHashMap<>();
        envelope.put("messageType", type);
        envelope.put("data", data instanceof String ? data : new Gson().toJson(data));
        LocalIMCloud.receive(peer, LocalIMCloud.createCustomMessage(new Gson().toJson(envelope), "card"));
        LoginScreens.idle();
    }

    /** 张伟's resume (8001, for job 5001), once its "chat" button is ready. */
    public static Activity zhangsResume() {
        ResumeDetailRequestParams params = new ResumeDetailRequestParams();
        params.setJwSn("8001");
        params.setResSn("9001");
        params.setJobSn("5001");
        Activity detail = SearchScreens.launch(host -> ResumeDetailActivity.show(host, params));
        View im = detail.findViewById(R.id.tv_im);
        SearchScreens.idleUntil(() -> im.getVisibility() == View.VISIBLE && im.hasOnClickListeners()
                && SearchScreens.withText(detail.getWindow().getDecorView(), "张伟") != null);
        return detail;
    }

    /** The chat with that peer, opened as the conversation list opens it. */
    public static TIMChatActivity openChat(String peer, String name) {
        TIMChatInfo info = new TIMChatInfo();
        info.setId(peer);
        info.setChatName(name);
        TIMChatActivity.show(LoginScreens.app(), info);
        return LoginScreens.start(TIMChatActivity.class, LoginScreens.started());
    }

    /** Texts (display strings) of the messages stored in the conversation with peer, oldest first. */
    public static List<String> stored(String peer) {
        List<String> out = new ArrayList<>();
        for (com.tencent.imsdk.v2.V2TIMMessage m : LocalIMCloud.messages(peer)) {
            if (m.getTextElem() != null) {
                out.add(m.getTextElem().getText());
            } else if (m.getCustomElem() != null) {
                out.add(new String(m.getCustomElem().getData(), java.nio.charset.StandardCharsets.UTF_8));
            } else {
                out.add("[图片]" + LocalIMCloud.imagePathOf(m));
            }
        }
        return out;
    }

    public static String last(String peer) {
        List<String> all = stored(peer);
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    public static List<Map<String, Object>> rows(String table) {
        return new Gson().fromJson(StubServer.rows(table), new TypeToken<List<Map<String, Object>>>() {
        }.getType());
    }

    /** The started activity of that type (asserts it), built and set up. */
    public static <A extends Activity> A next(Class<A> type) {
        return LoginScreens.start(type, LoginScreens.started());
    }

    /** Lays the list out on a tall screen so that its rows are bound. */
    public static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** All texts under a view, joined with "|". */
    public static String texts(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
        }
    }

    /** The view under root whose text is exactly text (visible), or null. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row view of the message at index (0 = oldest loaded) of an open chat. */
    public static View messageRow(Activity chat, int index) {
        com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView view = chat.findViewById(cn.zennovik.activity.R.id.chat_layout);
        RecyclerView list = laidOut(view.getMessageLayout());
        if (index < 0) index += list.getAdapter().getItemCount();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(index);
        assertNotNull("no message row " + index, holder);
        return holder.itemView;
    }

    public static int messageCount(Activity chat) {
        com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView view = chat.findViewById(cn.zennovik.activity.R.id.chat_layout);
        return view.getMessageLayout().getAdapter().getItemCount();
    }

}
