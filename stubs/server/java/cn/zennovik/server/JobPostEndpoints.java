// Server stand-in (test code): posting and editing jobs (jobpost area) and what those screens look up: the
// name check, category search, average salary, the company's defaults, work addresses, hot areas, category tags,
// description templates, the AI description, the job preview, old-salary fixing, and the two outside map services
// (TianDiTu geocoder under /tianditu, Tencent place search under /qqmap) answered from the store.
// A job posted here goes into table "jobs" (Job_SN, EntSN, State, the JOBOPER fields under their own names, and
// the display fields the job lists read), so the job management screens list it.
package cn.zennovik.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

final class JobPostEndpoints {
    private JobPostEndpoints() {
    }

    static void register(Router r) {
        r.on("/Ent/CheckRepeat.ashx?lx=2", JobPostEndpoints::checkName);
        r.on("/Api/JobCategoryByKeyword.ashx", JobPostEndpoints::categoriesByKeyword);
        r.on("/Ent/GetSalaryAvg.ashx", JobPostEndpoints::salaryAvg);
        r.on("/Ent/CheckEnt.ashx", JobPostEndpoints::companyDefaults);
        r.on("/Ent/Joboper.ashx?action=add", JobPostEndpoints::addJob);
        r.on("/Ent/Joboper.ashx?action=edit", JobPostEndpoints::editJob);
        r.on("/Ent/JobInfo.ashx", JobPostEndpoints::jobInfo);
        r.on("/Jw/Detail/GetJobPreview.ashx", JobPostEndpoints::preview);
        r.on("/Ent/AddressManage.ashx?action=getaddress", JobPostEndpoints::addresses);
        r.on("/Ent/AddressManage.ashx?action=edit", JobPostEndpoints::saveAddress);
        r.on("/Ent/AddressManage.ashx?action=del", JobPostEndpoints::deleteAddress);
        r.on("/bmap/BMapHotAreaList.ashx", JobPostEndpoints::hotAreas);
        r.on("/api/GetJobCategoryTagsByIds.ashx", JobPostEndpoints::categoryTags);
        r.on("/ent/ai.ashx", JobPostEndpoints::aiDescription);
        r.on("/Ent/GetRecruitJobInfoTempleteTags.ashx", JobPostEndpoints::templateTags);
        r.on("/Ent/GetRecruitJobInfoTemplete.ashx", JobPostEndpoints::template);
        r.on("/Ent/Editoldsalary.ashx?Action=get", JobPostEndpoints::oldSalaries);
        r.on("/Ent/Editoldsalary.ashx?Action=update", JobPostEndpoints::updateOldSalaries);
        r.on("/Ent/GetJobShareTemplate.ashx", JobPostEndpoints::shareTemplates);
        r.on("/WxMini/GetQRCode.ashx", JobPostEndpoints::miniProgramCode);
        r.on("/GetWxOpenShare.ashx", JobPostEndpoints::shareCardPicture);
        r.on("/tianditu/geocoder", JobPostEndpoints::geocode);
        r.on("/qqmap/ws/place/v1/search", JobPostEndpoints::placeSearch);
    }

    // ---- names, categories, salary, defaults

    /** lx=2: is there a job of this company (not in the recycle bin) with this name? */
    private static Object checkName(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        String name = q.p("data").trim();
        boolean repeat = false;
        for (JsonObject j : q.store().where("jobs", "EntSN", Store.str(me, "EntSN"))) {
            if (name.equals(Store.str(j, "Job_Name").trim()) && !"5".equals(Store.str(j, "State"))) repeat = true;
        }
        JsonObject o = new JsonObject();
        o.addProperty("IsRepeat", repeat);
        return Reply.ok(o);
    }

