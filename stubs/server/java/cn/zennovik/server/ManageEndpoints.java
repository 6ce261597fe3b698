// Server stand-in (test code): job management, auto refresh and recruiting actions.
// Jobs: table jobs (JobEndpoints' rows): State 1 有效 / 2 屏蔽 / 4 待审核 / 6 未通过 /
// 5 回收站; PrevState = the state before deletion; RefreshTime (ms) = last manual refresh. Other tables:
// refreshHistory, autoRefresh (one settings row per EntSN), orders (Sign "autorefresh", Times), recruitTasks,
// taskLog, invitations, jobViews, circleMsgs, subAccounts.
package cn.zennovik.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class ManageEndpoints {
    private ManageEndpoints() {
    }

    /** Open jobs a company may have at once (an account row may set its own "JobLimit"). */
    static final int JOB_LIMIT = 5;
    /** Seconds between two manual refreshes of a job. */
    static final int REFRESH_WAIT = 3600;
    /** Seconds between two posts to the circle. */
    static final int POST_WAIT = 60;
    /** Auto refresh packages: Times (points), Day, Price (yuan), OldPrice. */
    private static final int[][] PACKAGES = {{30, 30, 30, 40}, {100, 90, 88, 120}, {300, 365, 218, 360}};

    static void register(Router r) {
        r.on("/Ent/PosListOps.ashx?lx=0", ManageEndpoints::list);
        r.on("/Ent/PosListOps.ashx?lx=3", q -> move(q, "2", "1"));
        r.on("/Ent/PosListOps.ashx?lx=4", q -> move(q, "1", "2"));
        r.on("/Ent/PosListOps.ashx?lx=5", ManageEndpoints::delete);
        r.on("/Ent/PosListOps.ashx?lx=6", ManageEndpoints::restore);
        r.on("/Ent/RefreshResume.ashx?action=job", ManageEndpoints::refresh);
        r.on("/Ent/GetEntHomeUrl.ashx", ManageEndpoints::entHomeUrl);
        r.on("/Ent/SendInvitation.ashx", ManageEndpoints::invite);
        r.on("/Ent/WhoSeeMe.ashx", ManageEndpoints::whoSeeMe);
        r.on("/entapi/EntAccount/GetSubEntAccounts", ManageEndpoints::subAccounts);
        r.on("/Ent/Autorefreshbycount.ashx?Action=GetPriceList", ManageEndpoints::priceList);
        r.on("/Ent/Autorefreshbycount.ashx?Action=Buy", ManageEndpoints::buy);
        r.on("/Ent/Autorefreshbycount.ashx?Action=GetDetail", ManageEndpoints::autoRefreshDetail);
        r.on("/Ent/Autorefreshbycount.ashx?Action=Update", ManageEndpoints::autoRefreshUpdate);
        r.on("/Ent/RefreshHistory.ashx", ManageEndpoints::refreshHistory);
        r.on("/Ent/GetRecruitEfficiencyAction.ashx?Action=GetDailyList", q -> tasks(q, "daily"));
        r.on("/Ent/GetRecruitEfficiencyAction.ashx?Action=GetNewbieList", q -> tasks(q, "newbie"));
        r.on("/Ent/GetRecruitEfficiencyAction.ashx?Action=OpTaskStatus", ManageEndpoints::claim);
        r.on("/Ent/GetRecruitEfficiencyAction.ashx?Action=Rank", ManageEndpoints::rank);
        r.on("/Ent/GetStatistics.ashx?Action=Stat", ManageEndpoints::stat);
        r.on("/Ent/GetStatistics.ashx?Action=Suggest", ManageEndpoints::suggest);
        r.on("/Ent/PublishMsg.ashx", ManageEndpoints::publish);
    }

    // ---- job lists and moves

    private static List<JsonObject> jobs(Req q, JsonObject me) {
        return q.store().where("jobs", "EntSN", Store.str(me, "EntSN"));
    }

    /** The logged-in company's jobs in one state, newest refresh first, as RecruitItemBeans. */
    private static Object list(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        String keyword = q.p("keyword").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject j : jobs(q, me)) {
            if (Store.str(j, "State").equals(q.p("state")) && Store.str(j, "Job_Name").contains(keyword)) rows.add(j);
        }
        rows.sort((a, b) -> Long.compare(Store.num(b, "RefreshTime") * 100000 + Store.num(b, "Job_SN"),
                Store.num(a, "RefreshTime") * 100000 + Store.num(a, "Job_SN")));
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject j : rows) beans.add(bean(j));
        return Reply.ok(Reply.page(beans, q.page(), q.pageSize()));
    }

    /** A job row as the app's RecruitItemBean (only fields of the right JSON types). */
    static JsonObject bean(JsonObject j) {
        JsonObject b = new JsonObject();
        b.addProperty("Job_SN", Store.str(j, "Job_SN"));
        b.addProperty("Job_Name", Store.str(j, "Job_Name"));
        b.addProperty("Job_Kind", first(j, "Job_Kind", "JobKind"));
        b.addProperty("Workplace", Store.str(j, "Workplace"));
        b.addProperty("Expr", Store.str(j, "Expr"));
        b.addProperty("Learn", Store.str(j, "Learn"));
        b.addProperty("Money", Store.str(j, "Money"));
        b.addProperty("Job_Read_Count", Store.num(j, "Job_Read_Count"));
        b.addProperty("EntAccountId", first(j, "EntAccountId", "EntSN"));
        b.addProperty("IsAutoRefresh", "true".equals(Store.str(j, "IsAutoRefresh")));
        b.addProperty("Cause", Store.str(j, "Cause"));
        b.addProperty("JobPublishDate", Store.str(j, "JobPublishDate"));
        b.addProperty("SalaryLow", first(j, "SalaryLow", "Salary_Low"));
        b.addProperty("SalaryHigh", first(j, "SalaryHigh", "Salary_High"));
        b.addProperty("HasJobOnTopCard", false);
        b.addProperty("JobCategory", Store.num(j, "JobCategory"));
        return b;
    }

    private static String first(JsonObject j, String name, String other) {
        String v = Store.str(j, name);
        return v.isEmpty() ? Store.str(j, other) : v;
    }

    /** The company's jobs named in mgid ("sn,sn,..."). */
    private static List<JsonObject> named(Req q, JsonObject me) {
        Set<String> sns = new HashSet<>(Arrays.asList(q.p("mgid").split(",")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject j : jobs(q, me)) if (sns.contains(Store.str(j, "Job_SN"))) rows.add(j);
        return rows;
    }

    static int openJobs(Req q, JsonObject me) {
        int n = 0;
        for (JsonObject j : jobs(q, me)) if ("1".equals(Store.str(j, "State"))) n++;
        return n;
    }

    static long jobLimit(JsonObject me) {
        return me.has("JobLimit") ? Store.num(me, "JobLimit") : JOB_LIMIT;
    }

    /** More open jobs than the company's limit: ExtId "-1" (the app offers the job pack). */
    private static JsonObject overLimit(Req q, JsonObject me, int more) {
        if (openJobs(q, me) + more <= jobLimit(me)) return null;
        return Reply.fail(-1, String.format("最多可同时招聘%s个职位", jobLimit(me)), "-1");
    }

    /** Shield (1 → 2) or activate (2 → 1) the named jobs. */
    private static Object move(Req q, String from, String to) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject j : named(q, me)) if (from.equals(Store.str(j, "State"))) rows.add(j);
        if (rows.isEmpty()) return Reply.fail("请选择职位");
        if ("1".equals(to)) {
            JsonObject full = overLimit(q, me, rows.size());
            if (full != null) return full;
        }
        for (JsonObject j : rows) j.addProperty("State", to);
        return Reply.okMsg("操作成功", null);
    }

    /** To the recycle bin, remembering where each job was. */
    private static Object delete(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        List<JsonObject> rows = named(q, me);
        rows.removeIf(j -> "5".equals(Store.str(j, "State")));
        if (rows.isEmpty()) return Reply.fail("请选择职位");
        for (JsonObject j : rows) {
            j.addProperty("PrevState", Store.str(j, "State"));
            j.addProperty("State", "5");
        }
        return Reply.okMsg("删除成功", null);
    }

    /** Out of the recycle bin, back to the state before deletion (open jobs within the limit). */
    private static Object restore(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        List<JsonObject> rows = named(q, me);
        rows.removeIf(j -> !"5".equals(Store.str(j, "State")));
        if (rows.isEmpty()) return Reply.fail("请选择职位");
        int opening = 0;
        for (JsonObject j : rows) if (prev(j).equals("1")) opening++;
        JsonObject full = overLimit(q, me, opening);
        if (full != null) return full;
        for (JsonObject j : rows) {
            j.addProperty("State", prev(j));
            j.remove("PrevState");
        }
        return Reply.okMsg("恢复成功", null);
    }

    private static String prev(JsonObject j) {
        String p = Store.str(j, "PrevState");
        return p.isEmpty() ? "1" : p;
    }

    // ---- refresh

    /** Manual refresh of open jobs (jobSn "sn,sn"): once an hour each; Data = seconds until the next. */
    private static Object refresh(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        Set<String> sns = new HashSet<>(Arrays.asList(q.p("jobSn").split(",")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject j : jobs(q, me)) {
            if (sns.contains(Store.str(j, "Job_SN")) && "1".equals(Store.str(j, "State"))) rows.add(j);
        }
        if (rows.isEmpty()) return Reply.fail("请选择有效职位");
        long now = System.currentTimeMillis();
        for (JsonObject j : rows) {
            long wait = REFRESH_WAIT - (now - Store.num(j, "RefreshTime")) / 1000;
            if (Store.num(j, "RefreshTime") > 0 && wait > 0) {
                return Reply.fail(-1, String.format("职位刷新太频繁，请%s分钟后再试", (wait + 59) / 60));
            }
        }
        for (JsonObject j : rows) {
            j.addProperty("RefreshTime", now);
            JsonObject h = new JsonObject();
            h.addProperty("EntSN", Store.str(me, "EntSN"));
            h.addProperty("JobName", Store.str(j, "Job_Name"));
            h.addProperty("OperatorName", operator(q, me));
            h.addProperty("RefreshTime", Store.now());
            h.addProperty("Date", LocalDate.now().toString());
            q.store().insert("refreshHistory", h);
        }
        return Reply.okMsg("刷新成功", REFRESH_WAIT);
    }

    private static String operator(Req q, JsonObject me) {
        JsonObject sub = q.subAccountId().isEmpty() ? null : q.store().find("subAccounts", "Id", q.subAccountId());
        return sub != null ? Store.str(sub, "EntContactPeople") : Store.str(me.getAsJsonObject("Info"), "Ent_Contact_People");
    }

    /** Refresh history of the company, newest first, in pages (page, pagecount). */
    private static Object refreshHistory(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        List<JsonObject> rows = new ArrayList<>(q.store().where("refreshHistory", "EntSN", Store.str(me, "EntSN")));
        java.util.Collections.reverse(rows);
        return Reply.ok(Reply.page(rows, q.page(), q.pageSize()));
    }

    // ---- sharing, inviting, sub-accounts

    private static Object entHomeUrl(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        if (!q.p("entsn").equals(Store.str(me, "EntSN"))) return Reply.fail("企业不存在");
        return Reply.ok(q.url("/web/ent/home.aspx?entsn=" + q.p("entsn")));
    }

    /** Invites candidates (jwsn, ressn: "a,b" lists of the same length) to an open job (jobsn); once per job and résumé. */
    private static Object invite(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject job = null;
        for (JsonObject j : jobs(q, me)) if (Store.str(j, "Job_SN").equals(q.p("jobsn"))) job = j;
        if (job == null || !"1".equals(Store.str(job, "State"))) return Reply.fail("请选择有效职位");
        String[] res = q.p("ressn").split(",");
        String[] jws = q.p("jwsn").split(",");
        int sent = 0;
        for (int k = 0; k < res.length; k++) {
            if (q.store().find("resumes", "Res_SN", res[k]) == null) return Reply.fail("简历不存在");
            boolean again = false;
            for (JsonObject i : q.store().where("invitations", "EntSN", Store.str(me, "EntSN"))) {
                again |= Store.str(i, "JobSN").equals(q.p("jobsn")) && Store.str(i, "ResSN").equals(res[k]);
            }
            if (again) continue;
            JsonObject i = new JsonObject();
            i.addProperty("EntSN", Store.str(me, "EntSN"));
            i.addProperty("JobSN", q.p("jobsn"));
            i.addProperty("JwSN", k < jws.length ? jws[k] : "");
            i.addProperty("ResSN", res[k]);
            i.addProperty("Date", LocalDate.now().toString());
            q.store().insert("invitations", i);
            sent++;
        }
        return sent == 0 ? Reply.fail("已邀请过该人才") : Reply.okMsg(String.format("已向%s位人才发出邀请", sent), null);
    }

    /** Candidates who viewed the company's jobs (table jobViews {EntSN, Job_SN, Res_SN, VDate}), as WhoSeeMe. */
    private static Object whoSeeMe(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : q.store().where("jobViews", "EntSN", Store.str(me, "EntSN"))) {
            if (!q.p("Jobsn").isEmpty() && !q.p("Jobsn").equals(Store.str(v, "Job_SN"))) continue;
            JsonObject r = q.store().find("resumes", "Res_SN", Store.str(v, "Res_SN"));
            JsonObject job = q.store().find("jobs", "Job_SN", Store.str(v, "Job_SN"));
            if (r == null || job == null || !Store.str(r, "Jw_Name").contains(q.p("keyword"))) continue;
            JsonObject w = new JsonObject();
            for (String f : new String[]{"Jw_SN", "Res_SN", "Jw_Name", "Res_Sex", "Res_birthday_str", "ResExprCn",
                    "Res_Workcity_Cn1", "Res_JobType_Cn1", "Res_Hukou"}) {
                if (r.has(f)) w.add(f, r.get(f));
            }
            w.addProperty("ResLearnCn", Store.str(r, "Res_Learn_Cn"));
            w.addProperty("SalaryStr", Store.str(r, "Res_Money_Cn"));
            w.addProperty("Job_SN", Store.str(job, "Job_SN"));
            w.addProperty("Job_Name", Store.str(job, "Job_Name"));
            w.addProperty("VDate", Store.str(v, "VDate"));
            rows.add(w);
        }
        return Reply.ok(Reply.page(rows, q.page(), q.pageSize()));
    }

    /** The company's sub-accounts (RequestData.State true: the enabled ones). */
    private static Object subAccounts(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.apiListFail(-1, "请先登录");
        JsonObject data = q.rsaData();
        boolean onlyEnabled = data.has("State") && data.get("State").getAsBoolean();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : q.store().where("subAccounts", "EntSn", Store.str(me, "EntSN"))) {
            if (!onlyEnabled || "true".equals(Store.str(a, "State"))) rows.add(a);
        }
        return Reply.apiList(rows);
    }

    // ---- auto refresh

    private static Object priceList(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonArray list = new JsonArray();
        for (int i = 0; i < PACKAGES.length; i++) {
            int[] p = PACKAGES[i];
            JsonObject o = new JsonObject();
            o.addProperty("ID", i + 1);
            o.addProperty("Times", p[0]);
            o.addProperty("Day", p[1]);
            o.addProperty("Price", p[2]);
            o.addProperty("OldPrice", p[3]);
            o.addProperty("NewPrice", "￥" + p[2]);
            o.addProperty("Discount", Math.round(p[2] * 100.0 / p[3]) / 10.0);
            o.addProperty("IsRecommend", i == 1);
            o.addProperty("SiteCode", q.site());
            list.add(o);
        }
        return Reply.ok(list);
    }

    /** An unpaid order for a package (Times); the pay app answers (here: never paid). */
    private static Object buy(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        int[] pack = null;
        for (int[] p : PACKAGES) if (String.valueOf(p[0]).equals(q.p("Times"))) pack = p;
        if (pack == null) return Reply.fail("该刷新套餐不存在");
        JsonObject order = q.store().newOrder(me, "autorefresh", String.valueOf(pack[2]), q.p("PayType"));
        order.addProperty("Times", pack[0]);
        String num = Store.str(order, "OrderNum");
        JsonObject r = new JsonObject();
        r.addProperty("OrderNum", num);
        r.addProperty("ProName", "自动刷新" + pack[0] + "次");
        r.addProperty("Pay", String.valueOf(pack[2]));
        r.addProperty("PARTNER", "2088000000000000");
        r.addProperty("SELLER", "pay@zennovik.example");
        r.addProperty("RETURNCALL_URL", q.url("/pay/notify"));
        r.addProperty("RSA_PRIVATE", "");
        r.addProperty("appid", "wx0000000000000000");
        r.addProperty("partnerid", "1900000000");
        r.addProperty("prepayid", num);
        r.addProperty("packagevalue", "Sign=WXPay");
        r.addProperty("noncestr", num);
        r.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        r.addProperty("sign", "");
        return Reply.ok(r);
    }

    /** Points bought (paid auto refresh orders). */
    private static long bought(Req q, JsonObject me) {
        long n = 0;
        for (JsonObject o : q.store().where("orders", "EntSN", Store.str(me, "EntSN"))) {
            if ("autorefresh".equals(Store.str(o, "Sign")) && o.get("Paid").getAsBoolean()) n += Store.num(o, "Times");
        }
        return n;
    }

    /** Auto refresh points left: those bought less those used. */
    static long refreshesLeft(Req q, JsonObject me) {
        return bought(q, me) - Store.num(settings(q, me), "Used");
    }

    private static JsonObject settings(Req q, JsonObject me) {
        JsonObject s = q.store().find("autoRefresh", "EntSN", Store.str(me, "EntSN"));
        if (s == null) {
            s = new JsonObject();
            s.addProperty("EntSN", Store.str(me, "EntSN"));
            s.addProperty("RefCount", 0);
            s.addProperty("TimeInterval", 60);
            s.addProperty("StartTime", "");
            s.addProperty("IsStartReset", false);
            s.addProperty("IsDailyRefresh", true);
            s.addProperty("IsRefreshAllJob", true);
            s.addProperty("JobSnList", "");
            s.addProperty("StartDate", "");
            s.addProperty("EndDate", "");
            s.addProperty("Used", 0);
            q.store().insert("autoRefresh", s);
        }
        return s;
    }

    private static Object autoRefreshDetail(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject s = settings(q, me);
        JsonObject d = s.deepCopy();
        d.remove("EntSN");
        d.remove("Used");
        d.addProperty("IsFirstBuy", bought(q, me) == 0);
        d.addProperty("RemainCount", refreshesLeft(q, me));
        d.addProperty("JobCount", openJobs(q, me));
        d.addProperty("Type", 1);
        List<String> names = new ArrayList<>();
        Set<String> sns = new HashSet<>(Arrays.asList(Store.str(s, "JobSnList").split(",")));
        for (JsonObject j : jobs(q, me)) if (sns.contains(Store.str(j, "Job_SN"))) names.add(Store.str(j, "Job_Name"));
        d.addProperty("JobNameList", String.join(",", names));
        return Reply.ok(d);
    }

    private static Object autoRefreshUpdate(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        if (bought(q, me) == 0) return Reply.fail("还未购买过自动刷新");
        if (q.i("TimeInterval", 0) < 30) return Reply.fail(1, "刷新时间间隔不能小于30分钟");
        JsonObject s = settings(q, me);
        s.addProperty("RefCount", q.i("ResetNum", 0));
        s.addProperty("TimeInterval", q.i("TimeInterval", 60));
        s.addProperty("StartTime", plain(q.p("StartTime")));
        s.addProperty("IsStartReset", q.b("IsStartReset"));
        s.addProperty("IsDailyRefresh", q.b("IsDailyRefresh"));
        s.addProperty("IsRefreshAllJob", q.b("IsRefreshAllJob"));
        s.addProperty("JobSnList", plain(q.p("JobSnList")));
        s.addProperty("StartDate", plain(q.p("StartDate")));
        s.addProperty("EndDate", plain(q.p("EndDate")));
        return Reply.okMsg("设置保存成功", "");
    }

    /** The app sends absent values as the text "null". */
    private static String plain(String v) {
        return "null".equals(v) ? "" : v;
    }

    // ---- recruiting actions

    private static final Object[][] DAILY = {
            {"刷新职位", "刷新一次职位，排名更靠前", 10, 3},
            {"邀请人才", "向合适的人才发出面试邀请", 10, 2},
            {"搜索简历", "主动搜索并查看人才简历", 5, 9}};
    private static final Object[][] NEWBIE = {
            {"上传企业LOGO", "上传LOGO，让求职者记住你", 2, 10},
            {"发布全职职位", "发布第一个全职职位", 3, 17},
            {"上传营业执照", "完成企业认证", 5, 11},
            {"开通自动刷新", "职位自动刷新，省心省力", 5, 5}};

    /** The company's tasks of a kind (daily ones start afresh each day); a done task waits to be claimed (32). */
    private static List<JsonObject> taskRows(Req q, JsonObject me, String kind) {
        String today = LocalDate.now().toString();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : q.store().where("recruitTasks", "EntSN", Store.str(me, "EntSN"))) {
            if (kind.equals(Store.str(t, "Kind"))) rows.add(t);
        }
        if (!rows.isEmpty() && "daily".equals(kind) && !today.equals(Store.str(rows.get(0), "Date"))) {
            q.store().table("recruitTasks").removeAll(rows);
            rows.clear();
        }
        if (rows.isEmpty()) {
            Object[][] plan = "daily".equals(kind) ? DAILY : NEWBIE;
            for (int i = 0; i < plan.length; i++) {
                JsonObject t = new JsonObject();
                t.addProperty("EntSN", Store.str(me, "EntSN"));
                t.addProperty("Kind", kind);
                t.addProperty("Date", today);
                t.addProperty("Id", q.store().nextId("recruitTasks"));
                t.addProperty("TaskId", i + 1);
                t.addProperty("Sn", i + 1);
                t.addProperty("Title", (String) plan[i][0]);
                t.addProperty("Description", (String) plan[i][1]);
                t.addProperty("Reward", (Integer) plan[i][2]);
                t.addProperty("NavigateAppPage", (Integer) plan[i][3]);
                t.addProperty("TaskType", "daily".equals(kind) ? 1 : 2);
                t.addProperty("TaskStatus", 2);
                t.addProperty("Logo", q.url("/img/task_" + kind + (i + 1) + ".png"));
                t.addProperty("CompleteTimeCn", "");
                rows.add(q.store().insert("recruitTasks", t));
            }
        }
        for (JsonObject t : rows) {
            if (Store.num(t, "TaskStatus") == 2 && done(q, me, (int) Store.num(t, "NavigateAppPage"), today)) {
                t.addProperty("TaskStatus", 32);
                t.addProperty("CompleteTimeCn", Store.now());
            }
        }
        return rows;
    }

    /** Whether what a task asks for has happened (by the page it leads to). */
    private static boolean done(Req q, JsonObject me, int page, String today) {
        String sn = Store.str(me, "EntSN");
        JsonObject info = me.getAsJsonObject("Info");
        switch (page) {
            case 3:
                for (JsonObject h : q.store().where("refreshHistory", "EntSN", sn)) if (today.equals(Store.str(h, "Date"))) return true;
                return false;
            case 2:
                for (JsonObject i : q.store().where("invitations", "EntSN", sn)) if (today.equals(Store.str(i, "Date"))) return true;
                return false;
            case 10:
                return !Store.str(info, "Ent_Logo").isEmpty();
            case 17:
                return !jobs(q, me).isEmpty();
            case 11:
                return "true".equals(Store.str(info, "HasUploadLicense"));
            case 5:
                return bought(q, me) > 0;
            default:
                return false;
        }
    }

    private static boolean claimed(JsonObject t) {
        long s = Store.num(t, "TaskStatus");
        return s == 4 || s == 64 || s == 128;
    }

    private static Object tasks(Req q, String kind) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        List<JsonObject> rows = taskRows(q, me, kind);
        int score = 0;
        int total = 0;
        JsonArray tasks = new JsonArray();
        for (JsonObject t : rows) {
            total += Store.num(t, "Reward");
            if (claimed(t)) score += Store.num(t, "Reward");
            JsonObject c = t.deepCopy();
            c.remove("EntSN");
            c.remove("Kind");
            c.remove("Date");
            tasks.add(c);
        }
        JsonObject d = new JsonObject();
        d.addProperty("Score", score);
        d.addProperty("TotalScore", total);
        d.add("Tasks", tasks);
        if ("newbie".equals(kind)) {
            d.addProperty("Pay", score);
            return Reply.ok(d);
        }
        d.addProperty("HasLastWeekRankData", false);
        d.add("DailyTaskCompleteStat", weekStat(q, me));
        return Reply.ok(d);
    }

    /** Daily tasks claimed on each of the last 7 days (taskLog), and how many companies claimed any today. */
    private static JsonObject weekStat(Req q, JsonObject me) {
        String sn = Store.str(me, "EntSN");
        JsonArray datas = new JsonArray();
        int height = 4;
        Set<String> days = new HashSet<>();
        for (JsonObject l : q.store().where("taskLog", "EntSN", sn)) days.add(Store.str(l, "Date"));
        for (int i = 6; i >= 0; i--) {
            LocalDate day = LocalDate.now().minusDays(i);
            int n = 0;
            for (JsonObject l : q.store().where("taskLog", "EntSN", sn)) if (day.toString().equals(Store.str(l, "Date"))) n++;
            height = Math.max(height, n + 1);
            JsonObject o = new JsonObject();
            o.addProperty("Key", String.format("%02d-%02d", day.getMonthValue(), day.getDayOfMonth()));
            o.addProperty("Value", n);
            o.addProperty("ExtMsg", n + "个任务");
            datas.add(o);
        }
        Set<String> today = new HashSet<>();
        for (JsonObject l : q.store().where("taskLog", "Date", LocalDate.now().toString())) today.add(Store.str(l, "EntSN"));
        JsonObject diagram = new JsonObject();
        diagram.addProperty("Height", height);
        diagram.addProperty("Recommend", 3);
        diagram.add("Datas", datas);
        JsonObject stat = new JsonObject();
        stat.addProperty("EntCompletedCount", today.size());
        stat.addProperty("CompleteDay", days.size());
        stat.add("DailyDiagram", diagram);
        return stat;
    }

    /** Claims a done task's reward (TaskStatus 4); a task not done, or claimed already, is refused. */
    private static Object claim(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject t = q.store().find("recruitTasks", "Id", q.p("Id"));
        if (t == null || !Store.str(t, "EntSN").equals(Store.str(me, "EntSN"))) return Reply.fail("任务不存在");
        if (Store.num(t, "TaskStatus") != 32) return Reply.fail("无法领取奖励");
        t.addProperty("TaskStatus", q.i("TaskStatus", 4));
        JsonObject l = new JsonObject();
        l.addProperty("EntSN", Store.str(me, "EntSN"));
        l.addProperty("Date", LocalDate.now().toString());
        l.addProperty("Kind", Store.str(t, "Kind"));
        l.addProperty("Reward", Store.num(t, "Reward"));
        q.store().insert("taskLog", l);
        return Reply.okMsg("领取成功", null);
    }

    /** Companies by today's claimed daily points. */
    private static Object rank(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        List<JsonObject> ranks = new ArrayList<>();
        for (JsonObject a : q.store().table("accounts")) {
            int score = 0;
            for (JsonObject l : q.store().where("taskLog", "EntSN", Store.str(a, "EntSN"))) {
                if ("daily".equals(Store.str(l, "Kind")) && LocalDate.now().toString().equals(Store.str(l, "Date"))) {
                    score += Store.num(l, "Reward");
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("Sn", Store.num(a, "EntSN"));
            r.addProperty("Name", Store.str(a.getAsJsonObject("Info"), "Ent_Name"));
            r.addProperty("Logo", Store.str(a.getAsJsonObject("Info"), "Ent_Logo"));
            r.addProperty("Score", score);
            r.addProperty("TaskType", 1);
            ranks.add(r);
        }
        ranks.sort((a, b) -> Long.compare(Store.num(b, "Score"), Store.num(a, "Score")));
        JsonObject mine = null;
        for (int i = 0; i < ranks.size(); i++) {
            ranks.get(i).addProperty("Rank", i + 1);
            if (Store.str(ranks.get(i), "Sn").equals(Store.str(me, "EntSN"))) mine = ranks.get(i);
        }
        JsonObject d = new JsonObject();
        d.add("CurSnRankData", mine);
        d.add("RankList", Reply.tree(ranks));
        return Reply.ok(d);
    }

    /** The week report: Data null while the company has no jobs (nothing to report). */
    private static Object stat(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        List<JsonObject> jobs = jobs(q, me);
        if (jobs.isEmpty()) return Reply.ok(null);
        int open = openJobs(q, me);
        int refreshes = q.store().where("refreshHistory", "EntSN", Store.str(me, "EntSN")).size();
        int invites = q.store().where("invitations", "EntSN", Store.str(me, "EntSN")).size();
        int level = Math.min(100, 40 + open * 10 + refreshes * 5 + invites * 5);
        JsonObject info = me.getAsJsonObject("Info");
        JsonObject d = new JsonObject();
        d.addProperty("EntName", Store.str(info, "Ent_Name"));
        d.addProperty("EntLogo", Store.str(info, "Ent_Logo"));
        d.addProperty("LevelOfAggregation", level);
        d.addProperty("LevelOfAggregationCn", level >= 80 ? "招聘达人" : level >= 60 ? "招聘能手" : "招聘新手");
        d.addProperty("AggregationExceed", Math.max(0, level - 10));
        JsonArray groups = new JsonArray();
        groups.add(group("职位竞争力", item("有效职位", open, "个", 5, 19, "管理职位"), item("职位刷新", refreshes, "次", 7, 3, "去刷新")));
        groups.add(group("人才沟通", item("邀请人才", invites, "次", 5, 2, "去邀请")));
        d.add("Groups", groups);
        return Reply.ok(d);
    }

    private static JsonObject group(String name, JsonObject... items) {
        JsonObject g = new JsonObject();
        g.addProperty("GroupName", name);
        JsonArray a = new JsonArray();
        for (JsonObject i : items) a.add(i);
        g.add("Items", a);
        return g;
    }

    /** One measure: the bar has three segments (差/中/优) over 0..1; Position = value / good. */
    private static JsonObject item(String title, int value, String suffix, int good, int nav, String navTitle) {
        float position = Math.min(1f, value / (float) good);
        String[] legends = {"待提升", "良好", "优秀"};
        String[] colors = {"E64340", "FF9900", "19BE6B"};
        int seg = position < 0.34f ? 0 : position < 0.67f ? 1 : 2;
        JsonObject i = new JsonObject();
        i.addProperty("Title", title);
        i.addProperty("Value", String.valueOf(value));
        i.addProperty("ValueSuffix", suffix);
        i.addProperty("ValueCn", legends[seg]);
        i.addProperty("Description", String.format("建议每周达到%s%s", good, suffix));
        i.addProperty("Position", position);
        i.addProperty("Color", colors[seg]);
        i.addProperty("NavTitle", navTitle);
        i.addProperty("NavType", nav);
        JsonArray axis = new JsonArray();
        float[] keys = {0f, 0.34f, 0.67f, 1f};
        for (int k = 0; k < keys.length; k++) {
            JsonObject x = new JsonObject();
            x.addProperty("Key", keys[k]);
            x.addProperty("Value", String.valueOf(Math.round(keys[k] * good)));
            x.addProperty("ExtMsg", "");
            axis.add(x);
        }
        JsonArray legendArray = new JsonArray();
        for (int k = 0; k < legends.length; k++) {
            JsonObject l = new JsonObject();
            l.addProperty("Key", legends[k]);
            l.addProperty("Value", colors[k]);
            l.addProperty("ExtMsg", k == 2 ? "继续保持" : "建议" + navTitle);
            legendArray.add(l);
        }
        i.add("ProgressXAxis", axis);
        i.add("ProgressLegends", legendArray);
        return i;
    }

    /** Suggestions from what the company has not done yet. */
    private static Object suggest(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        String today = LocalDate.now().toString();
        JsonArray list = new JsonArray();
        if (openJobs(q, me) < 3) list.add(suggestion(q, "发布更多职位", "有效职位越多，收到的简历越多", "去发布", 17));
        if (!done(q, me, 3, today)) list.add(suggestion(q, "刷新职位", "今天还没有刷新职位，刷新后排名靠前", "去刷新", 3));
        if (bought(q, me) == 0) list.add(suggestion(q, "开通自动刷新", "自动刷新让职位一直保持靠前", "去开通", 5));
        list.add(suggestion(q, "主动搜索人才", "主动沟通，招聘更快", "去搜索", 9));
        JsonObject d = new JsonObject();
        d.add("SuggestionList", list);
        return Reply.ok(d);
    }

    private static JsonObject suggestion(Req q, String title, String content, String button, int nav) {
        JsonObject s = new JsonObject();
        s.addProperty("Title", title);
        s.addProperty("Content", content);
        s.addProperty("Button", button);
        s.addProperty("NavType", nav);
        s.addProperty("Image", q.url("/img/suggest_" + nav + ".png"));
        s.addProperty("BackgroundImage", q.url("/img/suggest_bg.png"));
        return s;
    }

    /** A post to the circle (Content + picture "Files"); one a minute per company. */
    private static Object publish(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        if (q.p("Content").trim().isEmpty() && q.files().isEmpty()) return Reply.fail("请输入内容");
        long now = System.currentTimeMillis();
        for (JsonObject m : q.store().where("circleMsgs", "EntSN", Store.str(me, "EntSN"))) {
            if (now - Store.num(m, "TimeMs") < POST_WAIT * 1000L) return Reply.fail("操作太频繁");
        }
        JsonArray pics = new JsonArray();
        for (Req.Upload u : q.files()) pics.add(q.store().putFile(u));
        JsonObject m = new JsonObject();
        m.addProperty("Id", q.store().nextId("circleMsgs"));
        m.addProperty("EntSN", Store.str(me, "EntSN"));
        m.addProperty("Content", q.p("Content"));
        m.addProperty("IsAnonymous", q.b("IsAnonymous"));
        m.add("Pics", pics);
        m.addProperty("TimeMs", now);
        m.addProperty("Time", Store.now());
        q.store().insert("circleMsgs", m);
        return Reply.okMsg("发布成功", null);
    }
}
