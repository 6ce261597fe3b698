// Server stand-in (test code): the IM server of the chat area (TIMApi's /IM/... paths): chat quota and counts,
// pinned conversations, WeChat exchange, recommended resumes, quick messages (at most 10), greetings, the company's
// auto response, reports, the interest / recommend / "other" lists, the jobs a chat can send, the service bot.
package cn.zennovik.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ChatEndpoints {
    static final int MAX_QUICK = 10;

    private ChatEndpoints() {
    }

    static void register(Router r) {
        r.on("/IM/GetIMCount.ashx", q -> withMe(q, me -> Reply.ok(true)));
        r.on("/IM/GetIMCount1.ashx", q -> withMe(q, me -> {
            JsonObject o = new JsonObject();
            int used = q.store().where("imChats", "EntSN", Store.str(me, "EntSN")).size();
            o.addProperty("Total", 20);
            o.addProperty("Free", Math.max(0, 20 - used));
            o.addProperty("Info", "今日可发起 20 次沟通");
            return Reply.ok(o);
        }));
        r.on("/IM/GetIMTodayCount.ashx", q -> withMe(q, me -> Reply.ok(q.store().where("imChats", "EntSN", Store.str(me, "EntSN")).size())));
        r.on("/IM/Top.ashx?Action=add", q -> withMe(q, me -> {
            q.store().remove("imTops", "Key", key(me, q.p("userId")));
            row(q, "imTops", me).addProperty("Key", key(me, q.p("userId")));
            return Reply.ok();
        }));
        r.on("/IM/Top.ashx?Action=cancel", q -> withMe(q, me -> {
            q.store().remove("imTops", "Key", key(me, q.p("userId")));
            return Reply.ok();
        }));
        r.on("/IM/Top.ashx?Action=list", q -> withMe(q, me -> {
            JsonArray ids = new JsonArray();
            for (JsonObject t : mine(q, "imTops", me)) ids.add(Store.str(t, "Key").substring(Store.str(me, "EntSN").length() + 1));
            return Reply.ok(ids);
        }));
        r.on("/IM/WeiChat.ashx?Action=get", q -> withMe(q, me -> Reply.ok(Store.str(me, "WeiXin"))));
        r.on("/IM/WeiChat.ashx?Action=agree", q -> withMe(q, me -> {
            if (q.p("wx").trim().isEmpty()) return Reply.fail("请输入微信号");
            JsonObject row = row(q, "weiChatAnswers", me);
            row.addProperty("RequestId", q.p("requestId"));
            row.addProperty("Action", 2);
            row.addProperty("Wx", q.p("wx"));
            me.addProperty("WeiXin", q.p("wx"));
            return Reply.ok();
        }));
        r.on("/IM/WeiChat.ashx?Action=refuse", q -> withMe(q, me -> {
            JsonObject row = row(q, "weiChatAnswers", me);
            row.addProperty("RequestId", q.p("requestId"));
            row.addProperty("Action", 3);
            return Reply.ok();
        }));
        r.on("/IM/Recommend.ashx", q -> withMe(q, me -> {
            JsonObject row = row(q, "recommendAnswers", me);
            row.addProperty("Id", q.p("id"));
            row.addProperty("Answer", q.p("Action"));
            return Reply.ok();
        }));
        r.on("/IM/QuickMessage.ashx", ChatEndpoints::quick);
        r.on("/IM/AutoReply.ashx", ChatEndpoints::autoReply);
        r.on("/IM/EntAutoResponse.ashx?Action=get", q -> withMe(q, me -> {
            JsonObject o = new JsonObject();
            JsonObject s = q.store().find("entAutoResponses", "EntSN", Store.str(me, "EntSN"));
            o.addProperty("IsOpen", s != null && s.get("IsOpen").getAsBoolean());
            o.addProperty("Content", s == null ? "" : Store.str(s, "Content"));
            return Reply.ok(o);
        }));
        r.on("/IM/EntAutoResponse.ashx?Action=set", q -> withMe(q, me -> {
            if (q.b("isOpen") && q.p("content").trim().isEmpty()) return Reply.fail("请输入自动回复内容");
            if (q.p("content").length() > 50) return Reply.fail("自动回复内容不能超过50字");
            q.store().remove("entAutoResponses", "EntSN", Store.str(me, "EntSN"));
            JsonObject s = row(q, "entAutoResponses", me);
            s.addProperty("IsOpen", q.b("isOpen"));
            s.addProperty("Content", q.p("content"));
            return Reply.ok();
        }));
        r.on("/IM/Report.ashx?Action=add", q -> withMe(q, me -> {
            if (q.p("lx").isEmpty() || q.p("content").trim().isEmpty()) return Reply.fail("请选择举报类型并填写理由");
            JsonObject rep = row(q, "imReports", me);
            rep.addProperty("id", q.store().nextId("imReports"));
            rep.addProperty("entSn", Store.num(me, "EntSN"));
            rep.addProperty("jwSn", q.i("jwSn", 0));
            rep.addProperty("lx", q.p("lx"));
            rep.addProperty("content", q.p("content"));
            rep.addProperty("postdate", Store.now());
            rep.addProperty("showstate", "待处理");
            return Reply.okMsg("举报成功", null);
        }));
        r.on("/IM/Report.ashx?Action=list", q -> withMe(q, me -> {
            List<JsonObject> list = mine(q, "imReports", me);
            List<JsonObject> page = new ArrayList<>();
            int from = (q.page() - 1) * q.pageSize();
            for (int i = list.size() - 1 - from; i >= 0 && page.size() < q.pageSize(); i--) page.add(list.get(i));
            return Reply.ok(page);
        }));
        r.on("/IM/InterestList.ashx", q -> withMe(q, me -> Reply.ok(mine(q, "imInterests", me))));
        r.on("/IM/RecommendList.ashx", q -> withMe(q, me -> Reply.ok(mine(q, "imRecommends", me))));
        r.on("/IM/Other.ashx", q -> withMe(q, me -> Reply.ok(q.store().table("imOthers"))));
        r.on("/IM/SendJobs.ashx", q -> withMe(q, me -> {
            List<JsonObject> jobs = new ArrayList<>();
            for (JsonObject j : q.store().where("jobs", "EntSN", Store.str(me, "EntSN"))) {
                if (!"1".equals(Store.str(j, "State"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("Job_SN", Store.str(j, "Job_SN"));
                o.addProperty("Job_Name", Store.str(j, "Job_Name"));
                jobs.add(o);
            }
            return Reply.ok(jobs);
        }));
    }

    /** Quick messages of the account: list (pinned first), add, modify, delete, top; at most 10. */
    private static Object quick(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        List<JsonObject> mine = mine(q, "quickMessages", me);
        switch (q.p("Action").toLowerCase()) {
            case "list":
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject m : mine) if (m.has("Top")) out.add(m);
                for (JsonObject m : mine) if (!m.has("Top")) out.add(m);
                return Reply.ok(out);
            case "add":
                if (q.p("content").trim().isEmpty()) return Reply.fail("常用语不能为空");
                if (mine.size() >= MAX_QUICK) return Reply.fail("最多添加10条常用语");
                JsonObject m = row(q, "quickMessages", me);
                m.addProperty("quickMessageId", String.valueOf(q.store().nextId("quickMessages")));
                m.addProperty("quickMessage", q.p("content"));
                return Reply.ok();
            default:
                JsonObject found = null;
                for (JsonObject x : mine) if (Store.str(x, "quickMessageId").equals(q.p("id"))) found = x;
                if (found == null) return Reply.fail("常用语不存在");
                if ("modify".equalsIgnoreCase(q.p("Action"))) {
                    if (q.p("content").trim().isEmpty()) return Reply.fail("常用语不能为空");
                    found.addProperty("quickMessage", q.p("content"));
                } else if ("delete".equalsIgnoreCase(q.p("Action"))) {
                    q.store().table("quickMessages").remove(found);
                } else {
                    for (JsonObject x : mine) x.remove("Top");
                    found.addProperty("Top", true);
                }
                return Reply.ok();
        }
    }

    /** Greetings: offered ones + the company's own; which one is chosen and whether it is on. */
    private static Object autoReply(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        String ent = Store.str(me, "EntSN");
        JsonObject s = q.store().find("autoReplies", "EntSN", ent);
        if (s == null) {
            s = q.store().insert("autoReplies", new JsonObject());
            s.addProperty("EntSN", ent);
            s.addProperty("IsOpen", false);
            s.addProperty("SelectKey", "1");
            s.add("CusomItems", new JsonArray());
        }
        switch (q.p("Action").toLowerCase()) {
            case "state":
                s.addProperty("IsOpen", "1".equals(q.p("state")));
                s.addProperty("SelectKey", q.p("id"));
                return Reply.ok();
            case "add":
                if (q.p("content").trim().isEmpty()) return Reply.fail("招呼语不能为空");
                JsonArray own = new JsonArray();
                own.add(item("c" + ent, "自定义", q.p("content")));
                s.add("CusomItems", own);
                return Reply.ok();
            default:
                JsonObject o = s.deepCopy();
                o.remove("EntSN");
                JsonArray offered = new JsonArray();
                offered.add(item("1", "通用", "您好，看了您的简历，觉得很合适，方便聊聊吗？"));
                offered.add(item("2", "通用", "您好，我们正在招聘，欢迎了解一下。"));
                offered.add(item("3", "热情", "你好呀！期待与你共事～"));
                o.add("NewItems", offered);
                return Reply.ok(o);
        }
    }

    private static JsonObject item(String id, String tag, String content) {
        JsonObject i = new JsonObject();
        i.addProperty("Id", id);
        i.addProperty("Tag", tag);
        i.addProperty("Content", content);
        return i;
    }

    private interface MeHandler {
        Object handle(JsonObject me) throws Exception;
    }

    private static Object withMe(Req q, MeHandler h) throws Exception {
        JsonObject me = q.account();
        return me == null ? Reply.notLoggedIn() : h.handle(me);
    }

    private static String key(JsonObject me, String userId) {
        return Store.str(me, "EntSN") + ":" + userId;
    }

    private static JsonObject row(Req q, String table, JsonObject me) {
        JsonObject o = new JsonObject();
        o.addProperty("EntSN", Store.str(me, "EntSN"));
        return q.store().insert(table, o);
    }

    private static List<JsonObject> mine(Req q, String table, JsonObject me) {
        return q.store().where(table, "EntSN", Store.str(me, "EntSN"));
    }
}
