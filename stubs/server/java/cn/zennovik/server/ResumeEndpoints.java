// Server stand-in (test code): job seekers' resumes (table resumes, SearchResume's JSON names) — the resume search
// (SEARCH_JW) filters them by the request's fields and keeps what was asked (table resumeSearchLog).
package cn.zennovik.server;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class ResumeEndpoints {
    private ResumeEndpoints() {
    }

    static void register(Router r) {
        r.on("/Ent/SearchJw.ashx", ResumeEndpoints::search);
    }

    /** ListResponse<SearchResume>: the resumes matching every given field, latest login first, one page. */
    private static Object search(Req q) {
        JsonObject asked = new JsonObject();
        asked.addProperty("keyword", q.p("keyword"));
        asked.addProperty("WorkCity1", q.p("WorkCity1"));
        q.store().insert("resumeSearchLog", asked);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject r : q.store().table("resumes")) {
            if (matches(q, r)) hits.add(r);
        }
        hits.sort(Comparator.comparing((JsonObject r) -> Store.str(r, "JwLatestLogin")).reversed());
        return Reply.ok(Reply.page(hits, q.page(), q.pageSize()));
    }

    static boolean matches(Req q, JsonObject r) {
        String keyword = q.p("keyword").trim();
        if (!keyword.isEmpty()) {
            String text = String.join(" ", Store.str(r, "Jw_Name"), Store.str(r, "Res_Job_Want"),
                    Store.str(r, "Res_JobType_Cn1"), Store.str(r, "Res_JobType_Cn2"), Store.str(r, "Res_JobType_Cn3"),
                    Store.str(r, "Res_Self_Intro"), Store.str(r, "ShowCompany"));
            if (!text.contains(keyword)) return false;
        }
        Set<String> cities = set(q.p("WorkCity1"));
        if (!cities.isEmpty() && !inAny(r, cities, "Res_Workcity1", "Res_Workcity2", "Res_Workcity3")) return false;
        Set<String> categories = set(q.p("JobCategory"));
        if (!categories.isEmpty() && !anyOf(r, categories, "Res_JobType1", "Res_JobType2", "Res_JobType3")) return false;
        Set<String> actions = set(q.p("Jw_Action"));
        if (!actions.isEmpty() && !actions.contains(Store.str(r, "Jw_Action"))) return false;
        String kind = q.p("JobKind");
        if (!kind.isEmpty() && !"0".equals(kind) && !kind.equals(Store.str(r, "JobKind"))) return false;
        String sex = q.p("sex");
        if (!sex.isEmpty() && !"0".equals(sex) && !sex.equals(Store.str(r, "Res_Sex"))) return false;
        if (!"1".equals(q.p("Facetalk")) && (q.has("Salary_Low") || q.has("Salary_High"))) {
            long money = Store.num(r, "Res_Money");
            if (money == 0 || money < q.i("Salary_Low", 0) || money > q.i("Salary_High", Integer.MAX_VALUE)) return false;
        }
        if (!between(Store.num(r, "Res_Expr_Years"), q.i("ExprLow", 0), q.i("ExprHigh", 8) >= 8 ? Long.MAX_VALUE : q.i("ExprHigh", 8))) {
            return false;
        }
        if (!between(Store.num(r, "Res_Learn"), q.i("LearnLow", 0), q.i("LearnHigh", Integer.MAX_VALUE))) return false;
        if (!between(Store.num(r, "Res_Age"), q.i("Agelowest", 0), q.i("Agehighest", Integer.MAX_VALUE))) return false;
        int days = q.i("Datescale", 0);
        if (days > 0) {
            LocalDateTime login = LocalDateTime.parse(Store.str(r, "JwLatestLogin"), Store.TIME);
            if (ChronoUnit.DAYS.between(login, LocalDateTime.now()) > days) return false;
        }
        return true;
    }

    /** Comma list without the "any" values "" and "0". */
    private static Set<String> set(String list) {
        Set<String> s = new HashSet<>(Arrays.asList(list.split(",")));
        s.remove("");
        s.remove("0");
        return s;
    }

    private static boolean anyOf(JsonObject r, Set<String> values, String... fields) {
        for (String f : fields) if (values.contains(Store.str(r, f))) return true;
        return false;
    }

    /** Whether a place the resume wants to work in lies in one of the asked regions (a city covers its districts). */
    private static boolean inAny(JsonObject r, Set<String> areas, String... fields) {
        for (String f : fields) {
            for (String area : areas) if (Region.covers(area, Store.str(r, f))) return true;
        }
        return false;
    }

    private static boolean between(long v, long low, long high) {
        return v >= low && v <= high;
    }
}
