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
        r.on("/IM/GetIMCount.ashx", ChatEndpoints::imCount);
        r.on("/IM/GetIMCount1.ashx", q -> q.withMe(me -> {
            JsonObject o = new JsonObject();
            o.addProperty("Total", quota(me));
            o.addProperty("Free", chatsLeft(q, me));
            o.addProperty("Info", "今日可发起 " + quota(me) + " 次沟通");
            return Reply.ok(o);
        }));
        r.on("/IM/GetIMTodayCount.ashx", q -> q.withMe(me -> Reply.ok(today(q, me).size())));
        r.on("/IM/Top.ashx?Action=add", q -> q.withMe(me -> {
            q.store().remove("imTops", "Key", key(me, q.p("userId")));
            row(q, "imTops", me).addProperty("Key", key(me, q.p("userId")));
            return Reply.ok();
        }));
        r.on("/IM/Top.ashx?Action=cancel", q -> q.withMe(me -> {
            q.store().remove("imTops", "Key", key(me, q.p("userId")));
            return Reply.ok();
        }));
        r.on("/IM/Top.ashx?Action=list", q -> q.withMe(me -> {
            JsonArray ids = new JsonArray();
            for (JsonObject t : q.mine("imTops", me)) ids.add(Store.str(t, "Key").substring(Store.str(me, "EntSN").length() + 1));
            return Reply.ok(ids);
        }));
        // The company's WeChat id is its contact field (GET_COMPANY_INFO "WeChat"); agreeing to an exchange keeps the typed one.
        r.on("/IM/WeiChat.ashx?Action=get", q -> q.withMe(me -> Reply.ok(Store.str(info(me), "WeChat"))));
        r.on("/IM/WeiChat.ashx?Action=agree", q -> q.withMe(me -> {
            if (q.p("wx").trim().isEmpty()) return Reply.fail("请输入微信号");
            JsonObject row = row(q, "weiChatAnswers", me);
            row.addProperty("RequestId", q.p("requestId"));
            row.addProperty("Action", 2);
            row.addProperty("Wx", q.p("wx"));
            info(me).addProperty("WeChat", q.p("wx"));
            return Reply.ok();
        }));
        r.on("/IM/WeiChat.ashx?Action=refuse", q -> q.withMe(me -> {
            JsonObject row = row(q, "weiChatAnswers", me);
            row.addProperty("RequestId", q.p("requestId"));
            row.addProperty("Action", 3);
            return Reply.ok();
        }));
        r.on("/IM/Recommend.ashx", q -> q.withMe(me -> {
            JsonObject row = row(q, "recommendAnswers", me);
            row.addProperty("Id", q.p("id"));
            row.addProperty("Answer", q.p("Action"));
            return Reply.ok();
        }));
        r.on("/IM/QuickMessage.ashx", ChatEndpoints::quick);
        r.on("/IM/AutoReply.ashx", ChatEndpoints::autoReply);
        r.on("/IM/EntAutoResponse.ashx?Action=get", q -> q.withMe(me -> {
            JsonObject o = new JsonObject();
            JsonObject s = q.store().find("entAutoResponses", "EntSN", Store.str(me, "EntSN"));
            o.addProperty("IsOpen", s != null && s.get("IsOpen").getAsBoolean());
            o.addProperty("Content", s == null ? "" : Store.str(s, "Content"));
            return Reply.ok(o);
        }));
        r.on("/IM/EntAutoResponse.ashx?Action=set", q -> q.withMe(me -> {
            if (q.b("isOpen") && q.p("content").trim().isEmpty()) return Reply.fail("请输入自动回复内容");
            if (q.p("content").length() > 50) return Reply.fail("自动回复内容不能超过50字");
            q.store().remove("entAutoResponses", "EntSN", Store.str(me, "EntSN"));
            JsonObject s = row(q, "entAutoResponses", me);
            s.addProperty("IsOpen", q.b("isOpen"));
            s.addProperty("Content", q.p("content"));
            return Reply.ok();
        }));
        r.on("/IM/Report.ashx?Action=add", q -> q.withMe(me -> {
            if (q.p("lx").isEmpty() || q.p("content").trim().isEmpty()) return Reply.fail("请选择举报类型并填写理由");
            JsonObject rep = row(q, "imReports", me);
            JsonObject jw = q.store().find("resumes", "Jw_SN", q.p("jwSn"));
            rep.addProperty("id", q.store().nextId("imReports"));
            rep.addProperty("Ent_SN", Store.num(me, "EntSN"));
            rep.addProperty("Ent_Name", me.has("Info") ? Store.str(me.getAsJsonObject("Info"), "Ent_Name") : "");
            rep.addProperty("Jw_SN", q.i("jwSn", 0));
            rep.addProperty("Jw_Name", jw == null ? "" : Store.str(jw, "Jw_Name"));
            rep.addProperty("lx", q.p("lx"));
            rep.addProperty("Content", q.p("content"));
            rep.addProperty("MsgId", q.p("msgId"));
            rep.addProperty("postdate", Store.now());
            rep.addProperty("showstate", "待处理");
            rep.addProperty("state", false);
            rep.addProperty("reply", "");
            return Reply.okMsg("举报成功", null);
        }));
        r.on("/IM/Report.ashx?Action=list", q -> q.withMe(me -> {
            List<JsonObject> list = q.mine("imReports", me);
            List<JsonObject> page = new ArrayList<>();
            int from = (q.page() - 1) * q.pageSize();
            for (int i = list.size() - 1 - from; i >= 0 && page.size() < q.pageSize(); i--) page.add(list.get(i));
            return Reply.ok(page);
        }));
        r.on("/IM/InterestList.ashx", q -> q.withMe(me -> Reply.ok(q.mine("imInterests", me))));
        r.on("/IM/RecommendList.ashx", q -> q.withMe(me -> {
            // A recommendation the company refused is not offered again.
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : q.mine("imRecommends", me)) {
                boolean refused = false;
                for (JsonObject a : q.mine("recommendAnswers", me)) {
                    refused |= Store.str(a, "Id").equals(Store.str(x, "Id")) && "refuse".equals(Store.str(a, "Answer"));
                }
                if (!refused) out.add(x);
            }
            return Reply.ok(out);
        }));
        r.on("/IM/Other.ashx", q -> q.withMe(me -> {
            // The phone travels DES-encrypted.
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : q.store().table("imOthers")) {
                JsonObject c = o.deepCopy();
                c.addProperty("phone", Crypto.desEncrypt(Store.str(o, "phone")));
                out.add(c);
            }
            return Reply.ok(out);
        }));
        service(r);
        r.on("/IM/SendJobs.ashx", q -> q.withMe(me -> {
            List<JsonObject> jobs = new ArrayList<>();
            for (JsonObject j : q.store().where("jobs", "EntSN", Store.str(me, "EntSN"))) {
                if (!"1".equals(Store.str(j, "State"))) continue;
                JsonObject o = new JsonObject();
                for (String f : new String[]{"Job_SN", "Job_Name", "JobCategory", "Workplace", "Expr", "Learn", "Money", "JobPublishDate"}) {
                    o.addProperty(f, Store.str(j, f));
                }
                o.addProperty("Job_Kind", Store.str(j, "JobKind"));
                o.addProperty("EntName", Store.str(info(me), "Ent_Name"));
                o.addProperty("Ent_Contact_People", Store.str(info(me), "Ent_Contact_People"));
                o.addProperty("Position", Store.str(info(me), "EntContactTitle"));
                jobs.add(o);
            }
            return Reply.ok(jobs);
        }));
    }

    /** Daily chat quota: a new candidate takes one chat; again the same candidate today is free. */
    private static Object imCount(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        List<JsonObject> today = today(q, me);
        for (JsonObject c : today) if (Store.str(c, "JwSN").equals(q.p("jwsn"))) return Reply.ok(true);
        if (today.size() >= quota(me)) {
            // A member is sent to the chat-card product (Data false); others get the reason.
            return me.has("Vip") && me.get("Vip").getAsBoolean() ? Reply.ok(false) : Reply.fail("今日沟通次数已用完");
        }
        JsonObject c = row(q, "imChats", me);
        c.addProperty("JwSN", q.p("jwsn"));
        c.addProperty("JobSN", q.p("jobsn"));
        c.addProperty("ResSN", q.p("ressn"));
        c.addProperty("Date", Store.now().substring(0, 10));
        return Reply.ok(true);
    }

    static int quota(JsonObject me) {
        return me.has("ImQuota") ? me.get("ImQuota").getAsInt() : 20;
    }

    /** New candidates the company may still chat with today. */
    static int chatsLeft(Req q, JsonObject me) {
        return Math.max(0, quota(me) - today(q, me).size());
    }

    private static List<JsonObject> today(Req q, JsonObject me) {
        List<JsonObject> out = new ArrayList<>();
        String day = Store.now().substring(0, 10);
        for (JsonObject c : q.mine("imChats", me)) if (day.equals(Store.str(c, "Date"))) out.add(c);
        return out;
    }

    /** The service bot: question types, questions by type or keyword, answers, the human agent. */
    private static void service(Router r) {
        r.on("/IM/Service/Welcome.ashx", q -> q.withMe(me -> {
            JsonObject o = new JsonObject();
            o.addProperty("Content", "您好，我是智能客服，请问有什么可以帮您？");
            return Reply.ok(o);
        }));
        r.on("/IM/Service/QuestionTypeList.ashx", q -> q.withMe(me -> Reply.ok(q.store().table("serviceQuestionTypes"))));
        r.on("/IM/Service/Question.ashx", q -> q.withMe(me -> {
            String type = q.p("type");
            String keyword = q.p("keyword").trim();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : q.store().table("serviceQuestions")) {
                if (!type.isEmpty() && !type.equals(Store.str(x, "QuestionType"))) continue;
                if (!keyword.isEmpty() && !Store.str(x, "Question").contains(keyword)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("Id", Store.num(x, "Id"));
                o.addProperty("Question", Store.str(x, "Question"));
                o.addProperty("QuestionType", Store.str(x, "QuestionType"));
                out.add(o);
            }
            return Reply.ok(out);
        }));
        r.on("/IM/Service/Answer.ashx", q -> q.withMe(me -> {
            JsonObject x = q.store().find("serviceQuestions", "Id", q.p("id"));
            if (x == null) return Reply.fail("暂无相关问答，请转人工");
            JsonObject a = new JsonObject();
            a.addProperty("Id", Store.num(x, "Id"));
            a.addProperty("Answer", Store.str(x, "Answer"));
            a.addProperty("Html", Store.str(x, "Answer"));
            JsonArray info = new JsonArray();
            info.add(a);
            JsonObject o = new JsonObject();
            o.addProperty("AnswerType", 1);
            o.add("Info", info);
            return Reply.ok(o);
        }));
        r.on("/IM/Service/Customer.ashx", q -> q.withMe(me -> {
            List<JsonObject> agents = q.store().table("serviceAgents");
            if (agents.isEmpty()) return Reply.fail("客服不在线，请稍后再试");
            return Reply.ok(agents.get(0));
        }));
        r.on("/IM/Service/GoCustomer.ashx", q -> q.withMe(me -> {
            List<JsonObject> agents = q.store().table("serviceAgents");
            if (agents.isEmpty()) return Reply.fail("客服不在线，请稍后再试");
            JsonObject t = row(q, "serviceTransfers", me);
            t.addProperty("UserId", q.json().has("UserId") ? q.json().get("UserId").getAsString() : q.p("userId"));
            t.add("Msg", q.json().has("Msg") ? q.json().get("Msg") : new JsonArray());
            t.addProperty("Agent", Store.str(agents.get(0), "UserId"));
            return Reply.ok();
        }));
        r.on("/IM/FriendNotifyLog.ashx", q -> q.withMe(me -> {
            List<JsonObject> all = q.store().where("imFriendNotices", "userId", q.p("userId"));
            List<JsonObject> page = new ArrayList<>();
            int from = (q.page() - 1) * q.pageSize();
            for (int i = from; i < all.size() && page.size() < q.pageSize(); i++) page.add(all.get(i));
            return Reply.ok(page);
        }));
    }

    /** Quick messages of the account: list (pinned first), add, modify, delete, top; at most 10. */
    private static Object quick(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        List<JsonObject> mine = q.mine("quickMessages", me);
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
                m.addProperty("id", String.valueOf(q.store().nextId("quickMessages")));
                m.addProperty("content", q.p("content"));
                return Reply.ok();
            default:
                JsonObject found = null;
                for (JsonObject x : mine) if (Store.str(x, "id").equals(q.p("id"))) found = x;
                if (found == null) return Reply.fail("常用语不存在");
                if ("modify".equalsIgnoreCase(q.p("Action"))) {
                    if (q.p("content").trim().isEmpty()) return Reply.fail("常用语不能为空");
                    found.addProperty("content", q.p("content"));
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

    private static JsonObject info(JsonObject me) {
        if (!me.has("Info") || !me.get("Info").isJsonObject()) me.add("Info", new JsonObject());
        return me.getAsJsonObject("Info");
    }

    private static String key(JsonObject me, String userId) {
        return Store.str(me, "EntSN") + ":" + userId;
    }

    private static JsonObject row(Req q, String table, JsonObject me) {
        JsonObject o = new JsonObject();
        o.addProperty("EntSN", Store.str(me, "EntSN"));
        return q.store().insert(table, o);
    }

}