    /** Job categories (leaves and branches) whose name holds the keyword; isFullTime=1 full-time ones, else part-time. */
    private static Object categoriesByKeyword(Req q) {
        String keyword = q.p("keyword").trim();
        boolean full = !"0".equals(q.p("isFullTime"));
        List<JsonObject> hits = new ArrayList<>();
        if (!keyword.isEmpty()) {
            for (JsonObject c : q.store().table("jobCategories")) {
                String kind = Store.str(c, "Kind");
                if (full == "兼职".equals(kind) || !Store.str(c, "Name").contains(keyword)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("Uid", Store.num(c, "ID"));
                o.addProperty("Name", Store.str(c, "Name"));
                o.addProperty("AliasName", Store.str(c, "Name"));
                o.addProperty("ParentName", Store.str(q.store().find("jobCategories", "ID", Store.str(c, "ParentID")), "Name"));
                hits.add(o);
            }
        }
        return Reply.ok(Reply.apiList(hits));
    }

    /** Average salary of the stored jobs of a category; Data null when none has a salary. */
    private static Object salaryAvg(Req q) {
        long low = 0, high = 0, n = 0;
        for (JsonObject j : q.store().where("jobs", "JobCategory", q.p("jobcategory"))) {
            if (Store.num(j, "Salary_High") > 0) {
                low += Store.num(j, "Salary_Low");
                high += Store.num(j, "Salary_High");
                n++;
            }
        }
        if (n == 0) return Reply.ok(null);
        JsonObject o = new JsonObject();
        o.addProperty("SalaryMin", low / n / 100 * 100);
        o.addProperty("SalaryMax", high / n / 100 * 100);
        return Reply.ok(o);
    }

    /** The company's defaults for a new job (contact, welfare, order). */
    private static Object companyDefaults(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject info = me.getAsJsonObject("Info");
        JsonObject o = new JsonObject();
        o.addProperty("Ent_Contact_Phone", Store.str(info, "Ent_Contact_Moblie"));
        o.addProperty("Ent_Contact_People", Store.str(info, "Ent_Contact_People"));
        o.addProperty("Ent_Contact_Fax", Store.str(info, "Ent_Contact_Fax"));
        o.addProperty("Ent_Contact_Email", Store.str(info, "Ent_Contact_Email"));
        o.addProperty("Ent_Contact_Address", Store.str(info, "Ent_Contact_Address"));
        o.addProperty("HideAddressWhenPublishJob", false);
        o.addProperty("BUSWAY", Store.str(info, "BusWay"));
        o.addProperty("Job_Order", 10);
        o.addProperty("Ent_Medals", Store.str(info, "Ent_Medals"));
        o.addProperty("ShowTips", "");
        return Reply.ok(o);
    }

    // ---- add / edit / read jobs

    /** Params stored under their own names; the rest are the app's routing params. */
    private static final Set<String> NOT_STORED = new HashSet<>(Arrays.asList("action", "Jobsn", "EntSN", "token", "v",
            "Device", "gsitecode", "sent", "channel"));
    private static final Set<String> BOOLEANS = new HashSet<>(Arrays.asList("Job_hot", "PublishToCircle", "Job_Sendmail"));
    private static final Set<String> NUMBERS = new HashSet<>(Arrays.asList("Salary_Low", "Salary_High", "Job_Learn_Limited",
            "Job_Agelowest", "Job_Agehighest", "Job_Expr_Years", "Job_People_Count", "Job_Sex", "Job_Order", "PtJob_Salary",
            "PtJob_SalaryUnit", "PtJob_SalaryType"));

    private static Object addJob(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        if (q.p("Job_Name").trim().isEmpty()) return Reply.fail("请填写职位名称");
        if (q.p("JobCategory").trim().isEmpty()) return Reply.fail("请选择职位类别");
        boolean full = !"兼职".equals(q.p("Job_Kind"));
        if (full && q.i("Salary_High", 0) <= 0) return Reply.fail("请填写月薪");
        JsonObject job = new JsonObject();
        job.addProperty("Job_SN", q.store().nextId("jobs"));
        job.addProperty("EntSN", Store.str(me, "EntSN"));
        boolean passed = "审核通过".equals(Store.str(me.getAsJsonObject("Info"), "LicenseStatus"));
        job.addProperty("State", passed ? "1" : "4");
        job.addProperty("JobPublishDate", Store.now());
        fill(q, job);
        q.store().insert("jobs", job);
        return Reply.okMsg(passed ? "" : "待审核", posBean(job));
    }

    private static Object editJob(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject job = myJob(q, me, q.p("Jobsn"));
        if (job == null) return Reply.fail("职位不存在");
        fill(q, job);
        return Reply.ok(posBean(job));
    }

    private static JsonObject myJob(Req q, JsonObject me, String jobSn) {
        for (JsonObject j : q.store().where("jobs", "Job_SN", jobSn.trim())) {
            if (Store.str(j, "EntSN").equals(Store.str(me, "EntSN"))) return j;
        }
        return null;
    }

    /** The JOBOPER fields into the job, then the display fields the lists and the preview read. */
    private static void fill(Req q, JsonObject job) {
        for (Map.Entry<String, String> e : q.params().entrySet()) {
            String k = e.getKey(), v = e.getValue();
            if (NOT_STORED.contains(k)) continue;
            if (BOOLEANS.contains(k)) job.addProperty(k, "1".equals(v) || "true".equalsIgnoreCase(v));
            else if (NUMBERS.contains(k)) job.addProperty(k, number(v));
            else job.addProperty(k, v);
        }
        Store s = q.store();
        String kind = Store.str(job, "Job_Kind");
        job.addProperty("JobKind", kind);
        JsonObject category = s.find("jobCategories", "ID", Store.str(job, "JobCategory"));
        job.addProperty("JobType", category == null ? Store.str(job, "JobType") : Store.str(category, "Name"));
        job.addProperty("JobCategoryCn", Store.str(job, "JobType"));
        String code = Store.str(job, "Job_Workplace_Code");
        job.addProperty("WorkplaceCode", code);
        job.addProperty("Workplace", cityName(s, code));
        long low = Store.num(job, "Salary_Low"), high = Store.num(job, "Salary_High");
        job.addProperty("SalaryLow", low);
        job.addProperty("SalaryHigh", high);
        if ("兼职".equals(kind)) {
            job.addProperty("Money", Store.num(job, "PtJob_Salary") + unit(Store.num(job, "PtJob_SalaryUnit")));
        } else {
            job.addProperty("Money", high > 0 ? low + "-" + high : "面议");
        }
        long expr = Store.num(job, "Job_Expr_Years");
        job.addProperty("Expr", expr <= 0 ? "不限" : expr + "年以上");
        job.addProperty("Learn", education(Store.num(job, "Job_Learn_Limited")));
    }

    private static long number(String v) {
        try {
            return (long) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String unit(long unit) {
        String[] units = {"元/小时", "元/小时", "元/天", "元/周", "元/月", "元/次"};
        return unit >= 0 && unit < units.length ? units[(int) unit] : "元";
    }

    private static String education(long code) {
        switch ((int) code) {
            case 20: return "初中";
            case 30: return "高中";
            case 40: return "中专";
            case 50: return "大专";
            case 60: return "本科";
            case 70: return "硕士";
            case 80: return "博士";
            default: return "不限";
        }
    }

    /** City name of a city or district code (district 220802 → its city 220800). */
    private static String cityName(Store s, String code) {
        for (JsonObject c : s.table("cities")) {
            String city = Store.str(c, "Code");
            if (Region.covers(city, code)) return Store.str(c, "Name");
        }
        return "";
    }

    /** The app's PosBean of a stored job. */
    private static JsonObject posBean(JsonObject job) {
        JsonObject o = new JsonObject();
        o.addProperty("Job_SN", Store.num(job, "Job_SN"));
        o.addProperty("Job_Name", Store.str(job, "Job_Name"));
        o.addProperty("Money", Store.str(job, "Money"));
        o.addProperty("Workplace", Store.str(job, "Workplace"));
        o.addProperty("JobPublishDate", Store.str(job, "JobPublishDate"));
        return o;
    }

    /** The job for the editor (PostJobDetailBean: the JOBOPER names). */
    private static Object jobInfo(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject job = myJob(q, me, q.p("jobsn"));
        if (job == null) return Reply.fail("职位不存在");
        JsonObject o = job.deepCopy();
        if (!o.has("Job_Kind")) o.addProperty("Job_Kind", Store.str(job, "JobKind"));
        if (!o.has("EntAccountId")) o.addProperty("EntAccountId", "0");
        if (!o.has("Job_Contact_People")) {
            JsonObject info = me.getAsJsonObject("Info");
            o.addProperty("Job_Contact_People", Store.str(info, "Ent_Contact_People"));
            o.addProperty("Job_Contact_Phone", Store.str(info, "Ent_Contact_Moblie"));
            o.addProperty("Job_Contact_Email", Store.str(info, "Ent_Contact_Email"));
            o.addProperty("Job_Contact_Address", Store.str(info, "Ent_Contact_Address"));
        }
        o.addProperty("JobCategoryCn", Store.str(job, "JobType"));
        o.addProperty("HideAddressWhenPublishJob", false);
        o.addProperty("IsEntUsable", true);
        return Reply.ok(o);
    }

    /** A job as seekers see it (JobDetailBean). */
    private static Object preview(Req q) {
        JsonObject job = q.store().find("jobs", "Job_SN", q.p("sn").trim());
        if (job == null) return Reply.fail("职位不存在");
        JsonObject ent = q.store().find("accounts", "EntSN", Store.str(job, "EntSN"));
        JsonObject info = ent == null ? new JsonObject() : ent.getAsJsonObject("Info");
        JsonObject o = new JsonObject();
        o.addProperty("JobSn", Store.str(job, "Job_SN"));
        o.addProperty("EntSn", Store.str(job, "EntSN"));
        o.addProperty("EntName", Store.str(info, "Ent_Name"));
        o.addProperty("EntLogo", Store.str(info, "Ent_Logo"));
        o.addProperty("JobName", Store.str(job, "Job_Name"));
        o.addProperty("IMJobName", Store.str(job, "Job_Name"));
        o.addProperty("JobCategory", Store.str(job, "JobCategory"));
        o.addProperty("ShowJobCategory", Store.str(job, "JobType"));
        o.addProperty("ShowMoney", Store.str(job, "Money"));
        o.addProperty("JobKind", Store.str(job, "JobKind"));
        o.addProperty("IsPartTime", "兼职".equals(Store.str(job, "JobKind")));
        o.addProperty("PtWorkTime", Store.str(job, "PtJob_WorkTime"));
        o.addProperty("PtWorkDetailTime", Store.str(job, "PtJob_DetailTime"));
        o.addProperty("WorkPlace", Store.str(job, "Workplace"));
        o.addProperty("WorkPlaceCode", Store.num(job, "Job_Workplace_Code"));
        o.addProperty("Expr", Store.str(job, "Expr"));
        o.addProperty("Edu", Store.str(job, "Learn"));
        long ageLow = Store.num(job, "Job_Agelowest"), ageHigh = Store.num(job, "Job_Agehighest");
        o.addProperty("Age", ageHigh == 0 || (ageLow <= 16 && ageHigh >= 62) ? "不限" : ageLow + "-" + ageHigh + "岁");
        long sex = Store.num(job, "Job_Sex");
        o.addProperty("Sex", sex == 1 ? "男" : sex == 2 ? "女" : "不限");
        o.addProperty("ProvideHouse", Store.str(job, "Job_ProvideHouse"));
        o.addProperty("Requirement", Store.str(job, "Job_Requirement"));
        o.addProperty("Medals", Store.str(job, "Job_Medals"));
        o.addProperty("ContactPeople", Store.str(job, "Job_Contact_People"));
        o.addProperty("ContactPhone", Store.str(job, "Job_Contact_Phone"));
        o.addProperty("BusWay", Store.str(job, "BUSWAY"));
        o.addProperty("EntAccountId", job.has("EntAccountId") ? Store.str(job, "EntAccountId") : "0");
        o.addProperty("Address", Store.str(q.store().find("addresses", "Id", Store.str(job, "AddressId")), "ShowAddress"));
        o.addProperty("PublicDate", Store.str(job, "JobPublishDate"));
        JsonArray tags = new JsonArray();
        for (String tag : Store.str(job, "JobCategoryTag").split(",")) {
            String[] parts = tag.split("\\|");
            if (parts.length != 2) continue;
            JsonObject t = new JsonObject();
            t.addProperty("Name", parts[0]);
            t.addProperty("Type", number(parts[1]));
            tags.add(t);
        }
        o.add("CategoryTagList", tags);
        return Reply.ok(o);
    }

    // ---- work addresses and hot areas

    private static Object addresses(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        return Reply.ok(Reply.apiList(q.store().where("addresses", "EntSN", Store.str(me, "EntSN"))));
    }

    /** AddressId 0 adds an address; another id changes that one. */
    private static Object saveAddress(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        String code = q.p("WorkCityCode").trim(), street = q.p("Address").trim();
        if (code.isEmpty()) return Reply.fail("请选择工作城市");
        if (street.isEmpty()) return Reply.fail("请填写详细地址");
        JsonObject a = null;
        String id = q.p("AddressId").trim();
        if (!id.isEmpty() && !"0".equals(id)) {
            a = q.store().find("addresses", "Id", id);
            if (a == null || !Store.str(a, "EntSN").equals(Store.str(me, "EntSN"))) return Reply.fail("地址不存在");
        }
        if (a == null) {
            a = new JsonObject();
            a.addProperty("Id", String.valueOf(q.store().nextId("addresses")));
            a.addProperty("EntSN", Store.str(me, "EntSN"));
            q.store().insert("addresses", a);
        }
        // A district of table "regions" names the address and places it at its centre; another code, its city.
        JsonObject region = q.store().find("regions", "Code", code);
        String city = cityName(q.store(), code), place = region == null ? city : Store.str(region, "Name");
        String sub = q.p("SubDetail").trim();
        a.addProperty("WorkCityCode", code);
        a.addProperty("WorkCityName", place);
        a.addProperty("JobWorkPlace", city);
        a.addProperty("Address", street);
        a.addProperty("SubDetail", sub);
        a.addProperty("AddressDetail", place + street);
        a.addProperty("ShowAddress", place + street + sub);
        JsonObject centre = region != null ? region : q.store().find("cities", "Code", Region.city(code));
        a.addProperty("lat", centre == null ? 0 : centre.get("Lat").getAsDouble());
        a.addProperty("lng", centre == null ? 0 : centre.get("Lon").getAsDouble());
        return Reply.ok(new JsonArray());
    }

    private static Object deleteAddress(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject a = q.store().find("addresses", "Id", q.p("id").trim());
        if (a == null || !Store.str(a, "EntSN").equals(Store.str(me, "EntSN"))) return Reply.fail("地址不存在");
        q.store().table("addresses").remove(a);
        return Reply.ok(new JsonArray());
    }

    /** Hot areas of a district (or of every district of a city code). */
    private static Object hotAreas(Req q) {
        String code = q.p("citycodes").trim();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject a : q.store().table("hotAreas")) {
            if (Region.covers(code, Store.str(a, "CityCode"))) hits.add(a);
        }
        return Reply.ok(Reply.list(hits, hits.size()));
    }

    // ---- tags, templates, AI text

    /** Tags of the categories in CategoryIds (comma list). */
    private static Object categoryTags(Req q) {
        Set<String> ids = new HashSet<>(Arrays.asList(q.p("CategoryIds").split(",")));
        List<JsonObject> tags = new ArrayList<>();
        for (JsonObject t : q.store().table("jobCategoryTags")) {
            if (!ids.contains(Store.str(t, "CategoryId"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("Name", Store.str(t, "Name"));
            o.addProperty("Type", Store.str(t, "Type"));
            tags.add(o);
        }
        return Reply.ok(tags);
    }

    /** Description templates that fit a job name (JobTypeName): id and name only. */
    private static Object templateTags(Req q) {
        String name = q.p("JobTypeName").trim();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject t : q.store().table("jobDescTemplates")) {
            String job = Store.str(t, "Jobname");
            if (name.isEmpty() || !(job.contains(name) || name.contains(job))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.str(t, "id"));
            o.addProperty("Jobname", job);
            hits.add(o);
        }
        return Reply.ok(hits);
    }

    private static Object template(Req q) {
        JsonObject t = q.store().find("jobDescTemplates", "id", q.p("JobTypeId").trim());
        if (t == null) return Reply.fail("模板不存在");
        JsonObject o = new JsonObject();
        o.addProperty("Message", Store.str(t, "Message"));
        return Reply.ok(o);
    }

    /** A description written from the request: category, education, experience, tags and the user's own notes. */
    private static Object aiDescription(Req q) {
        String category = q.p("jobCategoryCn").trim();
        if (category.isEmpty()) return Reply.fail("请选择职位类别");
        StringBuilder text = new StringBuilder("岗位职责：\n1. 负责" + category + "相关工作；\n2. 完成上级安排的其他任务。\n任职要求：\n");
        int n = 1;
        String learn = q.p("learn").trim(), exper = q.p("exper").trim();
        if (!learn.isEmpty() && !"null".equals(learn)) text.append(n++).append(". 学历").append(learn).append("；\n");
        if (!exper.isEmpty() && !"null".equals(exper)) text.append(n++).append(". 工作经验").append(exper).append("；\n");
        for (String tag : q.p("tags").split(",")) {
            if (!tag.trim().isEmpty()) text.append(n++).append(". ").append(tag.trim()).append("；\n");
        }
        String own = q.p("contentEx").trim();
        if (!own.isEmpty()) text.append(n).append(". ").append(own).append("。\n");
        JsonObject o = new JsonObject();
        o.addProperty("JobCategoryCn", category);
        o.addProperty("Learn", learn);
        o.addProperty("Exper", exper);
        o.addProperty("Tags", q.p("tags"));
        o.addProperty("ContentAI", text.toString().trim());
        o.addProperty("AddTime", Store.now());
        return Reply.ok(o);
    }

    // ---- old jobs without a salary

    /** The company's open jobs posted without a salary (面议). */
    private static Object oldSalaries(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject j : q.store().where("jobs", "EntSN", Store.str(me, "EntSN"))) {
            if (!"1".equals(Store.str(j, "State")) || Store.num(j, "Salary_High") > 0 || "兼职".equals(Store.str(j, "JobKind"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("JobSn", Store.str(j, "Job_SN"));
            o.addProperty("JobName", Store.str(j, "Job_Name"));
            o.addProperty("SalaryLow", "");
            o.addProperty("SalaryHigh", "");
            rows.add(o);
        }
        return Reply.ok(rows);
    }

    /** SalaryList: [{JobSn, SalaryLow, SalaryHigh}] (high at most twice the low). */
    private static Object updateOldSalaries(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonElement list = JsonParser.parseString(q.p("SalaryList").isEmpty() ? "[]" : q.p("SalaryList"));
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject row = e.getAsJsonObject();
            long low = Store.num(row, "SalaryLow"), high = Store.num(row, "SalaryHigh");
            if (low <= 0 || high < low || high > low * 2) return Reply.fail("薪资填写有误");
        }
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject row = e.getAsJsonObject();
            JsonObject job = myJob(q, me, Store.str(row, "JobSn"));
            if (job == null) continue;
            long low = Store.num(row, "SalaryLow"), high = Store.num(row, "SalaryHigh");
            job.addProperty("Salary_Low", low);
            job.addProperty("Salary_High", high);
            job.addProperty("SalaryLow", low);
            job.addProperty("SalaryHigh", high);
            job.addProperty("Money", low + "-" + high);
        }
        return Reply.ok(new JsonArray());
    }

    // ---- job posters

    /** Poster backgrounds and texts of the job share screen. */
    private static Object shareTemplates(Req q) {
        String[] texts = {"我们正在招人，期待你的加入", "好工作，等你来", "加入我们，一起成长"};
        List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; i < texts.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("BgUrl", q.url("/img/poster_bg_" + (i + 1) + ".png"));
            o.addProperty("Content", texts[i]);
            rows.add(o);
        }
        return Reply.ok(rows);
    }

    /**
     * The mini-program code of a page (scene = company or job): a QR code of "path?scene=…", drawn in the middle
     * half of the picture so that it stays whole when the app crops the picture to a circle.
     */
    private static Object miniProgramCode(Req q) throws Exception {
        String scene = q.p("scene").trim();
        if (scene.isEmpty()) return Reply.status(400, Reply.fail("缺少scene"));
        BitMatrix code = new QRCodeWriter().encode(q.p("path").trim() + "?scene=" + scene, BarcodeFormat.QR_CODE, 0, 0,
                Collections.singletonMap(EncodeHintType.MARGIN, 0));
        int n = code.getWidth(), scale = Math.max(1, 280 / (2 * n)), side = 2 * n * scale;
        BufferedImage picture = new BufferedImage(side, side, BufferedImage.TYPE_BYTE_GRAY);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                int mx = x / scale - n / 2, my = y / scale - n / 2;
                boolean dark = mx >= 0 && my >= 0 && mx < n && my < n && code.get(mx, my);
                picture.setRGB(x, y, dark ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        return Reply.png(png.toByteArray());
    }

    /** The picture of a job's mini-program share card (jobsn): a picture; no such job, 404. */
    private static Object shareCardPicture(Req q) throws java.io.IOException {
        if (q.store().find("jobs", "Job_SN", q.p("jobsn").trim()) == null) return Reply.status(404, Reply.fail("职位不存在"));
        return Reply.png(WebEndpoints.solidPng(100, 80, 0x3377CC));
    }

    // ---- outside map services

    /** ds={"keyWord":"白城"}: the centre of the first city whose name the keyword holds (or that holds it). */
    private static Object geocode(Req q) {
        String keyword;
        try {
            keyword = Store.str(JsonParser.parseString(q.p("ds")).getAsJsonObject(), "keyWord").trim();
        } catch (RuntimeException e) {
            return Reply.fail("参数错误");
        }
        for (JsonObject c : q.store().table("cities")) {
            String name = Store.str(c, "Name");
            // Only the names in table cities are matched here, and the first hit wins. The
            // TianDiTu geocoder itself turns address text of any level into coordinates, not just
            // city names.
            if (!keyword.isEmpty() && (keyword.contains(name) || name.contains(keyword))) {
                JsonObject o = new JsonObject();
                o.add("lon", c.get("Lon"));
                o.add("lat", c.get("Lat"));
                return Reply.ok(o);
            }
        }
        return Reply.fail("未找到该城市");
    }

    /** boundary=nearby(lat,lng,radius,1), optional keyword: places within the radius (metres), nearest first. */
    private static Object placeSearch(Req q) {
        String boundary = q.p("boundary");
        double[] b;
        try {
            // The fourth value of nearby(), auto_extend, is ignored here. With 1, the Tencent
            // service widens the search when the radius holds nothing, but this stub never returns
            // a place beyond the radius.
            String[] parts = boundary.substring(boundary.indexOf('(') + 1, boundary.indexOf(')')).split(",");
            b = new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1]), Double.parseDouble(parts[2])};
        } catch (RuntimeException e) {
            return Reply.fail("boundary参数错误");
        }
        String keyword = q.p("keyword").trim();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : q.store().table("places")) {
            double lat = p.get("lat").getAsDouble(), lng = p.get("lng").getAsDouble();
            double metres = distance(b[0], b[1], lat, lng);
            // An empty keyword matches every place here, whereas the Tencent place search requires
            // a keyword.
            if (metres > b[2] || !(keyword.isEmpty() || Store.str(p, "title").contains(keyword))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("title", Store.str(p, "title"));
            o.addProperty("address", Store.str(p, "address"));
            JsonObject loc = new JsonObject();
            loc.addProperty("lat", lat);
            loc.addProperty("lng", lng);
            o.add("location", loc);
            JsonObject ad = new JsonObject();
            ad.addProperty("city", Store.str(p, "city"));
            o.add("ad_info", ad);
            o.addProperty("_distance", Math.round(metres));
            hits.add(o);
        }
        hits.sort((x, y) -> Long.compare(x.get("_distance").getAsLong(), y.get("_distance").getAsLong()));
        // Every match comes back in one reply here. The Tencent service returns its results a page
        // at a time (page_size, page_index).
        return Reply.ok(hits);
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }
}
