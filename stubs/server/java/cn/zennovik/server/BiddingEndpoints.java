// Server stand-in (test code): bidding promotions and recruitment ads.
// One bidding balance per company (table biddingAccounts {EntSN, Balance, Spent}) pays promotions and ads; recharges
// are orders (Sign "bidding") that count only once paid (only tests pay: StubServer.setPaid), as do ads and renewals
// bought with Alipay/WeChat (Sign "adplan" / "adrenew"). Tables: promotions {CompeteId, ID, EntSN, PromoType 1 精准 /
// 2 智能 / 3 置顶, JobSn, JobCategory, JobName, CityList, Pay, Budget, SpentToday, Status, ShowStatus, ShowCount,
// HitCount, ShowRate, DaysRemaining, NumDays, Paid, StartMs}; adPlans (AttractTalent rows, Status 0 暂停 / 1 正常 /
// 3 下架 / 4 过期 / 5 审核中 / 7 终止并退款); seeded: rechargeOptions, topPrices, adPayPlans, adDemos, adDefaultPics.
package cn.zennovik.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class BiddingEndpoints {
    private BiddingEndpoints() {
    }

    /** Lowest price per click a bid may offer (yuan). */
    static final double MIN_CLICK_PRICE = 0.1;
    /** Days a to-top promotion may run, with the discount of each (the app divides by them for the list price). */
    private static final int[] TOP_DAYS = {1, 3, 7, 15, 30};
    private static final double[] TOP_DISCOUNT = {1, .98, .96, .92, .90};
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy/MM/dd");

    static void register(Router r) {
        r.on("/Ent/GetBiddingList.ashx", BiddingEndpoints::list);
        r.on("/Ent/GetBiddingJobList.ashx", BiddingEndpoints::jobs);
        r.on("/Ent/GetBiddingStartPause.ashx?Action=1", q -> startPause(q, true));
        r.on("/Ent/GetBiddingStartPause.ashx?Action=2", q -> startPause(q, false));
        r.on("/Ent/GetPauseBidding.ashx", q -> startPause(q, false));
        r.on("/Ent/GetBidDetail.ashx", BiddingEndpoints::detail);
        r.on("/Ent/GetBidPromocity.ashx", BiddingEndpoints::cities);
        r.on("/Ent/GetStartBidding.ashx", BiddingEndpoints::startBidding);
        r.on("/Ent/GetTopStickPlan.ashx", BiddingEndpoints::topPlan);
        r.on("/Ent/GetStartTopBidding.ashx", BiddingEndpoints::startTop);
        r.on("/Ent/GetPauseTopBidding.ashx", BiddingEndpoints::pauseTop);
        r.on("/Ent/GetSearchBiddingRanking.ashx", BiddingEndpoints::ranking);
        r.on("/Ent/GetRecharge.ashx?Action=GetList", BiddingEndpoints::rechargeOptions);
        r.on("/Ent/GetRecharge.ashx", BiddingEndpoints::recharge);

        r.on("/Ent/GetCheckBlance.ashx", BiddingEndpoints::adBalance);
        r.on("/Ent/GetAdsettingList.ashx", BiddingEndpoints::adList);
        r.on("/Ent/GetAttracttalentJobsns.ashx", BiddingEndpoints::adJobSns);
        r.on("/Ent/GetPaycountandprice.ashx", BiddingEndpoints::adPayPlans);
        r.on("/Ent/GetSelAppLogo.ashx", q -> Reply.ok(q.store().table("adDefaultPics")));
        r.on("/Ent/GetDemoAd.ashx", q -> Reply.ok(q.store().table("adDemos")));
        r.on("/Ent/CheckPicture.ashx?Action=AppAdLogo", BiddingEndpoints::adPicture);
        r.on("/Ent/CheckPicture.ashx?Action=EntAdLogo", BiddingEndpoints::adPicture);
        r.on("/Ent/PostFirstBuyAllPort.ashx", q -> buyAd(q, false));
        r.on("/Ent/PostFirstBuyAllPortForApp.ashx", q -> buyAd(q, true));
        r.on("/Ent/AttractTalentAdOpen.ashx", BiddingEndpoints::adOpen);
        r.on("/Ent/AttractTalentAdClose.ashx", BiddingEndpoints::adClose);
        r.on("/Ent/AttractTalentAdRefund.ashx", BiddingEndpoints::adRefund);
        r.on("/Ent/PostUpdateStartendtime.ashx", BiddingEndpoints::adDates);
        r.on("/Ent/GetUpdateRenew.ashx", q -> renew(q, false));
        r.on("/Ent/GetUpdateRenewForApp.ashx", q -> renew(q, true));
    }

    // ---- the balance

    static double dbl(JsonObject row, String field) {
        try {
            return Double.parseDouble(Store.str(row, field).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** The company's balance row, after the paid orders not yet counted have been applied. */
    private static JsonObject account(Req q, JsonObject me) {
        Store s = q.store();
        String ent = Store.str(me, "EntSN");
        JsonObject a = s.find("biddingAccounts", "EntSN", ent);
        if (a == null) {
            a = new JsonObject();
            a.addProperty("EntSN", ent);
            a.addProperty("Balance", 0.0);
            a.addProperty("Spent", 0.0);
            s.insert("biddingAccounts", a);
        }
        for (JsonObject o : s.where("orders", "EntSN", ent)) {
            if (!o.get("Paid").getAsBoolean() || o.has("Applied")) continue;
            String sign = Store.str(o, "Sign");
            if (sign.equals("bidding")) {
                a.addProperty("Balance", round(dbl(a, "Balance") + dbl(o, "Amount")));
            } else if (sign.equals("adplan")) {
                JsonObject ad = s.find("adPlans", "OrderNumber", Store.str(o, "OrderNum"));
                if (ad != null) ad.addProperty("Hidden", false);
                a.addProperty("Spent", round(dbl(a, "Spent") + dbl(o, "Amount")));
            } else if (sign.equals("adrenew")) {
                JsonObject ad = s.find("adPlans", "ID", Store.str(o, "AdId"));
                if (ad != null) addCount(ad, (int) Store.num(o, "Count"), dbl(o, "Amount"));
                a.addProperty("Spent", round(dbl(a, "Spent") + dbl(o, "Amount")));
            } else {
                continue;
            }
            o.addProperty("Applied", true);
        }
        return a;
    }

    private static double balance(Req q, JsonObject me) {
        return dbl(account(q, me), "Balance");
    }

    /** Takes {@code amount} from the balance; false (nothing taken) when the balance is short. */
    private static boolean charge(Req q, JsonObject me, double amount) {
        JsonObject a = account(q, me);
        if (dbl(a, "Balance") + 1e-9 < amount) return false;
        a.addProperty("Balance", round(dbl(a, "Balance") - amount));
        a.addProperty("Spent", round(dbl(a, "Spent") + amount));
        return true;
    }

    private static void refund(Req q, JsonObject me, double amount) {
        JsonObject a = account(q, me);
        a.addProperty("Balance", round(dbl(a, "Balance") + amount));
        a.addProperty("Spent", round(dbl(a, "Spent") - amount));
    }

    /** RechargeBean of a new unpaid order (Alipay fields and WeChat fields). */
    private static JsonObject payOrder(Req q, JsonObject order, String name) {
        String num = Store.str(order, "OrderNum");
        JsonObject r = new JsonObject();
        r.addProperty("OrderNum", num);
        r.addProperty("ProName", name);
        r.addProperty("Pay", Store.str(order, "Amount"));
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
        return r;
    }

    // ---- promotions

    private static final String[] SHOW_STATUS = {"已暂停", "投放中", "已删除", "岗位无效", "企业未认证", "岗位到期",
            "岗位审核失败", "超出预算", "余额不足", "时间到期"};

    private static void setStatus(JsonObject p, int status) {
        p.addProperty("Status", status);
        p.addProperty("ShowStatus", Store.num(p, "PromoType") == 3 && status == 1 ? "置顶中" : SHOW_STATUS[status]);
    }

    /** The company's promotion with this id, or null. */
    private static JsonObject promotion(Req q, JsonObject me, String competeId) {
        JsonObject p = q.store().find("promotions", "CompeteId", competeId);
        return p != null && Store.str(p, "EntSN").equals(Store.str(me, "EntSN")) ? p : null;
    }

    private static List<JsonObject> promotions(Req q, JsonObject me, long type) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : q.store().where("promotions", "EntSN", Store.str(me, "EntSN"))) {
            if (Store.num(p, "PromoType") == type && Store.num(p, "Status") != 2) rows.add(p);
        }
        rows.sort((a, b) -> Long.compare(Store.num(b, "CompeteId"), Store.num(a, "CompeteId")));
        return rows;
    }

    /** GET_BIDDING_LIST: the company's promotions of one kind, with the balance and today's running budget. */
    private static Object list(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        if (!me.has("Vip") || !me.get("Vip").getAsBoolean()) return Reply.fail(1, "开通招聘会员后才能使用竞价推广");
        List<JsonObject> rows = promotions(q, me, q.i("Lx", 1));
        double budget = 0;
        for (JsonObject p : rows) if (Store.num(p, "Status") == 1) budget += dbl(p, "Budget");
        JsonObject page = Reply.page(rows, q.page(), q.pageSize());
        JsonObject extra = new JsonObject();
        extra.addProperty("Balance", money(balance(q, me)));
        extra.addProperty("Total", money(budget));
        page.add("AddiInfo", extra);
        return Reply.ok(page);
    }

    /** GET_BIDDING_JOB_LIST: the company's open jobs that have no promotion of this kind yet. */
    private static Object jobs(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        Set<String> promoted = new HashSet<>();
        for (JsonObject p : promotions(q, me, q.i("Lx", 1))) promoted.add(Store.str(p, "JobSn"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject j : q.store().where("jobs", "EntSN", Store.str(me, "EntSN"))) {
            if (!"1".equals(Store.str(j, "State")) || promoted.contains(Store.str(j, "Job_SN"))) continue;
            JsonObject b = new JsonObject();
            b.addProperty("JobSn", Store.num(j, "Job_SN"));
            b.addProperty("JobCategory", Store.num(j, "JobCategory"));
            b.addProperty("JobName", Store.str(j, "Job_Name"));
            rows.add(b);
        }
        return Reply.ok(Reply.list(rows, rows.size()));
    }

    /** GET_BIDDING_START_PAUSE Action 1/2, GET_PAUSE_BIDDING: start (needs money for a click) or pause. */
    private static Object startPause(Req q, boolean start) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject p = promotion(q, me, q.p("CompeteId"));
        if (p == null || Store.num(p, "PromoType") == 3) return Reply.fail("推广不存在");
        if (start) {
            if (balance(q, me) < dbl(p, "Pay")) return Reply.fail("竞价余额不足，请先充值");
            setStatus(p, dbl(p, "SpentToday") >= dbl(p, "Budget") ? 7 : 1);
        } else {
            setStatus(p, 0);
        }
        return Reply.ok(p);
    }

    /** GET_BID_DETAIL: BidDetailBean of a promotion. */
    private static Object detail(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject p = promotion(q, me, q.p("competeid"));
        if (p == null) return Reply.fail("推广不存在");
        JsonObject d = new JsonObject();
        d.addProperty("Days", Store.num(p, "NumDays"));
        d.addProperty("Budget", dbl(p, "Budget"));
        d.addProperty("PayPerClick", dbl(p, "Pay"));
        d.addProperty("City", Store.str(p, "CityList"));
        d.addProperty("IsOpen", Store.num(p, "Status") == 1);
        d.addProperty("NumClicks", Store.num(p, "HitCount"));
        d.addProperty("SpentToday", dbl(p, "SpentToday"));
        return Reply.ok(d);
    }

    /** GET_BID_PROMOCITY: the cities a promotion may run in (LocalBean: Name, Code). */
    private static Object cities(Req q) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : q.store().table("cities")) {
            JsonObject b = new JsonObject();
            b.addProperty("Name", Store.str(c, "Name"));
            b.addProperty("Code", Store.str(c, "Code"));
            rows.add(b);
        }
        return Reply.ok(Reply.page(rows, q.page(), q.pageSize()));
    }

    private static JsonObject openJob(Req q, JsonObject me, String jobSn) {
        JsonObject j = q.store().find("jobs", "Job_SN", jobSn);
        return j != null && Store.str(j, "EntSN").equals(Store.str(me, "EntSN")) && "1".equals(Store.str(j, "State")) ? j : null;
    }

    /** GET_START_BIDDING: creates the job's promotion of this kind, or changes it (price, budget, cities). */
    private static Object startBidding(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        int type = q.i("PromoType", 0);
        if (type != 1 && type != 2) return Reply.fail("推广类型有误");
        JsonObject job = openJob(q, me, q.p("JobSN"));
        if (job == null) return Reply.fail("职位无效，请选择有效的职位");
        Set<String> known = new HashSet<>();
        for (JsonObject c : q.store().table("cities")) known.add(Store.str(c, "Code"));
        List<String> codes = Arrays.asList(q.p("CityList").split(","));
        if (q.p("CityList").isEmpty() || !known.containsAll(codes)) return Reply.fail("请先选择地区");
        double pay;
        double budget;
        try {
            pay = Double.parseDouble(q.p("payperclick"));
            budget = Double.parseDouble(q.p("dailybudget"));
        } catch (NumberFormatException e) {
            return Reply.fail("请输入正确的数额");
        }
        if (pay < MIN_CLICK_PRICE) return Reply.fail("每次点击出价不能低于" + MIN_CLICK_PRICE + "元");
        if (budget < pay) return Reply.fail("每日预算不能低于一次点击的出价");
        JsonObject p = null;
        for (JsonObject o : promotions(q, me, type)) if (Store.str(o, "JobSn").equals(Store.str(job, "Job_SN"))) p = o;
        if (p != null && budget < dbl(p, "SpentToday")) return Reply.fail("今日花费已达预算，请提高预算");
        if (balance(q, me) < pay) return Reply.fail("竞价余额不足，请先充值");
        if (p == null) {
            long id = q.store().nextId("promotions");
            p = new JsonObject();
            p.addProperty("CompeteId", id);
            p.addProperty("ID", String.valueOf(id));
            p.addProperty("EntSN", Store.str(me, "EntSN"));
            p.addProperty("PromoType", type);
            p.addProperty("JobSn", Store.num(job, "Job_SN"));
            p.addProperty("JobCategory", Store.num(job, "JobCategory"));
            p.addProperty("JobName", Store.str(job, "Job_Name"));
            p.addProperty("SpentToday", 0.0);
            p.addProperty("ShowCount", 0);
            p.addProperty("HitCount", 0);
            p.addProperty("ShowRate", "0%");
            p.addProperty("DaysRemaining", 0);
            q.store().insert("promotions", p);
        }
        p.addProperty("CityList", q.p("CityList"));
        p.addProperty("Pay", pay);
        p.addProperty("Budget", budget);
        setStatus(p, budget > dbl(p, "SpentToday") ? 1 : 7);
        return Reply.ok(p);
    }

    /** Price of one day's top spot in a job category (seeded per category; the "0" row for the others). */
    private static double topDayPrice(Req q, String category) {
        JsonObject row = q.store().find("topPrices", "JobCategory", category);
        if (row == null) row = q.store().find("topPrices", "JobCategory", "0");
        return row == null ? 10 : dbl(row, "OneDay");
    }

    private static double topPrice(double day, int days) {
        for (int i = 0; i < TOP_DAYS.length; i++) if (TOP_DAYS[i] == days) return round(day * days * TOP_DISCOUNT[i]);
        return -1;
    }

    /** GET_TOP_STICK_PLAN: TopPromotePriceBean of a category. */
    private static Object topPlan(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        double day = topDayPrice(q, q.p("JobCategory"));
        JsonObject b = new JsonObject();
        String[] names = {"OneDay", "ThreeDays", "SevenDays", "FifteenDays", "ThirtyDays"};
        for (int i = 0; i < names.length; i++) b.addProperty(names[i], topPrice(day, TOP_DAYS[i]));
        return Reply.ok(b);
    }

    /** GET_START_TOP_BIDDING: buys days of the top spot for a job from the balance (an expired one runs again). */
    private static Object startTop(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject job = openJob(q, me, q.p("JobSN"));
        if (job == null) return Reply.fail("请选择要置顶的职位");
        int days = q.i("NumDays", 0);
        double price = topPrice(topDayPrice(q, Store.str(job, "JobCategory")), days);
        if (price < 0) return Reply.fail("置顶天数有误");
        JsonObject p = null;
        for (JsonObject o : promotions(q, me, 3)) if (Store.str(o, "JobSn").equals(Store.str(job, "Job_SN"))) p = o;
        if (p != null && Store.num(p, "Status") != 9) return Reply.fail("该职位正在置顶中");
        if (!charge(q, me, price)) return Reply.fail("竞价余额不足，请先充值");
        if (p == null) {
            long id = q.store().nextId("promotions");
            p = new JsonObject();
            p.addProperty("CompeteId", id);
            p.addProperty("ID", String.valueOf(id));
            p.addProperty("EntSN", Store.str(me, "EntSN"));
            p.addProperty("PromoType", 3);
            p.addProperty("JobSn", Store.num(job, "Job_SN"));
            p.addProperty("JobCategory", Store.num(job, "JobCategory"));
            p.addProperty("JobName", Store.str(job, "Job_Name"));
            p.addProperty("ShowCount", 0);
            p.addProperty("HitCount", 0);
            p.addProperty("ShowRate", "0%");
            q.store().insert("promotions", p);
        }
        p.addProperty("NumDays", days);
        p.addProperty("DaysRemaining", days);
        p.addProperty("Paid", price);
        p.addProperty("StartMs", System.currentTimeMillis());
        p.remove("StartedHoursAgo");
        setStatus(p, 1);
        return Reply.ok(p);
    }

    /** GET_PAUSE_TOP_BIDDING: ends a top spot; the unused hours are paid back to the balance. */
    private static Object pauseTop(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject p = promotion(q, me, q.p("CompeteId"));
        if (p == null || Store.num(p, "PromoType") != 3 || Store.num(p, "Status") == 2) return Reply.fail("推广不存在");
        // Seeded rows say how long ago they started (StartedHoursAgo); bought ones keep the time (StartMs).
        long hours = p.has("StartMs") ? Math.max(0, (System.currentTimeMillis() - Store.num(p, "StartMs")) / 3_600_000L)
                : Store.num(p, "StartedHoursAgo");
        long total = Store.num(p, "NumDays") * 24;
        double back = Store.num(p, "Status") == 9 || hours >= total ? 0 : round(dbl(p, "Paid") * (total - hours) / total);
        refund(q, me, back);
        setStatus(p, 2);
        JsonObject b = new JsonObject();
        b.addProperty("Payback", back);
        b.addProperty("DaysPassed", String.valueOf(hours / 24));
        b.addProperty("HoursPassed", String.valueOf(hours % 24));
        return Reply.ok(b);
    }

    private static String entName(Req q, JsonObject p) {
        JsonObject a = q.store().find("accounts", "EntSN", Store.str(p, "EntSN"));
        if (a == null) return Store.str(p, "EntName");
        return Store.str(a.getAsJsonObject("Info"), "Ent_Name");
    }

    /**
     * GET_SEARCH_BIDDING_RANKING: where a bid of {@code Pays} would stand among the running precise bids of the
     * category (JType1, ids joined with commas) in the city (search ranking), and among all running bids in the city
     * (home page ranking); the category's bids, highest first.
     */
    private static Object ranking(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        double pays;
        try {
            pays = Double.parseDouble(q.p("Pays"));
        } catch (NumberFormatException e) {
            return Reply.fail("出价必须大于0.1元");
        }
        Set<String> categories = new HashSet<>(Arrays.asList(q.p("JType1").split(",")));
        String city = q.p("JCity1").split(",")[0];
        List<JsonObject> same = new ArrayList<>();
        int search = 1;
        int index = 1;
        for (JsonObject p : q.store().table("promotions")) {
            if (Store.num(p, "Status") != 1 || Store.num(p, "PromoType") == 3) continue;
            if (!Arrays.asList(Store.str(p, "CityList").split(",")).contains(city)) continue;
            if (dbl(p, "Pay") > pays) index++;
            if (Store.num(p, "PromoType") != 1 || !categories.contains(Store.str(p, "JobCategory"))) continue;
            same.add(p);
            if (dbl(p, "Pay") > pays) search++;
        }
        same.sort((a, b) -> Double.compare(dbl(b, "Pay"), dbl(a, "Pay")));
        JsonArray details = new JsonArray();
        for (JsonObject p : same) {
            JsonObject d = new JsonObject();
            JsonObject a = q.store().find("accounts", "EntSN", Store.str(p, "EntSN"));
            d.addProperty("Ent_LogoUrl", a == null ? "" : Store.str(a.getAsJsonObject("Info"), "Ent_Logo"));
            d.addProperty("Ent_Name", entName(q, p));
            d.addProperty("Job_Name", Store.str(p, "JobName"));
            d.addProperty("Competepay", dbl(p, "Pay"));
            details.add(d);
        }
        JsonObject b = new JsonObject();
        b.addProperty("SearchRanking", String.valueOf(search));
        b.addProperty("IndexRanking", String.valueOf(index));
        b.addProperty("Tips", String.format("出价%s元/点击：搜索结果第%d位，首页第%d位", q.p("Pays"), search, index));
        b.add("Details", details);
        return Reply.ok(b);
    }

    /** GET_RECHARGE Action=GetList: the preset amounts (Price, Text). */
    private static Object rechargeOptions(Req q) {
        List<JsonObject> rows = q.store().table("rechargeOptions");
        return Reply.ok(Reply.list(rows, rows.size()));
    }

    /** GET_RECHARGE (Action "FList": a preset amount, "": a typed multiple of 500): an unpaid order. */
    private static Object recharge(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        double amount;
        try {
            amount = Double.parseDouble(q.p("amount"));
        } catch (NumberFormatException e) {
            return Reply.fail("请输入金额");
        }
        boolean preset = q.store().find("rechargeOptions", "Price", q.p("amount")) != null;
        if (q.p("Action").equals("FList") ? !preset : amount <= 0 || amount % 500 != 0) {
            return Reply.fail("充值金额为500的整数倍");
        }
        if (!q.p("PayType").equals("1") && !q.p("PayType").equals("2")) return Reply.fail("请选择充值方式");
        JsonObject order = q.store().newOrder(me, "bidding", q.p("amount"), q.p("PayType"));
        return Reply.ok(payOrder(q, order, "竞价充值" + q.p("amount") + "元"));
    }

    // ---- recruitment ads

    private static final String[] AD_STATUS = {"暂停", "正常", "", "下架", "过期", "审核中", "", "终止并退款"};

    private static void setAdStatus(JsonObject ad, int status) {
        ad.addProperty("Status", String.valueOf(status));
        ad.addProperty("StatusText", AD_STATUS[status]);
    }

    private static JsonObject ad(Req q, JsonObject me, String id) {
        JsonObject ad = q.store().find("adPlans", "ID", id);
        return ad != null && Store.str(ad, "Ent_SN").equals(Store.str(me, "EntSN")) && !hidden(ad) ? ad : null;
    }

    /** An ad bought with an order that is not paid yet. */
    private static boolean hidden(JsonObject ad) {
        return ad.has("Hidden") && ad.get("Hidden").getAsBoolean();
    }

    private static List<JsonObject> ads(Req q, JsonObject me) {
        account(q, me);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject ad : q.store().where("adPlans", "Ent_SN", Store.str(me, "EntSN"))) {
            if (!hidden(ad)) rows.add(ad);
        }
        return rows;
    }

    /** GET_CHECK_BLANCE: AttractTalentBalance (the bidding balance, today's running budgets, all spending). */
    private static Object adBalance(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject a = account(q, me);
        double budget = 0;
        for (JsonObject p : q.store().where("promotions", "EntSN", Store.str(me, "EntSN"))) {
            if (Store.num(p, "Status") == 1 && Store.num(p, "PromoType") != 3) budget += dbl(p, "Budget");
        }
        JsonObject b = new JsonObject();
        b.addProperty("Balance", dbl(a, "Balance"));
        b.addProperty("DailyBudget", money(budget));
        b.addProperty("TotalSpending", money(dbl(a, "Spent")));
        return Reply.ok(b);
    }

    /** GET_ADSETTING_LIST: the company's ads, newest first; filters ShowType (0 all), Status (-1 all), Port (0 all). */
    private static Object adList(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        String showType = q.p("ShowType");
        String status = q.p("Status");
        long port = q.i("Port", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject ad : ads(q, me)) {
            if (!showType.isEmpty() && !showType.equals("0") && !showType.equals(Store.str(ad, "ShowType"))) continue;
            if (!status.isEmpty() && !status.equals("-1") && !status.equals(Store.str(ad, "Status"))) continue;
            long adPort = Store.num(ad, "PortType");
            if (port != 0 && adPort != port && adPort != 4) continue;
            rows.add(ad);
        }
        rows.sort((a, b) -> Long.compare(Store.num(b, "ID"), Store.num(a, "ID")));
        int size = q.i("PageSize", 20);
        int from = Math.min(rows.size(), (Math.max(1, q.i("Page", 1)) - 1) * size);
        return Reply.ok(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** GET_ATTRACTTALENT_JOBSNS: jobs that already have an ad (not refunded). */
    private static Object adJobSns(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        List<String> sns = new ArrayList<>();
        for (JsonObject ad : ads(q, me)) {
            String sn = Store.str(ad, "JobSn");
            if (!sn.isEmpty() && !"7".equals(Store.str(ad, "Status")) && !sns.contains(sn)) sns.add(sn);
        }
        return Reply.ok(sns);
    }

    private static List<JsonObject> payPlans(Req q, String showType) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : q.store().table("adPayPlans")) if (Store.str(p, "ShowType").equals(showType)) rows.add(p);
        return rows;
    }

    /** GET_PAYCOUNTANDPRICE: the ways an ad of this show type is charged (PayBean: Type, SinglePrice, CountList). */
    private static Object adPayPlans(Req q) {
        List<JsonObject> rows = payPlans(q, q.p("showType"));
        return rows.isEmpty() ? Reply.fail("该推广目标暂无计费方式") : Reply.ok(rows);
    }

    /** Price per unit of a plan, or -1 when the plan or the count is not offered. */
    private static double unitPrice(Req q, String showType, long consumeType, long count) {
        for (JsonObject p : payPlans(q, showType)) {
            if (Store.num(p, "Type") != consumeType) continue;
            for (JsonElement c : Store.array(p, "CountList")) if (c.getAsLong() == count) return dbl(p, "SinglePrice");
        }
        return -1;
    }

    /** CHECK_PICTURE AppAdLogo / EntAdLogo: keeps the uploaded ad picture; its URL in Message. */
    private static Object adPicture(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        if (q.files().isEmpty() || q.files().get(0).bytes.length == 0) return Reply.postResult(false, "请选择图片", null);
        return Reply.postResult(true, q.store().putFile(q.files().get(0)), null);
    }

    private static LocalDate day(String text) {
        try {
            return LocalDate.parse(text, DAY);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** Checks a run of dates (yyyy/MM/dd); the message or null. */
    private static String checkDates(String start, String end, long consumeType) {
        LocalDate s = day(start);
        LocalDate e = day(end);
        if (s == null || e == null) return "日期格式错误";
        if (s.isAfter(e)) return "开始时间不能晚于结束时间";
        if (e.isBefore(LocalDate.now())) return "结束时间不能小于今天";
        long days = e.toEpochDay() - s.toEpochDay();
        if (consumeType == 3 && days < 30) return "简历付费时间间隔必须大于等于30天";
        if (consumeType != 3 && days < 7) return (consumeType == 1 ? "展现" : "点击") + "付费时间间隔必须大于等于7天";
        return null;
    }

    /** POST_FIRST_BUY_ALL_PORT(_FOR_APP): a new ad on every port; paid from the balance, or an unpaid order. */
    private static Object buyAd(Req q, boolean app) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        String showType = q.p("ShowType");
        if (!showType.equals("1") && !showType.equals("2")) return Reply.fail("请选择推广目标");
        if (q.p("Title").isEmpty() || q.p("Slogan").isEmpty()) return Reply.fail("请完善推广详情");
        JsonObject job = null;
        if (showType.equals("1")) {
            job = openJob(q, me, q.p("JobSn"));
            if (job == null) return Reply.fail("请选择推广职位");
            for (JsonObject ad : ads(q, me)) {
                if (Store.str(ad, "JobSn").equals(q.p("JobSn")) && !"7".equals(Store.str(ad, "Status"))) return Reply.fail("该职位已在推广中");
            }
        }
        long consumeType = q.i("ConsumeType", 0);
        long count = q.i("PayCount", 0);
        double unit = unitPrice(q, showType, consumeType, count);
        if (unit < 0) return Reply.fail("请选择推广方式");
        String dates = checkDates(q.p("StartTime"), q.p("EndTime"), consumeType);
        if (dates != null) return Reply.fail(dates);
        if (q.p("PicUrl").isEmpty() || q.p("AppPicUrl").isEmpty()) return Reply.fail("请选择广告图片");
        int payType = q.i("PayType", 0);
        if (app ? payType != 2 && payType != 3 : payType != 1) return Reply.fail("请选择支付方式");
        double total = round(unit * count);
        if (!app && !charge(q, me, total)) return Reply.fail("竞价余额不足");

        long id = q.store().nextId("adPlans");
        JsonObject ad = new JsonObject();
        ad.addProperty("ID", String.valueOf(id));
        ad.addProperty("Ent_SN", Store.num(me, "EntSN"));
        ad.addProperty("ShowType", showType);
        ad.addProperty("Title", q.p("Title"));
        ad.addProperty("Target", q.p("Title"));
        ad.addProperty("Slogan", q.p("Slogan"));
        ad.addProperty("JobSn", q.p("JobSn"));
        ad.addProperty("JobCategory", q.i("JobCategory", 0));
        ad.addProperty("JobCategoryName", q.p("JobCategoryName"));
        ad.addProperty("Sex", q.i("Sex", 0));
        ad.addProperty("PortType", q.has("PortType") ? q.i("PortType", 4) : 4);
        ad.addProperty("CityCode", q.i("CityCode", 0));
        ad.addProperty("Cityid", q.i("CityCode", 0));
        ad.addProperty("SiteCode", q.p("SiteCode"));
        JsonObject city = q.store().find("cities", "Code", q.p("CityCode"));
        ad.addProperty("LocationName", Store.str(city, "Name"));
        ad.addProperty("StartTime", q.p("StartTime"));
        ad.addProperty("EndTime", q.p("EndTime"));
        ad.addProperty("ShowStartTime", q.p("StartTime"));
        ad.addProperty("ShowEndTime", q.p("EndTime"));
        ad.addProperty("ConsumeType", consumeType);
        ad.addProperty("PayType", payType);
        ad.addProperty("SinglePrice", unit);
        ad.addProperty("PayCount", count);
        ad.addProperty("RestCount", count);
        ad.addProperty("Price", total);
        ad.addProperty("BrowseCount", 0);
        ad.addProperty("HitCount", 0);
        ad.addProperty("HitRate", "0%");
        ad.addProperty("PicUrl", q.p("PicUrl"));
        ad.addProperty("AppPicUrl", q.p("AppPicUrl"));
        ad.addProperty("AddTime", Store.now());
        ad.addProperty("UpdateTime", Store.now());
        ad.addProperty("IsDel", false);
        setAdStatus(ad, 5);
        ad.addProperty("Hidden", app);
        if (app) {
            JsonObject order = q.store().newOrder(me, "adplan", money(total), String.valueOf(payType));
            ad.addProperty("OrderNumber", Store.str(order, "OrderNum"));
            q.store().insert("adPlans", ad);
            return Reply.ok(payOrder(q, order, "精准引才" + q.p("Title")));
        }
        ad.addProperty("PayTime", Store.now());
        q.store().insert("adPlans", ad);
        return Reply.ok();
    }

    private static void addCount(JsonObject ad, int count, double amount) {
        ad.addProperty("RestCount", Store.num(ad, "RestCount") + count);
        ad.addProperty("PayCount", Store.num(ad, "PayCount") + count);
        ad.addProperty("Price", round(dbl(ad, "Price") + amount));
    }

    /** ATTRACT_TALENT_AD_OPEN: a paused or reviewed ad runs again while it has days and counts left. */
    private static Object adOpen(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject ad = ad(q, me, q.p("AdId"));
        if (ad == null) return Reply.fail("广告不存在");
        String status = Store.str(ad, "Status");
        if (status.equals("7")) return Reply.fail("该广告已终止并退款");
        LocalDate end = day(Store.str(ad, "ShowEndTime"));
        if (status.equals("4") || end != null && end.isBefore(LocalDate.now())) return Reply.fail("广告已过期，请先修改投放时间");
        if (Store.num(ad, "RestCount") <= 0) return Reply.fail("剩余次数不足，请先购买");
        setAdStatus(ad, 1);
        return Reply.ok();
    }

    /** ATTRACT_TALENT_AD_CLOSE: pauses a running ad. */
    private static Object adClose(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject ad = ad(q, me, q.p("AdId"));
        if (ad == null) return Reply.fail("广告不存在");
        if (!Store.str(ad, "Status").equals("1")) return Reply.fail("只有正常投放的广告可以暂停");
        setAdStatus(ad, 0);
        return Reply.ok();
    }

    /** ATTRACT_TALENT_AD_REFUND: ends the ad and every record of the same job; the unused counts go back. */
    private static Object adRefund(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject ad = ad(q, me, q.p("AdId"));
        if (ad == null) return Reply.fail("广告不存在");
        if (Store.str(ad, "Status").equals("7")) return Reply.fail("该广告已终止并退款");
        String jobSn = Store.str(ad, "JobSn");
        for (JsonObject other : ads(q, me)) {
            if (other != ad && (jobSn.isEmpty() || !jobSn.equals(Store.str(other, "JobSn")) || Store.str(other, "Status").equals("7"))) continue;
            refund(q, me, round(Store.num(other, "RestCount") * dbl(other, "SinglePrice")));
            other.addProperty("RestCount", 0);
            setAdStatus(other, 7);
        }
        return Reply.ok();
    }

    /** POST_UPDATE_STARTENDTIME: new dates (checked as when buying); an expired ad becomes paused. */
    private static Object adDates(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject ad = ad(q, me, q.p("ID"));
        if (ad == null) return Reply.fail("广告不存在");
        if (Store.str(ad, "Status").equals("7")) return Reply.fail("该广告已终止并退款");
        String dates = checkDates(q.p("StartTime"), q.p("EndTime"), Store.num(ad, "ConsumeType"));
        if (dates != null) return Reply.fail(dates);
        ad.addProperty("StartTime", q.p("StartTime"));
        ad.addProperty("EndTime", q.p("EndTime"));
        ad.addProperty("ShowStartTime", q.p("StartTime"));
        ad.addProperty("ShowEndTime", q.p("EndTime"));
        if (Store.str(ad, "Status").equals("4")) setAdStatus(ad, 0);
        return Reply.ok();
    }

    /** GET_UPDATE_RENEW(_FOR_APP): more counts for an ad; from the balance, or an unpaid order. */
    private static Object renew(Req q, boolean app) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject ad = ad(q, me, q.p("ID"));
        if (ad == null) return Reply.fail("广告不存在");
        if (Store.str(ad, "Status").equals("7")) return Reply.fail("该广告已终止并退款");
        long consumeType = q.i("ConsumeType", 0);
        if (consumeType != Store.num(ad, "ConsumeType")) return Reply.fail("计费方式与广告不符");
        long count = q.i("PayCount", 0);
        double unit = unitPrice(q, Store.str(ad, "ShowType"), consumeType, count);
        if (unit < 0) return Reply.fail("请选择推广次数");
        int payType = q.i("PayType", 0);
        if (app ? payType != 2 && payType != 3 : payType != 1) return Reply.fail("请选择支付方式");
        double total = round(unit * count);
        if (app) {
            JsonObject order = q.store().newOrder(me, "adrenew", money(total), String.valueOf(payType));
            order.addProperty("AdId", Store.str(ad, "ID"));
            order.addProperty("Count", count);
            return Reply.ok(payOrder(q, order, "精准引才续费" + count));
        }
        if (!charge(q, me, total)) return Reply.fail("竞价余额不足");
        addCount(ad, (int) count, total);
        return Reply.ok();
    }
}
