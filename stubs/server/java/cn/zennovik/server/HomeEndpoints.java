// Server stand-in (test code): the home screen — banners and menus, pop-up ads (TABHOME_TOP), the site of a city
// (GET_SITE_CODE), the order of the home job tabs (SELECTJOBJSON_SORT), the company videos strip (ent Video/List),
// the salary lookup (general Partner/List, WorkplaceIndex/CityAverageSalary) and the VIP change
// (TransformMember). The chat counts shown on home (TIMApi's /IM/ URLs) are the chat area's (ChatEndpoints).
package cn.zennovik.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class HomeEndpoints {
    private HomeEndpoints() {
    }

    static void register(Router r) {
        r.on("/Ent/TabhomeTop.ashx?Action=top", HomeEndpoints::top);
        r.on("/Ent/TabhomeTop.ashx?Action=popad", HomeEndpoints::popAds);
        r.on("/Ent/GetSiteCode.ashx", HomeEndpoints::siteOfCity);
        r.on("/Ent/SelectjobjsonSort.ashx", HomeEndpoints::sortJobTabs);
        r.on("/entapi/Video/List", HomeEndpoints::videos);
        r.on("/generalapi/Partner/List", HomeEndpoints::salaryCities);
        r.on("/generalapi/WorkplaceIndex/CityAverageSalary", HomeEndpoints::cityAverageSalary);
        r.on("/Ent/ZhiPinMember/TransformMember.ashx", HomeEndpoints::transformMember);
    }

    /** BannerAndMenu of the site (empty lists for a site without any). */
    private static Object top(Req q) {
        JsonObject t = q.store().find("homeTops", "SiteCode", q.p("SiteCode").isEmpty() ? q.site() : q.p("SiteCode"));
        JsonObject o = t == null ? new JsonObject() : t.deepCopy();
        o.remove("SiteCode");
        for (String list : new String[]{"LxResult", "FuncMenuV2", "FuncSecMenu"}) {
            if (!o.has(list)) o.add(list, new JsonArray());
        }
        return Reply.ok(o);
    }

    /** AppAdListResponse: the site's pop-up ads, each valid ValidDays from now (TimeStamp in seconds). */
    private static Object popAds(Req q) {
        String site = q.p("SiteCode").isEmpty() ? q.site() : q.p("SiteCode");
        long now = System.currentTimeMillis() / 1000;
        List<JsonObject> ads = new ArrayList<>();
        for (JsonObject a : q.store().where("popAds", "SiteCode", site)) {
            JsonObject ad = a.deepCopy();
            ad.remove("SiteCode");
            ad.remove("ValidDays");
            ad.addProperty("TimeStamp", now + Store.num(a, "ValidDays") * 86400);
            ads.add(ad);
        }
        JsonObject o = Reply.list(ads, ads.size());
        JsonObject extra = new JsonObject();
        extra.addProperty("Version", q.store().table("popAds").size());
        o.add("AddiInfo", extra);
        return Reply.ok(o);
    }

    /** SiteInfo (a bare object, no envelope) of a located city; success false when no site serves it. */
    private static Object siteOfCity(Req q) {
        String city = q.p("city").replaceAll("市$", "");
        JsonObject c = city.isEmpty() ? null : q.store().find("cities", "Name", city);
        JsonObject site = c == null ? null : q.store().find("sites", "sitecode", Store.str(c, "SiteCode"));
        JsonObject o = new JsonObject();
        o.addProperty("success", site != null);
        if (site != null) {
            o.addProperty("cityname", Store.str(c, "Name"));
            o.addProperty("sitecode", Store.str(site, "sitecode"));
            o.addProperty("sitename", Store.str(site, "sitename"));
            o.addProperty("class2", Store.str(c, "Code"));
        }
        return o;
    }

    /**
     * JobSnListJson = the account's open jobs in the new tab order (a JSON array of Job_SN): the rows of table jobs
     * are put in that order, so SELECTJOBJSON lists them so. Every job must be the account's.
     */
    private static Object sortJobTabs(Req q) {
        JsonObject a = q.account();
        if (a == null) return Reply.notLoggedIn();
        JsonArray order;
        try {
            order = JsonParser.parseString(q.p("JobSnListJson")).getAsJsonArray();
        } catch (RuntimeException e) {
            return Reply.fail("排序数据有误");
        }
        List<JsonObject> jobs = q.store().table("jobs");
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonElement sn : order) {
            JsonObject job = q.store().find("jobs", "Job_SN", sn.getAsString());
            if (job == null || !Store.str(job, "EntSN").equals(Store.str(a, "EntSN"))) return Reply.fail("职位不存在");
            if (!sorted.contains(job)) sorted.add(job);
        }
        if (sorted.isEmpty()) return Reply.fail("没有可排序的职位");
        // the sorted jobs take the places the same jobs had, in the new order
        int next = 0;
        for (int i = 0; i < jobs.size(); i++) {
            if (sorted.contains(jobs.get(i))) jobs.set(i, sorted.get(next++));
        }
        return Reply.ok();
    }

    /** ApiListResponse<EntVideoItem>: company videos of the site (RSA RequestData SiteCode, PageIndex, PageSize). */
    private static Object videos(Req q) {
        JsonObject d = q.rsaData();
        String site = Store.str(d, "SiteCode").isEmpty() ? q.site() : Store.str(d, "SiteCode");
        List<JsonObject> rows = new ArrayList<>();
        long ent = Store.num(d, "EntSn"); // 0: every company of the site
        for (JsonObject v : q.store().where("entVideos", "SiteCode", site)) {
            if (ent == 0 || ent == Store.num(v, "EntSn")) rows.add(v);
        }
        int page = Math.max(1, (int) Store.num(d, "PageIndex"));
        int size = Store.num(d, "PageSize") > 0 ? (int) Store.num(d, "PageSize") : 20;
        int from = Math.min(rows.size(), (page - 1) * size);
        return Reply.apiList(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** ApiListResponse<SalaryCalculatorCity>: the cities of the salary lookup (IsTheTop: only those marked TheTop). */
    private static Object salaryCities(Req q) {
        boolean top = "true".equals(Store.str(q.rsaData(), "IsTheTop"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : q.store().table("salaryCities")) {
            if (!top || "true".equals(Store.str(c, "TheTop"))) rows.add(c);
        }
        return Reply.apiList(rows);
    }

    /**
     * ApiListResponse<CityAverageSalary> for RequestData SiteCode (StatThisMonth, StatDate yyyy/MM/dd): the average
     * of the middle of the salary ranges of the jobs posted in the site's city (no jobs: none).
     */
    private static Object cityAverageSalary(Req q) {
        JsonObject d = q.rsaData();
        JsonObject site = q.store().find("sites", "sitecode", Store.str(d, "SiteCode"));
        if (site == null) return Reply.apiListFail(-1, "站点不存在");
        long sum = 0;
        int n = 0;
        for (JsonObject j : q.store().table("jobs")) {
            if (Region.covers(Store.str(site, "class2"), Store.str(j, "Job_Workplace_Code")) && Store.num(j, "Salary_High") > 0) {
                sum += (Store.num(j, "Salary_Low") + Store.num(j, "Salary_High")) / 2;
                n++;
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        if (n > 0) {
            LocalDate date;
            try {
                date = LocalDate.parse(Store.str(d, "StatDate").replace('/', '-'));
            } catch (RuntimeException e) {
                date = LocalDate.now();
            }
            JsonObject o = new JsonObject();
            o.addProperty("Id", Store.num(site, "class2"));
            o.addProperty("SiteCode", Store.str(site, "sitecode"));
            o.addProperty("City", Store.str(site, "cityname"));
            o.addProperty("Average", sum / n);
            o.addProperty("Year", date.getYear());
            o.addProperty("Month", date.getMonthValue());
            o.addProperty("CityCode", Store.num(site, "class2"));
            rows.add(o);
        }
        return Reply.apiList(rows);
    }

    /**
     * AppVipChange of moving the account's old package (Info.mHaveOldPt) to the new membership: the account becomes
     * a member (IsZPMember) with the job and chat quota of the old package.
     */
    private static Object transformMember(Req q) {
        JsonObject a = q.account();
        if (a == null) return Reply.notLoggedIn();
        JsonObject info = a.getAsJsonObject("Info");
        if (!"1".equals(q.p("IsTransForm")) || info == null || !"true".equals(Store.str(info, "mHaveOldPt"))) {
            return Reply.fail("您没有可转换的套餐");
        }
        info.addProperty("mHaveOldPt", false);
        info.addProperty("IsZPMember", true);
        JsonObject o = new JsonObject();
        o.addProperty("JobNum", Store.num(info, "OldPtJobNum"));
        o.addProperty("IMCount", Store.num(info, "OldPtIMCount"));
        return Reply.ok(o);
    }
}
