// Server stand-in (test code): resume search helpers, subscriptions, saved searchers, the resume detail with its paid
// contact quota, contact reports and the favourites groups of the logged-in company (tables searchSubscribes,
// resumeSearchers, resumeLinks, calls, contactReports, favoriteGroups, favorites).
package cn.zennovik.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class SearchEndpoints {
    /** Saved searchers per company (ResumeSearcherListFragment shows "n/10"). */
    static final int MAX_SEARCHERS = 10;
    /** Contacts a company may open before a "resumepack" is needed, when its account names no SdjlCount. */
    static final int DEFAULT_LINK_QUOTA = 20;

    private SearchEndpoints() {
    }

    static void register(Router r) {
        r.on("/Ent/SerachKeywordList.ashx", SearchEndpoints::suggestions);
        r.on("/Ent/TestSelect.ashx", SearchEndpoints::hotKeywords);
        r.on("/Ent/EntSearchSubscribe.ashx?action=submit", SearchEndpoints::subscribe);
        r.on("/Ent/EntSearchSubscribe.ashx?action=getlist", SearchEndpoints::subscriptions);
        r.on("/Ent/EntSearchSubscribe.ashx?action=cancel", SearchEndpoints::unsubscribe);
        r.on("/Ent/ResumeSearcherList.ashx", SearchEndpoints::searchers);
        r.on("/Ent/ResumeSearcherAdd.ashx", SearchEndpoints::addSearcher);
        r.on("/Ent/ResumeSearcherEdit.ashx", SearchEndpoints::editSearcher);
        r.on("/Ent/ResumeSearcherDel.ashx", SearchEndpoints::deleteSearchers);
        r.on("/Ent/Showresume.ashx", SearchEndpoints::detail);
        r.on("/Ent/GetTagsByPerson.ashx", SearchEndpoints::tags);
        r.on("/Ent/GetResumeRemark.ashx", SearchEndpoints::history);
        r.on("/Ent/ShowSumeLink.ashx", SearchEndpoints::contact);
        r.on("/Ent/PostCallStatistical.ashx", SearchEndpoints::call);
        r.on("/ent/JwContactInvalid.ashx", SearchEndpoints::reportContact);
        r.on("/Ent/FavoriteListOps.ashx", SearchEndpoints::groups);
        r.on("/Ent/AddFavoriteList.ashx", SearchEndpoints::addGroup);
        r.on("/Ent/EditFavoriteList.ashx", SearchEndpoints::editGroup);
        r.on("/Ent/AddResumeToFavorite.ashx", SearchEndpoints::collect);
        r.on("/Ent/FavoriteOps.ashx", SearchEndpoints::favorites);
        r.on("/Ent/Movefavors.ashx", SearchEndpoints::move);
        r.on("/entapi/Job/EntDeptAndJobs", SearchEndpoints::departments);
    }

    // ---- keyword search ----

    /** KeysBean: job names of the resumes and categories that contain the typed text (at most 10). */
    private static Object suggestions(Req q) {
        String key = q.p("KeyWord").trim();
        Set<String> keys = new LinkedHashSet<>();
        if (!key.isEmpty()) {
            for (JsonObject r : q.store().table("resumes")) {
                for (String f : new String[]{"Res_Job_Want", "Res_JobType_Cn1", "Res_JobType_Cn2", "Res_JobType_Cn3"}) {
                    if (Store.str(r, f).contains(key)) keys.add(Store.str(r, f));
                }
            }
            for (JsonObject c : q.store().table("jobCategories")) {
                if (Store.str(c, "Name").contains(key)) keys.add(Store.str(c, "Name"));
            }
        }
        JsonObject data = new JsonObject();
        data.add("Keys", Reply.tree(new ArrayList<>(keys).subList(0, Math.min(10, keys.size()))));
        return Reply.ok(data);
    }

    /** Job2Home: the hot keywords = the jobs most wanted by the seekers of the site, the first two marked red. */
    private static Object hotKeywords(Req q) {
        Set<String> words = new LinkedHashSet<>();
        for (JsonObject r : q.store().table("resumes")) {
            if (!Store.str(r, "Res_Job_Want").isEmpty()) words.add(Store.str(r, "Res_Job_Want"));
        }
        JsonArray list = new JsonArray();
        for (String w : words) {
            JsonObject item = new JsonObject();
            item.addProperty("Text", w);
            item.addProperty("IsRed", list.size() < 2);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("HotKeywordList", list);
        return Reply.ok(data);
    }

    // ---- subscriptions ----

    private static Object subscribe(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        String content = q.p("content");
        if (content.isEmpty()) return Reply.fail("订阅内容不能为空");
        for (JsonObject s : q.mine("searchSubscribes", me)) {
            if (content.equals(Store.str(s, "Content"))) return Reply.fail("已订阅该搜索");
        }
        JsonObject row = new JsonObject();
        row.addProperty("Id", String.valueOf(q.store().nextId("searchSubscribes")));
        row.addProperty("EntSN", Store.str(me, "EntSN"));
        row.addProperty("Content", content);
        q.store().insert("searchSubscribes", row);
        return Reply.okMsg("订阅成功", row.get("Id").getAsString());
    }

    /** AppResponse<ApiListResponse<SearchRss>>. */
    private static Object subscriptions(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        return Reply.ok(Reply.apiList(q.mine("searchSubscribes", me)));
    }

    private static Object unsubscribe(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject row = q.own("searchSubscribes", "Id", q.p("id"), me);
        if (row == null) return Reply.fail("订阅不存在");
        q.store().table("searchSubscribes").remove(row);
        return Reply.ok("");
    }

    // ---- saved searchers ----

    private static final String[] SEARCHER_FIELDS = {"Keyword", "WorkCity", "JobCategory", "SalaryLow", "SalaryHigh",
            "ExprLow", "ExprHigh", "Sex", "AgeLow", "AgeHigh", "LearnLow", "LearnHigh"};

    /** AppResponse<JsonResultWithCount<ResumeSearcher>>. */
    private static Object searchers(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        List<JsonObject> rows = q.mine("resumeSearchers", me);
        JsonObject data = new JsonObject();
        data.addProperty("Count", rows.size());
        data.add("Data", Reply.tree(rows));
        return Reply.ok(data);
    }

    private static Object addSearcher(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        if (q.mine("resumeSearchers", me).size() >= MAX_SEARCHERS) return Reply.fail("最多只能添加" + MAX_SEARCHERS + "个搜索器");
        JsonObject row = new JsonObject();
        row.addProperty("id", String.valueOf(q.store().nextId("resumeSearchers")));
        row.addProperty("EntSN", Store.str(me, "EntSN"));
        fillSearcher(q, row);
        q.store().insert("resumeSearchers", row);
        return Reply.okMsg("添加成功", row);
    }

    private static Object editSearcher(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject row = q.own("resumeSearchers", "id", q.p("id"), me);
        if (row == null) return Reply.fail("搜索器不存在");
        fillSearcher(q, row);
        return Reply.okMsg("修改成功", null);
    }

    private static Object deleteSearchers(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        int removed = 0;
        for (String id : q.p("id").split(",")) {
            JsonObject row = q.own("resumeSearchers", "id", id.trim(), me);
            if (row != null && q.store().table("resumeSearchers").remove(row)) removed++;
        }
        return removed == 0 ? Reply.fail("请选择要删除的搜索器") : Reply.okMsg("删除成功", String.valueOf(removed));
    }

    private static void fillSearcher(Req q, JsonObject row) {
        row.addProperty("title", q.p("title"));
        row.addProperty("JobKind", q.p("jobkind"));
        for (String f : SEARCHER_FIELDS) row.addProperty(f, q.p(f));
    }

    // ---- resume detail ----

    /** ResumeDetailBean of a seeded resume; IsFavor for the logged-in company, contacts only once opened. */
    private static Object detail(Req q) {
        JsonObject r = resume(q, q.p("jwsn"));
        if (r == null) return Reply.fail("该简历不存在或已关闭");
        JsonObject me = q.account();
        JsonObject d = new JsonObject();
        d.addProperty("Jw_SN", Store.str(r, "Jw_SN"));
        d.addProperty("Res_SN", Store.num(r, "Res_SN"));
        d.addProperty("Jw_Name", Store.str(r, "Jw_Name"));
        d.addProperty("sex", Store.num(r, "Res_Sex") == 2 ? "女" : "男");
        d.addProperty("age", Store.str(r, "Res_birthday_str"));
        d.addProperty("Res_Pic", Store.str(r, "Res_Pic_Show"));
        d.addProperty("Learn", Store.str(r, "Res_Learn_Cn"));
        d.addProperty("expr", Store.str(r, "ResExprCn"));
        d.addProperty("showmoney", Store.str(r, "Res_Money_Cn"));
        d.addProperty("jobkind", Store.str(r, "JobKind"));
        d.addProperty("Res_Job_Want", Store.str(r, "Res_Job_Want"));
        d.addProperty("Res_JobType_Cn", String.join(",", nonEmpty(Store.str(r, "Res_JobType_Cn1"), Store.str(r, "Res_JobType_Cn2"), Store.str(r, "Res_JobType_Cn3"))));
        d.addProperty("Res_Workcity_Cn", Store.str(r, "Res_Workcity_Cn1"));
        d.addProperty("Res_Livin_Cn", Store.str(r, "Res_Livin_Cn"));
        d.addProperty("Res_Hukou_Cn", Store.str(r, "Res_Hukou_Cn"));
        d.addProperty("Res_GSchool", Store.str(r, "Res_GSchool"));
        d.addProperty("Res_Self_Intro", Store.str(r, "Res_Self_Intro"));
        d.addProperty("Jw_Action_str", Store.str(r, "Jw_Action_str"));
        d.addProperty("Jw_Latest_Login", Store.str(r, "JwLatestLogin"));
        d.add("Jw_GoldTag", new JsonArray());
        for (String list : new String[]{"ExprList", "EduList", "TrainList", "Language", "JobCategoryTag", "ProjectExperList"}) {
            d.add(list, new JsonArray());
        }
        JsonObject works = new JsonObject();
        works.addProperty("CompositionName", "");
        works.add("CompositionItems", new JsonArray());
        d.add("Composition", works);
        d.addProperty("ShareLink", q.url("/web/resume/" + Store.str(r, "Jw_SN")));
        boolean opened = me != null && opened(q, me, Store.str(r, "Jw_SN"));
        d.addProperty("VContact", opened);
        if (opened) putContact(d, r);
        d.addProperty("IsFavor", me != null && !favoritesOf(q, me, Store.str(r, "Res_SN")).isEmpty());
        for (String f : new String[]{"VideoPlayUrl", "VideoCoverUrl"}) if (r.has(f)) d.add(f, r.get(f)); // video resume
        InviteEndpoints.viewed(q.store(), me, r); // "resumes I viewed"
        return Reply.ok(d);
    }

    private static Object tags(Req q) {
        JsonObject r = resume(q, q.p("Sn"));
        List<JsonObject> tags = new ArrayList<>();
        if (r != null && Store.num(r, "Res_Expr_Years") >= 5) tags.add(tag("经验丰富", "1"));
        if (r != null && Store.num(r, "Jw_Action") == 1) tags.add(tag("随时到岗", "1"));
        return Reply.ok(Reply.list(tags, tags.size()));
    }

    /** ResumeHistoryAction: what this company did with the resume (opened contact, favourites). */
    private static Object history(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        String jwSn = q.p("jwsn");
        JsonObject d = new JsonObject();
        d.addProperty("ViewMsg", opened(q, me, jwSn) ? "已查看联系方式" : "");
        d.addProperty("ViewResMsg", "");
        d.addProperty("RemarkMsg", "");
        d.addProperty("EntRemarkCount", 0);
        d.addProperty("InviteMsg", "");
        InviteEndpoints.history(q.store(), me, jwSn, d); // notes and invitations
        return Reply.ok(d);
    }

    /**
     * ResumeLinkBean. Opening a new contact uses one of the company's SdjlCount; when none is left the answer is
     * ExtId "-1" (a "resumepack" product is needed; buying stays unpaid here). Contacts opened before stay free.
     */
    private static Object contact(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject r = resume(q, q.p("jwsn"));
        if (r == null) return Reply.fail("该简历不存在或已关闭");
        String jwSn = Store.str(r, "Jw_SN");
        if (!opened(q, me, jwSn)) {
            if (linksLeft(q.store(), me) == 0) {
                return Reply.fail(-1, "简历下载数已用完，请购买简历下载包", "-1");
            }
            JsonObject link = new JsonObject();
            link.addProperty("EntSN", Store.str(me, "EntSN"));
            link.addProperty("JwSN", jwSn);
            link.addProperty("Time", Store.now());
            q.store().insert("resumeLinks", link);
        }
        JsonObject d = new JsonObject();
        d.addProperty("Jw_SN", jwSn);
        putContact(d, r);
        return Reply.ok(d);
    }

    /** Contacts the company may still open: its SdjlCount (or the default) less those it opened. */
    static long linksLeft(Store s, JsonObject me) {
        long quota = me.getAsJsonObject("Info") != null && me.getAsJsonObject("Info").has("SdjlCount")
                ? Store.num(me.getAsJsonObject("Info"), "SdjlCount") : DEFAULT_LINK_QUOTA;
        return Math.max(0, quota - s.where("resumeLinks", "EntSN", Store.str(me, "EntSN")).size());
    }

    private static Object call(Req q) {
        JsonObject row = new JsonObject();
        row.addProperty("JwSn", q.p("JwSn"));
        row.addProperty("token", q.p("token"));
        q.store().insert("calls", row);
        return Reply.ok();
    }

    private static Object reportContact(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        if (q.p("lx").isEmpty()) return Reply.fail("请选择反馈原因");
        if (resume(q, q.p("jwSn")) == null) return Reply.fail("该简历不存在");
        JsonObject row = new JsonObject();
        row.addProperty("EntSN", Store.str(me, "EntSN"));
        row.addProperty("JwSN", q.p("jwSn"));
        row.addProperty("lx", q.p("lx"));
        q.store().insert("contactReports", row);
        return Reply.ok();
    }

    // ---- favourites ----

    /**
     * ListResponse<ResumeCollectGroup> (also read as ResumeFavorite); {delid} deletes a group and its resumes. The
     * screens can add a group only once the list has loaded one, so a company's first list makes its default group.
     */
    private static Object groups(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        if (q.has("delid")) {
            JsonObject g = q.own("favoriteGroups", "id", q.p("delid"), me);
            if (g == null) return Reply.fail("收藏夹不存在");
            q.store().table("favoriteGroups").remove(g);
            q.store().table("favorites").removeIf(f -> Store.str(f, "FavId").equals(Store.str(g, "id")));
            return Reply.okMsg("删除成功", null);
        }
        if (q.store().find("favoriteInit", "EntSN", Store.str(me, "EntSN")) == null) {
            // Every company starts with one group ("默认收藏夹"); once deleted it stays deleted.
            JsonObject init = new JsonObject();
            init.addProperty("EntSN", Store.str(me, "EntSN"));
            q.store().insert("favoriteInit", init);
            JsonObject g = new JsonObject();
            g.addProperty("id", String.valueOf(q.store().nextId("favoriteGroups")));
            g.addProperty("EntSN", Store.str(me, "EntSN"));
            g.addProperty("FAV_Name", "默认收藏夹");
            q.store().insert("favoriteGroups", g);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : q.mine("favoriteGroups", me)) {
            JsonObject row = g.deepCopy();
            row.addProperty("Count", String.valueOf(q.store().where("favorites", "FavId", Store.str(g, "id")).size()));
            rows.add(row);
        }
        return Reply.ok(Reply.list(rows, rows.size()));
    }

    private static Object addGroup(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        String name = q.p("favlistname").trim();
        String bad = checkGroupName(q, me, name, null);
        if (bad != null) return Reply.fail(bad);
        JsonObject row = new JsonObject();
        row.addProperty("id", String.valueOf(q.store().nextId("favoriteGroups")));
        row.addProperty("EntSN", Store.str(me, "EntSN"));
        row.addProperty("FAV_Name", name);
        q.store().insert("favoriteGroups", row);
        return Reply.okMsg("添加成功", null);
    }

    private static Object editGroup(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject g = q.own("favoriteGroups", "id", q.p("id"), me);
        if (g == null) return Reply.fail("收藏夹不存在");
        String name = q.p("favlistname").trim();
        String bad = checkGroupName(q, me, name, g);
        if (bad != null) return Reply.fail(bad);
        g.addProperty("FAV_Name", name);
        return Reply.okMsg("修改成功", null);
    }

    private static String checkGroupName(Req q, JsonObject me, String name, JsonObject self) {
        if (name.isEmpty()) return "收藏夹名称不能为空";
        if (name.length() > 15) return "收藏夹名称不能超过15个字";
        for (JsonObject g : q.mine("favoriteGroups", me)) {
            if (g != self && name.equals(Store.str(g, "FAV_Name"))) return "已存在该收藏夹";
        }
        return null;
    }

    /** Adds the resumes (comma lists jwsn / ressn, same order) to a group; one already in the group is skipped. */
    private static Object collect(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject g = q.own("favoriteGroups", "id", q.p("favlistid"), me);
        if (g == null) return Reply.fail("请选择收藏夹");
        String[] resSns = q.p("ressn").split(",");
        int added = 0;
        for (String resSn : resSns) {
            JsonObject r = q.store().find("resumes", "Res_SN", resSn.trim());
            if (r == null) continue;
            boolean in = false;
            for (JsonObject f : favoritesOf(q, me, resSn.trim())) in |= Store.str(f, "FavId").equals(Store.str(g, "id"));
            if (in) continue;
            JsonObject f = new JsonObject();
            f.addProperty("SN", q.store().nextId("favorites"));
            f.addProperty("FavId", Store.str(g, "id"));
            f.addProperty("EntSN", Store.str(me, "EntSN"));
            f.addProperty("Res_SN", Store.num(r, "Res_SN"));
            f.addProperty("Jw_SN", Store.str(r, "Jw_SN"));
            f.addProperty("showAddTime", Store.now());
            q.store().insert("favorites", f);
            added++;
        }
        return added == 0 ? Reply.fail("简历已在该收藏夹中") : Reply.okMsg("收藏成功", null);
    }

    /**
     * FAVORITE_OPS: {delResSn} un-collects a resume, {delSN} removes favourites by SN; otherwise the group {id}'s
     * resumes as ListResponse<FavoriteBean>, filtered by sex, expr (minimum years), learn (minimum education)
     * and keyword, newest first, one page.
     */
    private static Object favorites(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        if (q.has("delResSn")) {
            List<JsonObject> rows = favoritesOf(q, me, q.p("delResSn"));
            if (rows.isEmpty()) return Reply.fail("该简历未收藏");
            q.store().table("favorites").removeAll(rows);
            return Reply.okMsg("取消收藏成功", null);
        }
        if (q.has("delSN")) {
            List<JsonObject> rows = bySn(q, me, q.p("delSN"));
            if (rows.isEmpty()) return Reply.fail("请选择简历");
            q.store().table("favorites").removeAll(rows);
            return Reply.okMsg("删除成功", null);
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject f : q.store().where("favorites", "FavId", q.p("id"))) {
            JsonObject r = q.store().find("resumes", "Res_SN", Store.str(f, "Res_SN"));
            if (r == null || !Store.str(f, "EntSN").equals(Store.str(me, "EntSN"))) continue;
            String sex = q.p("sex");
            if (!sex.isEmpty() && !"0".equals(sex) && !sex.equals(Store.str(r, "Res_Sex"))) continue;
            if (q.i("expr", -1) > 0 && Store.num(r, "Res_Expr_Years") < q.i("expr", -1)) continue;
            if (q.i("learn", 0) > 0 && Store.num(r, "Res_Learn") < q.i("learn", 0)) continue;
            String key = q.p("keyword").trim();
            if (!key.isEmpty() && !(Store.str(r, "Jw_Name") + Store.str(r, "Res_Job_Want")).contains(key)) continue;
            JsonObject row = f.deepCopy();
            row.addProperty("Jw_Name", Store.str(r, "Jw_Name"));
            row.addProperty("Sex", Store.num(r, "Res_Sex"));
            row.addProperty("showsex", Store.num(r, "Res_Sex") == 2 ? "女" : "男");
            row.addProperty("showLearn", Store.str(r, "Res_Learn_Cn"));
            row.addProperty("showRes_Expr_Years", Store.str(r, "ResExprCn"));
            row.addProperty("LastLoginTime", Store.str(r, "JwLatestLogin"));
            for (String n : new String[]{"Res_JobType_Cn1", "Res_JobType_Cn2", "Res_JobType_Cn3"}) row.addProperty(n, Store.str(r, n));
            hits.add(0, row);
        }
        return Reply.ok(Reply.page(hits, q.page(), q.pageSize()));
    }

    private static Object move(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject g = q.own("favoriteGroups", "id", q.p("favlistid"), me);
        if (g == null) return Reply.fail("请选择收藏夹");
        List<JsonObject> rows = bySn(q, me, q.p("sn"));
        if (rows.isEmpty()) return Reply.fail("请选择简历");
        for (JsonObject f : rows) f.addProperty("FavId", Store.str(g, "id"));
        return Reply.okMsg("移动成功", null);
    }

    /**
     * ApiListResponse<EntDepartment>: the company's jobs (RSA RequestData.EntSn) by department, never empty: first
     * "全部" with every job (the app asks for all jobs when its entry named "全部" is picked), then the company's
     * departments by display order (one without jobs too: the app asks for none, "-1"), then other departments the
     * jobs name; a job without department is under "全部" only.
     */
    private static Object departments(Req q) {
        String entSn = Store.str(q.rsaData(), "EntSn");
        if (entSn.isEmpty()) return Reply.apiListFail(-1, "请先登录");
        java.util.Map<String, JsonArray> byDept = new java.util.LinkedHashMap<>();
        byDept.put("全部", new JsonArray());
        List<JsonObject> named = new ArrayList<>(q.store().where("departments", "Ent_SN", entSn));
        named.sort((x, y) -> Long.compare(Store.num(x, "px"), Store.num(y, "px")));
        for (JsonObject d : named) byDept.putIfAbsent(Store.str(d, "Dept_Name"), new JsonArray());
        for (JsonObject job : q.store().where("jobs", "EntSN", entSn)) {
            JsonObject row = new JsonObject();
            row.addProperty("JobSn", Store.num(job, "Job_SN"));
            row.addProperty("EntSn", entSn);
            row.addProperty("JobName", Store.str(job, "Job_Name"));
            row.addProperty("JobKind", Store.str(job, "JobKind"));
            row.addProperty("DeptName", Store.str(job, "Dept_Name"));
            row.addProperty("State", Store.str(job, "State"));
            byDept.get("全部").add(row);
            if (!Store.str(job, "Dept_Name").isEmpty()) byDept.computeIfAbsent(Store.str(job, "Dept_Name"), d -> new JsonArray()).add(row);
        }
        List<JsonObject> depts = new ArrayList<>();
        for (java.util.Map.Entry<String, JsonArray> e : byDept.entrySet()) {
            JsonObject dept = new JsonObject();
            dept.addProperty("DeptName", e.getKey());
            dept.add("JobList", e.getValue());
            depts.add(dept);
        }
        return Reply.apiList(depts);
    }

    // ---- helpers ----

    private static JsonObject resume(Req q, String jwSn) {
        return jwSn.isEmpty() ? null : q.store().find("resumes", "Jw_SN", jwSn);
    }

    private static boolean opened(Req q, JsonObject me, String jwSn) {
        for (JsonObject l : q.store().where("resumeLinks", "EntSN", Store.str(me, "EntSN"))) {
            if (Store.str(l, "JwSN").equals(jwSn)) return true;
        }
        return false;
    }

    private static void putContact(JsonObject d, JsonObject r) {
        d.addProperty("Jw_Contact_Mobile", Store.str(r, "Mobile"));
        d.addProperty("Jw_Contact_Phone", "");
        d.addProperty("Jw_Contact_Email", "");
        d.addProperty("Jw_Contact_QQ", "");
        d.addProperty("Jw_Contact_Address", Store.str(r, "Res_Livin_Cn"));
    }

    private static List<JsonObject> favoritesOf(Req q, JsonObject me, String resSn) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : q.mine("favorites", me)) {
            if (Store.str(f, "Res_SN").equals(resSn)) rows.add(f);
        }
        return rows;
    }

    private static List<JsonObject> bySn(Req q, JsonObject me, String sns) {
        Set<String> wanted = new LinkedHashSet<>(Arrays.asList(sns.split(",")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : q.mine("favorites", me)) {
            if (wanted.contains(Store.str(f, "SN"))) rows.add(f);
        }
        return rows;
    }

    private static List<String> nonEmpty(String... values) {
        List<String> list = new ArrayList<>();
        for (String v : values) if (!v.isEmpty()) list.add(v);
        return list;
    }

    private static JsonObject tag(String name, String num) {
        JsonObject t = new JsonObject();
        t.addProperty("Name", name);
        t.addProperty("Num", num);
        return t;
    }
}
