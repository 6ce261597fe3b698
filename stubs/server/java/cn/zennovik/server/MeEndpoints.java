// Server stand-in (test code): the me tab: products and VIP, coupons, missions, sign-in, feedback, QR, settings.
// Tables (seed-me.json): products (+ seed.json's), productCategories {Category, Title, Desc, Intro [, VIP counts]},
// coupons {Id, EntSN, Title, Desc, Expire, Remark, ScopeOfApplication, Category ("" = any product), Amount, IsUsed,
// IsExpired}, vipRights {Type 1 account / 2 tools, Right, ...}, points {EntSN, Integral (+/-), Info, Date},
// signIns {EntSN, Date}, signRemind, missions, missionClaims, mallGifts, giftExchanges, entQuestions, feedbackTypes,
// feedbacks, inviteRegisters, notifySettings, contracts {EntSN, OrderID, Pics, Confirmed}, marketSalaries.
// Orders: the stand-in never marks one paid (StubServer.setPaid from tests only); a paid zpmembervip order makes
// the account a VIP member (the rights page and AccountInfo's IsZPVipMember) until its time + Days.
package cn.zennovik.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class MeEndpoints {
    private MeEndpoints() {
    }

    static final String VIP = "zpmembervip";
    /** Points for the 1st..7th day of a sign-in streak (the 7th counts double). */
    private static final int[] SIGN_POINTS = {5, 5, 5, 10, 10, 10, 20};

    static void register(Router r) {
        r.on("/Ent/GetProductList.ashx", MeEndpoints::products);
        r.on("/Ent/GetProductCouponNoUse.ashx?Action=no_use", MeEndpoints::usableCoupons);
        r.on("/Ent/GetProductCouponNoUse.ashx?Action=list", MeEndpoints::coupons);
        r.on("/Ent/GetProductPay.ashx?Action=addorder", MeEndpoints::addOrder);
        r.on("/Ent/ZhiPinMember/GetMemberRight.ashx", MeEndpoints::memberRights);
        r.on("/Ent/GetVipUsedHistory.ashx", MeEndpoints::vipUsage);
        r.on("/Ent/GetSigninfo.ashx?action=getsignininfo", q -> signInfo(q, false));
        r.on("/Ent/GetSigninfo.ashx?action=signin", q -> signInfo(q, true));
        r.on("/Ent/GetSigninfo.ashx?action=setisremind", MeEndpoints::setRemind);
        r.on("/Ent/GetMissionUrl.ashx?action=getlist", MeEndpoints::missions);
        r.on("/Ent/GetMissionUrl.ashx?action=finishtask", MeEndpoints::claimMission);
        r.on("/Ent/GetMissionUrl.ashx?action=getgiftlist", MeEndpoints::gifts);
        r.on("/Ent/GetMissionUrl.ashx?action=giftexchange", MeEndpoints::exchange);
        r.on("/Ent/GetMissionUrl.ashx?action=getgiftconsumelist", MeEndpoints::exchanges);
        r.on("/Ent/MyEntQuestionList.ashx", MeEndpoints::questions);
        r.on("/Ent/EntAnswer.ashx", MeEndpoints::answer);
        r.on("/Ent/Handle.ashx?Action=get_feedback_type", q -> Reply.ok(q.store().table("feedbackTypes")));
        r.on("/Ent/Handle.ashx?Action=jw_feedback", MeEndpoints::feedback);
        r.on("/Ent/Handle.ashx?Action=get_feedback_list", MeEndpoints::feedbacks);
        r.on("/web/feedback/ent/Detail.aspx", MeEndpoints::feedbackDetail);
        r.on("/Ent/EntInviteRegister.ashx?Action=init", MeEndpoints::invites);
        r.on("/ent/SettingInfo/GetData.ashx", MeEndpoints::notifySetting);
        r.on("/ent/SettingInfo/Update.ashx", MeEndpoints::updateNotifySetting);
        r.on("/Ent/EntContract.ashx?Action=GetCode", MeEndpoints::contractCode);
        r.on("/Ent/EntContract.ashx?Action=Confirm", MeEndpoints::confirmContract);
        r.on("/Ent/JobSuggest.ashx", MeEndpoints::jobSuggest);
        r.on("/Ent/GetUnreadResumeSetRead.ashx", MeEndpoints::setResumesRead);
    }

    private static String ent(JsonObject me) {
        return Store.str(me, "EntSN");
    }

    // ---- products, coupons, orders

    private static JsonObject product(Req q, String sign) {
        return sign.isEmpty() ? null : q.store().find("products", "Sign", sign);
    }

    /** A product row as the app's ProductItem (seed.json's rows give Name/Price/Days). */
    private static JsonObject item(Req q, JsonObject p) {
        JsonObject cat = q.store().find("productCategories", "Category", Store.str(p, "Category"));
        JsonObject o = new JsonObject();
        o.addProperty("Sign", Store.str(p, "Sign"));
        o.addProperty("Title", p.has("Title") ? Store.str(p, "Title") : Store.str(p, "Name"));
        o.addProperty("Desc", p.has("Desc") ? Store.str(p, "Desc") : Store.str(cat, "Desc"));
        o.addProperty("Intro", Store.str(cat, "Intro"));
        o.addProperty("NewPrice", price(p));
        o.addProperty("OldPrice", p.has("OldPrice") ? Double.parseDouble(Store.str(p, "OldPrice")) : 0);
        o.addProperty("Unit", p.has("Unit") ? Store.str(p, "Unit") : Store.num(p, "Days") >= 365 ? "年" : "天");
        o.addProperty("Count", Store.num(p, "Count"));
        for (String f : new String[]{"IMCount", "ViewContactCount", "JobCount", "SendInviteCount"}) {
            o.addProperty(f, Store.num(p.has(f) ? p : cat, f));
        }
        return o;
    }

    private static double price(JsonObject p) {
        return Double.parseDouble(Store.str(p, p.has("NewPrice") ? "NewPrice" : "Price"));
    }

    /** zpmembervip: the VIP product itself; other categories: the page with its products. */
    private static Object products(Req q) {
        String category = q.p("Category");
        List<JsonObject> rows = category.isEmpty() ? new ArrayList<>() : q.store().where("products", "Category", category);
        if (rows.isEmpty()) return Reply.fail("该产品已下架");
        if (VIP.equals(category)) return Reply.ok(item(q, rows.get(0)));
        JsonObject cat = q.store().find("productCategories", "Category", category);
        JsonArray list = new JsonArray();
        for (JsonObject p : rows) list.add(item(q, p));
        JsonObject o = new JsonObject();
        o.addProperty("Title", Store.str(cat, "Title"));
        o.addProperty("Desc", Store.str(cat, "Desc"));
        o.addProperty("Intro", Store.str(cat, "Intro"));
        o.add("ProductList", list);
        return Reply.ok(o);
    }

    /** A coupon may pay for the product: the company's, not used, not expired, for its category or any. */
    private static boolean usable(JsonObject c, JsonObject product) {
        String scope = Store.str(c, "Category");
        return !"true".equals(Store.str(c, "IsUsed")) && !"true".equals(Store.str(c, "IsExpired"))
                && (scope.isEmpty() || scope.equals(Store.str(product, "Category")));
    }

    private static Object usableCoupons(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject product = product(q, q.p("Sign"));
        if (product == null) return Reply.fail("该产品已下架");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : q.mine("coupons", me)) if (usable(c, product)) rows.add(c);
        return Reply.ok(Reply.list(rows, rows.size()));
    }

    private static Object coupons(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        return Reply.ok(Reply.page(q.mine("coupons", me), q.page(), q.pageSize()));
    }

    /** An unpaid order for the product, less the chosen coupon; the pay step (the app's) never pays it here. */
    private static Object addOrder(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject product = product(q, q.p("Sign"));
        if (product == null) return Reply.fail("该产品已下架");
        double amount = price(product);
        String couponId = q.p("couponId");
        if (!couponId.isEmpty() && !"0".equals(couponId)) {
            JsonObject c = q.store().find("coupons", "Id", couponId);
            if (c == null || !ent(me).equals(ent(c)) || !usable(c, product)) return Reply.fail("该抵用券不可用");
            amount = Math.max(0, amount - Store.num(c, "Amount"));
        }
        JsonObject order = q.store().newOrder(me, Store.str(product, "Sign"), String.format("%.2f", amount), q.p("PayType"));
        order.addProperty("CouponId", couponId);
        order.addProperty("Days", Store.num(product, "Days"));
        String num = Store.str(order, "OrderNum");
        JsonObject r = new JsonObject();
        r.addProperty("OrderNum", num);
        r.addProperty("ProName", Store.str(item(q, product), "Title"));
        r.addProperty("Pay", String.format("%.2f", amount));
        r.addProperty("RETURNCALL_URL", q.url("/pay/notify"));
        // The appid is a fixed value and prepayid and noncestr both reuse the order number, so no
        // WeChat Pay request is made here. In WeChat Pay, the prepay id comes from its unified
        // order API.
        r.addProperty("appid", "wx0000000000000000");
        r.addProperty("prepayid", num);
        r.addProperty("packagevalue", "Sign=WXPay");
        r.addProperty("noncestr", num);
        r.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        return Reply.ok(r);
    }

    /** Expiry of the account's VIP membership from its paid zpmembervip orders ("" = not a VIP member). */
    private static String vipExpire(Store s, JsonObject me) {
        LocalDateTime end = null;
        for (JsonObject o : s.where("orders", "EntSN", ent(me))) {
            if (!VIP.equals(Store.str(o, "Sign")) || !s.isPaid(Store.str(o, "OrderNum"))) continue;
            LocalDateTime from = LocalDateTime.parse(Store.str(o, "Time"), Store.TIME);
            if (end != null && end.isAfter(from)) from = end;
            end = from.plusDays(Math.max(1, Store.num(o, "Days")));
        }
        return end == null || end.isBefore(LocalDateTime.now()) ? "" : end.toLocalDate().toString();
    }

    // ---- VIP rights and usage

    private static Object memberRights(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        String expire = vipExpire(q.store(), me);
        JsonObject info = new JsonObject();
        info.addProperty("IsZPMember", "true".equals(Store.str(me.getAsJsonObject("Info"), "IsZPMember")));
        info.addProperty("IsZPMemberVIP", !expire.isEmpty());
        info.addProperty("ZPVIPExpire", expire);
        JsonObject o = new JsonObject();
        o.add("Info", info);
        JsonArray rights = new JsonArray();
        for (JsonObject r : q.store().where("vipRights", "Type", q.p("Type"))) {
            JsonObject row = r.deepCopy();
            row.addProperty("RestInfo", restInfo(q, me, Store.str(r, "Right")));
            rights.add(row);
        }
        o.add("RightList", rights);
        return Reply.ok(o);
    }

    /** What is left of a right (jobs, chats, resumes, refreshes), counted by the endpoints that use it up. */
    private static String restInfo(Req q, JsonObject me, String right) {
        switch (right) {
            case "jobs":
                long limit = ManageEndpoints.jobLimit(me);
                return "剩余 " + Math.max(0, limit - ManageEndpoints.openJobs(q, me)) + "/" + limit + " 个";
            case "chats":
                return "剩余 " + ChatEndpoints.chatsLeft(q, me) + "/" + ChatEndpoints.quota(me) + " 次";
            case "resumes":
                return "剩余 " + SearchEndpoints.linksLeft(q.store(), me) + " 份";
            default:
                return "剩余 " + ManageEndpoints.refreshesLeft(q, me) + " 次";
        }
    }

    private static Object vipUsage(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        // Each use the stand-in records: a résumé contact opened (SearchEndpoints.contact); refresh points have no use.
        List<JsonObject> rows = new ArrayList<>();
        JsonObject right = q.store().find("vipRights", "Category", q.p("Category"));
        if (right != null && "resumes".equals(Store.str(right, "Right"))) {
            for (JsonObject l : q.mine("resumeLinks", me)) {
                JsonObject u = new JsonObject();
                u.addProperty("Category", Store.str(right, "Category"));
                u.addProperty("UsedTime", Store.str(l, "Time"));
                u.addProperty("Icon", Store.str(right, "IconUrl"));
                rows.add(u);
            }
        }
        rows.sort((a, b) -> Store.str(b, "UsedTime").compareTo(Store.str(a, "UsedTime")));
        return Reply.ok(Reply.page(rows, q.i("page", 1), q.i("pagecount", 10)));
    }

    // ---- points, sign-in, missions, mall

    private static long points(Req q, JsonObject me) {
        long n = 0;
        for (JsonObject p : q.mine("points", me)) n += Store.num(p, "Integral");
        return n;
    }

    private static void addPoints(Req q, JsonObject me, long integral, String info) {
        JsonObject p = new JsonObject();
        p.addProperty("EntSN", ent(me));
        p.addProperty("Integral", integral);
        p.addProperty("Info", info);
        p.addProperty("Date", Store.now());
        q.store().insert("points", p);
    }

    /** Days signed in a row, ending today or (not yet signed today) yesterday. */
    private static int streak(Set<String> days) {
        LocalDate d = LocalDate.now();
        if (!days.contains(d.toString())) d = d.minusDays(1);
        int n = 0;
        while (days.contains(d.toString())) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    /** SignInInfo and SignInListData in one answer; signin adds today (once a day) and its points. */
    private static Object signInfo(Req q, boolean signIn) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        Set<String> days = new HashSet<>();
        for (JsonObject s : q.mine("signIns", me)) days.add(Store.str(s, "Date"));
        String today = LocalDate.now().toString();
        if (signIn) {
            if (days.contains(today)) return Reply.fail("今日已签到了，明天再来吧");
            JsonObject s = new JsonObject();
            s.addProperty("EntSN", ent(me));
            s.addProperty("Date", today);
            q.store().insert("signIns", s);
            days.add(today);
            addPoints(q, me, SIGN_POINTS[(streak(days) - 1) % 7], "签到");
        }
        int count = streak(days);
        int inWeek = count == 0 ? 0 : (count - 1) % 7 + 1;
        JsonArray week = new JsonArray();
        for (int day = 1; day <= 7; day++) {
            JsonObject d = new JsonObject();
            d.addProperty("Day", day);
            d.addProperty("Integral", SIGN_POINTS[day - 1]);
            d.addProperty("IsDouble", day == 7);
            d.addProperty("IsSignIn", day <= inWeek);
            week.add(d);
        }
        JsonObject remind = q.store().find("signRemind", "EntSN", ent(me));
        JsonObject o = new JsonObject();
        o.addProperty("SignInCount", count);
        o.addProperty("SignInDate", today);
        o.addProperty("IsSignIn", days.contains(today));
        o.addProperty("IsRemind", remind != null && "true".equals(Store.str(remind, "IsRemind")));
        o.addProperty("TotalIntegral", points(q, me));
        o.add("SignData", week);
        return signIn ? Reply.okMsg("签到成功", o) : Reply.ok(o);
    }

    private static Object setRemind(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject remind = q.store().find("signRemind", "EntSN", ent(me));
        if (remind == null) {
            remind = new JsonObject();
            remind.addProperty("EntSN", ent(me));
            q.store().insert("signRemind", remind);
        }
        remind.addProperty("IsRemind", q.b("isremind"));
        return Reply.ok();
    }

    /** Whether a newbie task's work is done on the account; daily tasks are counted on the device. */
    private static boolean done(Req q, JsonObject me, int taskId) {
        JsonObject info = me.getAsJsonObject("Info");
        switch (taskId) {
            case 1: return !Store.str(info, "Ent_Logo").isEmpty();
            case 2: return "审核通过".equals(Store.str(info, "LicenseStatus"));
            case 6: return !Store.str(info, "Ent_Contact_People").isEmpty();
            case 8: return !q.mine("jobs", me).isEmpty();
            case 10: return "true".equals(Store.str(info, "HasBindWx"));
            default: return false;
        }
    }

    private static boolean claimed(Req q, JsonObject me, JsonObject task) {
        boolean daily = Store.num(task, "TaskType") == 2;
        for (JsonObject c : q.mine("missionClaims", me)) {
            if (Store.num(c, "TaskId") == Store.num(task, "TaskId")
                    && (!daily || Store.str(c, "Date").equals(LocalDate.now().toString()))) return true;
        }
        return false;
    }

    /** TaskStatus 0 to do, 1 reward to claim, 2 claimed (daily tasks: today). */
    private static Object missions(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonArray newTask = new JsonArray();
        JsonArray dayTask = new JsonArray();
        for (JsonObject t : q.store().table("missions")) {
            JsonObject o = t.deepCopy();
            int id = (int) Store.num(t, "TaskId");
            boolean daily = Store.num(t, "TaskType") == 2;
            int status = claimed(q, me, t) ? 2 : !daily && done(q, me, id) ? 1 : 0;
            o.addProperty("TaskStatus", status);
            o.addProperty("FinishNum", status == 0 ? 0 : Store.num(t, "TotalNum"));
            if (daily) dayTask.add(o);
            else if (status != 2) newTask.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("NewTask", newTask);
        o.add("DayTask", dayTask);
        return Reply.ok(o);
    }

    /** Claims a task's points: a newbie task once its work is done; a daily task once a day. */
    private static Object claimMission(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject task = q.store().find("missions", "TaskId", q.p("taskId"));
        if (task == null) return Reply.fail("任务不存在");
        if (claimed(q, me, task)) return Reply.fail("奖励已领取");
        if (Store.num(task, "TaskType") != 2 && !done(q, me, (int) Store.num(task, "TaskId"))) return Reply.fail("任务还未完成");
        JsonObject c = new JsonObject();
        c.addProperty("EntSN", ent(me));
        c.addProperty("TaskId", Store.num(task, "TaskId"));
        c.addProperty("Date", LocalDate.now().toString());
        q.store().insert("missionClaims", c);
        addPoints(q, me, Store.num(task, "Integral"), Store.str(task, "TaskName"));
        return Reply.okMsg("领取成功，积分+" + Store.num(task, "Integral"), null);
    }

    private static Object gifts(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject o = new JsonObject();
        o.addProperty("Total", points(q, me));
        o.add("List", Reply.tree(q.store().table("mallGifts")));
        return Reply.ok(o);
    }

    private static Object exchange(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject gift = q.store().find("mallGifts", "Id", q.p("id"));
        if (gift == null) return Reply.fail("该商品已下架");
        long cost = Store.num(gift, "Integral");
        if (points(q, me) < cost) return Reply.fail("积分不足");
        addPoints(q, me, -cost, "兑换" + Store.str(gift, "Name"));
        JsonObject e = new JsonObject();
        e.addProperty("Id", q.store().nextId("giftExchanges"));
        e.addProperty("EntSN", ent(me));
        e.addProperty("Name", Store.str(gift, "Name"));
        e.addProperty("Integral", String.valueOf(cost));
        e.addProperty("Info", Store.str(gift, "Info"));
        e.addProperty("Date", Store.now());
        q.store().insert("giftExchanges", e);
        return Reply.okMsg("兑换成功", null);
    }

    private static Object exchanges(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        List<JsonObject> rows = new ArrayList<>(q.mine("giftExchanges", me));
        rows.sort((a, b) -> Long.compare(Store.num(b, "Id"), Store.num(a, "Id")));
        return Reply.ok(rows);
    }

    // ---- job-seekers' questions

    private static Object questions(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        List<JsonObject> rows = new ArrayList<>(q.mine("entQuestions", me));
        rows.sort((a, b) -> Store.str(b, "postdate1").compareTo(Store.str(a, "postdate1")));
        return Reply.ok(Reply.page(rows, q.page(), q.pageSize()));
    }

    /** The answer is shown at once (the stand-in passes its review: estate 1). */
    private static Object answer(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject question = q.store().find("entQuestions", "id", q.p("id"));
        if (question == null || !ent(me).equals(ent(question))) return Reply.fail("该问题不存在");
        String text = q.p("Answer").trim();
        if (text.isEmpty()) return Reply.fail("请输入你要回复的内容");
        if (text.length() > 100) return Reply.fail("回复内容不能超过100字");
        question.addProperty("answer1", text);
        question.addProperty("answerdate", Store.now());
        question.addProperty("estate", 1);
        return Reply.ok();
    }

    // ---- feedback

    private static Object feedback(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject type = q.store().find("feedbackTypes", "Code", q.p("CategoryCode"));
        if (type == null) return Reply.fail("请选择反馈类型");
        String content = q.p("Content").trim();
        if (content.isEmpty()) return Reply.fail("请输入反馈内容");
        JsonObject f = new JsonObject();
        f.addProperty("id", q.store().nextId("feedbacks"));
        f.addProperty("EntSN", ent(me));
        f.addProperty("CategoryCode", Store.str(type, "Code"));
        f.addProperty("CategoryStr", Store.str(type, "Name"));
        f.addProperty("Content", content);
        f.addProperty("CreateTime", Store.now());
        f.addProperty("CreateTimeStr", Store.now().substring(0, 10));
        f.addProperty("Reply", "");
        q.store().insert("feedbacks", f);
        return Reply.ok();
    }

    private static Object feedbacks(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        List<JsonObject> rows = new ArrayList<>(q.mine("feedbacks", me));
        rows.sort((a, b) -> Store.str(b, "CreateTime").compareTo(Store.str(a, "CreateTime")));
        return Reply.ok(rows);
    }

    /** The detail page of one feedback with the reply (web page of the history list). */
    private static Object feedbackDetail(Req q) {
        JsonObject f = q.store().find("feedbacks", "id", q.p("id"));
        if (f == null) return Reply.html("<html><body>反馈不存在</body></html>");
        String reply = Store.str(f, "Reply");
        return Reply.html("<html><head><title>反馈详情</title></head><body><p>" + WebEndpoints.esc(Store.str(f, "Content"))
                + "</p><p>回复：" + (reply.isEmpty() ? "暂无回复" : WebEndpoints.esc(reply)) + "</p></body></html>");
    }

    // ---- invite-to-register rewards

    /** One red packet per invited company (5 in all): 0 still to earn, 1 to claim, 2 claimed. */
    private static Object invites(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        List<JsonObject> rows = q.mine("inviteRegisters", me);
        JsonArray red = new JsonArray();
        long money = 0;
        for (int i = 0; i < 5; i++) {
            JsonObject r = new JsonObject();
            int state = 0;
            if (i < rows.size()) {
                boolean claimed = "true".equals(Store.str(rows.get(i), "Claimed"));
                state = claimed ? 2 : 1;
                if (claimed) money += Store.num(rows.get(i), "Money");
            }
            r.addProperty("State", state);
            red.add(r);
        }
        JsonObject o = new JsonObject();
        o.add("RedList", red);
        o.addProperty("ShareUrl", q.url("/web/ent/InviteRegister.aspx?entsn=" + ent(me)));
        o.addProperty("ShareTitle", "邀请好友企业注册，领现金红包");
        o.addProperty("ShareInfo", Store.str(me.getAsJsonObject("Info"), "Ent_Name") + "邀请您注册招聘");
        o.addProperty("TotalMoney", String.valueOf(money));
        o.addProperty("InviteCount", rows.size());
        return Reply.ok(o);
    }

    // ---- notification settings

    private static JsonObject notifyRow(Req q, JsonObject me) {
        JsonObject row = q.store().find("notifySettings", "EntSN", ent(me));
        if (row == null) {
            row = new JsonObject();
            row.addProperty("EntSN", ent(me));
            row.addProperty("IsPushActivityMessage", true);
            q.store().insert("notifySettings", row);
        }
        return row;
    }

    private static Object notifySetting(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject o = new JsonObject();
        o.add("IsPushActivityMessage", notifyRow(q, me).get("IsPushActivityMessage"));
        return Reply.ok(o);
    }

    private static Object updateNotifySetting(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        if (!q.has("IsPushActivityMessage")) return Reply.fail("参数错误");
        notifyRow(q, me).addProperty("IsPushActivityMessage", q.b("IsPushActivityMessage"));
        return notifySetting(q);
    }

    // ---- recruitment contract: GET_ACCOUNTINFO shows it (addMeInfo) until confirmed

    /**
     * Adds the me tab's parts to the account's AccountInfo: the invite-to-register campaign (always on here), the VIP
     * membership of its paid orders, the account's QR (its job-fair sign-in link) and OrderID, ShowContract,
     * ShowContractPics of an unconfirmed contract.
     */
    static void addMeInfo(JsonObject account, JsonObject info) {
        info.addProperty("IsShowEntInviteRegister", true);
        info.addProperty("IsZPVipMember", !vipExpire(Store.get(), account).isEmpty());
        info.addProperty("QrUrl", System.getProperty("app.server", "") + "/web/JobFairs/Sign.aspx?entsn=" + ent(account));
        for (JsonObject c : Store.get().where("contracts", "EntSN", ent(account))) {
            if ("true".equals(Store.str(c, "Confirmed"))) continue;
            info.addProperty("OrderID", Store.str(c, "OrderID"));
            info.addProperty("ShowContract", true);
            info.addProperty("ShowContractPics", Store.str(c, "Pics"));
            return;
        }
    }

    private static String contactMobile(JsonObject me) {
        return Store.str(me.getAsJsonObject("Info"), "Ent_Contact_Moblie");
    }

    private static Object contractCode(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        String mobile = q.des("Mobile");
        if (mobile.isEmpty() || !mobile.equals(contactMobile(me))) return Reply.fail("请使用企业联系人手机号");
        q.store().sendCode(mobile);
        return Reply.okMsg("验证码已发送", null);
    }

    private static Object confirmContract(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject contract = null;
        for (JsonObject c : q.mine("contracts", me)) if (Store.str(c, "OrderID").equals(q.p("OrderID"))) contract = c;
        if (contract == null) return Reply.fail("合同不存在");
        String mobile = q.des("Mobile");
        if (!mobile.equals(contactMobile(me)) || !q.store().checkCode(mobile, q.p("Code"))) return Reply.fail("验证码错误");
        q.store().remove("smsCodes", "Mobile", mobile);
        contract.addProperty("Confirmed", true);
        contract.addProperty("ConfirmTime", Store.now());
        return Reply.ok();
    }

    // ---- recruiting suggestions

    private static long mid(long low, long high) {
        return (low + high) / 2;
    }

    /** The company's open jobs paid below the market average of their category (table marketSalaries). */
    private static Object jobSuggest(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject j : q.mine("jobs", me)) {
            if (!"1".equals(Store.str(j, "State"))) continue;
            List<JsonObject> market = q.store().where("marketSalaries", "JobCategory", Store.str(j, "JobCategory"));
            if (market.isEmpty()) continue;
            long own = mid(Store.num(j, "Salary_Low"), Store.num(j, "Salary_High"));
            long sum = 0, higher = 0;
            for (JsonObject m : market) {
                sum += Store.num(m, "Salary");
                if (Store.num(m, "Salary") > own) higher++;
            }
            long avg = sum / market.size();
            if (own >= avg) continue;
            JsonObject s = new JsonObject();
            s.addProperty("JobSn", Store.num(j, "Job_SN"));
            s.addProperty("JobName", Store.str(j, "Job_Name"));
            s.addProperty("Salary", Store.str(j, "Money"));
            s.addProperty("JobKind", Store.str(j, "JobKind"));
            s.addProperty("SalaryAvg", avg);
            s.addProperty("Percentage", higher * 100 / market.size());
            rows.add(s);
        }
        return Reply.ok(rows);
    }

    private static Object setResumesRead(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        me.getAsJsonObject("Info").addProperty("NewRecresumeCount", 0);
        InviteEndpoints.markRead(q.store(), me); // the received resumes' new flags
        return Reply.ok();
    }
}
