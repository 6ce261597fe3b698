// Server stand-in (test code): company info, pictures and logo, gold tags, explore-shop video, public company page,
// departments, membership freeze, business licence, sub-accounts, comment reports.
// The company's details live in the account row's "Info" object (the AccountInfo JSON, with the CompanyInfoBean
// fields added), so what the editors save also shows in GET_ACCOUNTINFO. Other tables: entPics {Id, EntSN, PicUrl},
// departments (the app's Department JSON), vipFreeze {EntSN, IsFrozen, EntHoldNum, FrozenDate},
// vipHistory {EntSN, Title, Date, Status}, licenses {EntSN, Status 0..3, ImgUrl, LicenseNumber, NoPassReason},
// exploreShops (the app's CompanyExploreShopInfo JSON + EntSN), vodAuths {VideoId, UploadAuth, UploadAddress, EntSN},
// reports {MsgId, ReportType, Remark, EntSN}; sub-accounts in ManageEndpoints' table subAccounts (DirectAccount JSON).
// Licence OCR cannot be had here: action=ocr answers a number made from the picture's bytes (see readLicenceNumber).
package cn.zennovik.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class CompanyEndpoints {
    /** Company pictures a company may show. */
    static final int MAX_PICS = 3;
    /** Gold tags (企业亮点) a company may set, and their longest text. */
    static final int MAX_GOLD_TAGS = 3;
    static final int GOLD_TAG_LENGTH = 8;
    /** Industries a company may belong to. */
    static final int MAX_INDUSTRIES = 3;
    /** Freezes a member has per membership year. */
    static final int FREEZE_TIMES = 2;
    /** Highlights offered to choose from. */
    static final List<String> GOLD_TAGS = Arrays.asList("行业领先", "发展快速", "团队年轻", "管理规范", "晋升空间大", "培训完善");
    /** Company natures (CompanyInfoProvider codes). */
    static final String[] NATURES = {"", "国有企业", "民营企业", "外资企业", "合资企业", "股份制企业", "事业单位", "政府机关", "其他"};
    /** Welfare codes (GetKeyValueUtil.getFuli_fix) to names. */
    static final String[] WELFARE = {"", "五险一金", "包吃", "包住", "周末双休", "年底双薪", "带薪年假", "交通补助", "餐补",
            "话费补助", "加班补助", "节日福利", "定期体检", "员工旅游", "绩效奖金"};
    /** Licence states of BusinessBean.Status and the AccountInfo LicenseStatus text of each. */
    static final String[] LICENSE_STATES = {"未上传", "待审核", "审核通过", "审核不通过"};

    private CompanyEndpoints() {
    }

    static void register(Router r) {
        r.on("/Ent/GetCompanyInfo.ashx?Action=Get", CompanyEndpoints::companyInfo);
        r.on("/Ent/GetCompanyInfo.ashx?Action=Change", CompanyEndpoints::changeCompanyInfo);
        r.on("/Ent/CheckPicture.ashx?action=getentpiclist", CompanyEndpoints::pictures);
        r.on("/Ent/CheckPicture.ashx?Action=upentpic", CompanyEndpoints::addPicture);
        r.on("/Ent/CheckPicture.ashx?Action=delentpic", CompanyEndpoints::deletePicture);
        r.on("/Ent/CheckPicture.ashx?Action=UpPic", CompanyEndpoints::uploadLogo);
        r.on("/Ent/CheckPicture.ashx?Action=DelPic", CompanyEndpoints::deleteLogo);
        r.on("/Ent/CheckPicture.ashx?Action=UpPicAndGetUrl", CompanyEndpoints::uploadPicture);
        r.on("/Ent/GetCompanyinfoGoldTag.ashx", CompanyEndpoints::goldTags);
        r.on("/Ent/UpdateCompanyinfoGoldTag.ashx?Action=GoldTag&Op=Replace", CompanyEndpoints::replaceGoldTags);
        r.on("/Ent/GetCompanyinfoExploreShopInfo.ashx", CompanyEndpoints::exploreShop);
        r.on("/Ent/PostCompanyinfoVideoUploadAuth.ashx", CompanyEndpoints::videoUploadAuth);
        r.on("/Ent/PostUpdateCompanyinfoExploreShopInfo.ashx", CompanyEndpoints::saveExploreShop);
        r.on("/Ent/Getentdetail.ashx", CompanyEndpoints::entDetail);
        r.on("/Ent/Getentjoblist.ashx", CompanyEndpoints::entJobs);
        r.on("/Ent/Mgdept.ashx?Action=Get", q -> departments(q, null));
        r.on("/Ent/Mgdept.ashx?Action=Add", CompanyEndpoints::addDepartment);
        r.on("/Ent/Mgdept.ashx?Action=Edit", CompanyEndpoints::editDepartment);
        r.on("/Ent/Mgdept.ashx?Action=Del", CompanyEndpoints::deleteDepartments);
        r.on("/Ent/GetAccountVipState.ashx", CompanyEndpoints::vipState);
        r.on("/Ent/ModifyAccountVipState.ashx", CompanyEndpoints::modifyVipState);
        r.on("/Ent/GetAccountVipStateModifyHistorys.ashx", CompanyEndpoints::vipHistory);
        r.on("/Ent/Uploadzz.ashx?Action=getInfo", CompanyEndpoints::licence);
        r.on("/Ent/Uploadzz.ashx?action=ocr", CompanyEndpoints::readLicenceNumber);
        r.on("/Ent/Uploadzz.ashx?Action=uploadv2", CompanyEndpoints::uploadLicence);
        r.on("/Ent/UpdateEntName.ashx", CompanyEndpoints::updateEntName);
        r.on("/Ent/Reportmsg.ashx", CompanyEndpoints::report);
        r.on("/entapi/EntAccount/OperSubEntAccount", CompanyEndpoints::saveSubAccount);
        r.on("/entapi/EntAccount/DeleteSubEntAccount", CompanyEndpoints::deleteSubAccount);
        r.on("/entapi/EntAccount/GetSubEntAccountRuleById", CompanyEndpoints::subAccountRule);
        r.on("/entapi/EntAccount/OperSubEntAccountRule", CompanyEndpoints::saveSubAccountRule);
        r.on("/Ent/AppUnbindWeichat.ashx", CompanyEndpoints::unbindWeChat);
    }

    private static JsonObject info(JsonObject account) {
        return account.getAsJsonObject("Info");
    }

    private static String sn(JsonObject account) {
        return Store.str(account, "EntSN");
    }

    private static boolean empty(JsonObject o, String field) {
        return Store.str(o, field).trim().isEmpty();
    }

    private static JsonObject parse(String json) {
        try {
            JsonElement e = JsonParser.parseString(json);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static Req.Upload firstFile(Req q) {
        return q.files().isEmpty() ? null : q.files().get(0);
    }

    // ---- company info (CompanyInfoBean)

    static final String[] COMPANY_FIELDS = {"Ent_Name", "SameCompany", "Ent_Industry", "Ent_Property", "Ent_Emp_Num",
            "Ent_Fund", "Ent_Reg_Num", "Ent_Found_Date1", "Ent_Contact_Homepage", "Ent_Contact_Zipcode", "Ent_Intro",
            "Ent_Medals", "Ent_Contact_People", "Ent_Contact_Title", "Ent_Contact_Phone", "Ent_Contact_Mobile",
            "Ent_Contact_Fax", "Ent_Contact_Email", "Ent_Contact_QQ", "Ent_Contact_Address", "WeChat",
            "Ent_Contact_People2", "Ent_Contact_Title2", "Ent_Contact_Phone2", "Ent_Contact_Mobile2", "BUSWAY"};

    private static Object companyInfo(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject i = info(me);
        JsonObject o = new JsonObject();
        for (String f : COMPANY_FIELDS) o.addProperty(f, Store.str(i, f));
        if (empty(i, "Ent_Contact_Mobile")) o.addProperty("Ent_Contact_Mobile", Store.str(i, "Ent_Contact_Moblie"));
        if (empty(i, "Ent_Contact_Title")) o.addProperty("Ent_Contact_Title", Store.str(i, "EntContactTitle"));
        o.addProperty("Ent_Contact_Hidden", "true".equals(Store.str(i, "Ent_Contact_Hidden")));
        o.addProperty("status", "true".equals(Store.str(i, "ContactSameAsCompany")));
        o.addProperty("IsLockContact", false);
        return Reply.ok(o);
    }

    /** Action=Change: Step 1 base info, 2 industries, 3 welfare, 4 contacts, 5 introduction; EntInfo = the step's JSON. */
    private static Object changeCompanyInfo(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject i = info(me);
        JsonObject e = parse(q.p("EntInfo"));
        switch (q.p("Step")) {
            case "1":
                if (empty(e, "Ent_Property")) return Reply.fail("请填写企业性质");
                if (empty(e, "Ent_Emp_Num")) return Reply.fail("请填写员工人数");
                copy(e, i, "Ent_Property", "Ent_Emp_Num", "Ent_Fund", "Ent_Reg_Num", "Ent_Contact_Homepage",
                        "Ent_Contact_Zipcode", "SameCompany");
                i.addProperty("Ent_Found_Date1", Store.str(e, "Ent_Found_Date"));
                break;
            case "2": {
                List<String> codes = split(Store.str(e, "Ent_Industry"));
                if (codes.isEmpty()) return Reply.fail("请填写所属行业");
                if (codes.size() > MAX_INDUSTRIES) return Reply.fail("最多选择三种行业");
                for (String c : codes) {
                    if (q.store().find("industries", "ICode", c) == null) return Reply.fail("行业不存在：" + c);
                }
                i.addProperty("Ent_Industry", String.join(",", codes));
                i.addProperty("HasEntIndustry", true);
                break;
            }
            case "3":
                for (String c : split(Store.str(e, "Ent_Medals"))) {
                    if (!c.matches("\\d+") || Integer.parseInt(c) < 1 || Integer.parseInt(c) >= WELFARE.length) {
                        return Reply.fail("福利不存在：" + c);
                    }
                }
                i.addProperty("Ent_Medals", String.join(",", split(Store.str(e, "Ent_Medals"))));
                break;
            case "4":
                String[][] required = {{"Ent_Contact_People", "请填写联系人姓名"}, {"Ent_Contact_Title", "请填写联系人职位"},
                        {"Ent_Contact_Phone", "请填写联系人电话"}, {"Ent_Contact_Mobile", "请填写手机号码"},
                        {"Ent_Contact_Email", "请填写电子邮箱"}, {"Ent_Contact_Address", "请填写公司地址"}};
                for (String[] r : required) if (empty(e, r[0])) return Reply.fail(r[1]);
                if (!Store.str(e, "Ent_Contact_Mobile").matches("1\\d{10}")) return Reply.fail("请填写正确的手机号码");
                copy(e, i, "Ent_Contact_People", "Ent_Contact_Title", "Ent_Contact_Phone", "Ent_Contact_Mobile",
                        "Ent_Contact_Fax", "Ent_Contact_Email", "Ent_Contact_QQ", "Ent_Contact_Address", "WeChat",
                        "Ent_Contact_People2", "Ent_Contact_Title2", "Ent_Contact_Phone2", "Ent_Contact_Mobile2");
                i.addProperty("Ent_Contact_Hidden", Store.str(e, "Ent_Contact_Hidden"));
                i.addProperty("ContactSameAsCompany", Store.str(e, "status"));
                i.addProperty("Ent_Contact_Moblie", Store.str(e, "Ent_Contact_Mobile"));
                i.addProperty("EntContactTitle", Store.str(e, "Ent_Contact_Title"));
                break;
            case "5":
                if (Store.str(e, "Ent_Intro").trim().length() < 10) return Reply.fail("至少输入10个字符");
                i.addProperty("Ent_Intro", Store.str(e, "Ent_Intro"));
                break;
            default:
                return Reply.fail("未知的操作");
        }
        return Reply.okMsg("保存成功", null);
    }

    private static void copy(JsonObject from, JsonObject to, String... fields) {
        for (String f : fields) to.addProperty(f, Store.str(from, f).trim());
    }

    /** Non-empty trimmed items of a comma list, without repeats. */
    private static List<String> split(String list) {
        Set<String> out = new LinkedHashSet<>();
        for (String s : list.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return new ArrayList<>(out);
    }

    // ---- pictures, logo, uploads

    private static Object pictures(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        return Reply.ok(myPictures(q.store(), me));
    }

    private static List<JsonObject> myPictures(Store s, JsonObject me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.where("entPics", "EntSN", sn(me))) {
            JsonObject o = new JsonObject();
            o.addProperty("Id", Store.num(p, "Id"));
            o.addProperty("PicUrl", Store.str(p, "PicUrl"));
            out.add(o);
        }
        return out;
    }

    private static Object addPicture(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        Req.Upload file = firstFile(q);
        if (file == null) return Reply.fail("请选择图片");
        if (myPictures(q.store(), me).size() >= MAX_PICS) return Reply.fail("最多上传" + MAX_PICS + "张图片");
        JsonObject p = new JsonObject();
        p.addProperty("Id", q.store().nextId("entPics"));
        p.addProperty("EntSN", sn(me));
        p.addProperty("PicUrl", q.store().putFile(file));
        q.store().insert("entPics", p);
        return Reply.okMsg("上传成功", null);
    }

    private static Object deletePicture(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        for (JsonObject p : q.store().where("entPics", "EntSN", sn(me))) {
            if (Store.str(p, "Id").equals(q.p("id"))) {
                q.store().table("entPics").remove(p);
                return Reply.okMsg("删除成功", null);
            }
        }
        return Reply.fail("图片不存在");
    }

    /** The logo: PostResult with the picture's URL in Message; the account's Ent_Logo becomes it. */
    private static Object uploadLogo(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.postResult(false, "请先登录", null);
        Req.Upload file = firstFile(q);
        if (file == null) return Reply.postResult(false, "请选择图片", null);
        String url = q.store().putFile(file);
        info(me).addProperty("Ent_Logo", url);
        return Reply.postResult(true, url, null);
    }

    private static Object deleteLogo(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        info(me).addProperty("Ent_Logo", "");
        return Reply.okMsg("删除成功", null);
    }

    /** A picture kept for later use (sub-account avatars): Url = its path here, FullPicUrl = the address that shows it. */
    private static Object uploadPicture(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        Req.Upload file = firstFile(q);
        if (file == null) return Reply.fail("请选择图片");
        String url = q.store().putFile(file);
        JsonObject o = new JsonObject();
        o.addProperty("Url", url.substring(url.indexOf("/files/")));
        o.addProperty("FullPicUrl", url);
        return Reply.ok(o);
    }

    // ---- gold tags

    private static Object goldTags(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject o = new JsonObject();
        o.addProperty("PurchaseDate", "");
        o.addProperty("ValidDate", "");
        o.addProperty("ExpirationDate", "");
        o.addProperty("DateStr", "");
        o.addProperty("IsExpire", false);
        o.addProperty("NeedPay", 0);
        o.addProperty("Price", 0);
        o.add("TagList", Reply.tree(GOLD_TAGS));
        o.add("HaveSetTagList", Reply.tree(split(Store.str(info(me), "GoldTags"))));
        return Reply.ok(o);
    }

    private static Object replaceGoldTags(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        List<String> tags = split(q.p("TagList"));
        if (tags.size() > MAX_GOLD_TAGS) return Reply.fail("最多添加" + MAX_GOLD_TAGS + "个企业亮点");
        for (String t : tags) if (t.length() > GOLD_TAG_LENGTH) return Reply.fail("亮点长度不能大于" + GOLD_TAG_LENGTH);
        info(me).addProperty("GoldTags", String.join(",", tags));
        return Reply.okMsg("保存成功", null);
    }

    // ---- explore-shop video

    private static Object exploreShop(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject shop = q.store().find("exploreShops", "EntSN", sn(me));
        return shop == null ? Reply.fail("还没有上传探店视频") : Reply.ok(shop);
    }

    /** Upload credentials for a video file; the VOD stand-in then posts the file to /vod/upload with them. */
    private static Object videoUploadAuth(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        if (q.p("fileName").trim().isEmpty()) return Reply.fail("请选择视频");
        String id = String.valueOf(q.store().nextId("vodAuths"));
        JsonObject a = new JsonObject();
        a.addProperty("VideoId", "v" + id);
        a.addProperty("UploadAuth", "auth-" + id);
        a.addProperty("UploadAddress", "vod-" + id + "/" + q.p("fileName").trim());
        a.addProperty("EntSN", sn(me));
        q.store().insert("vodAuths", a);
        return Reply.ok(a);
    }

    /** The video must have been uploaded with this company's credentials (or be the one kept already). */
    private static Object saveExploreShop(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        Store s = q.store();
        JsonObject shop = s.find("exploreShops", "EntSN", sn(me));
        String videoId = q.p("videoId");
        String videoUrl = shop != null && videoId.equals(Store.str(shop, "VideoId")) ? Store.str(shop, "VideoUrl") : "";
        if (videoUrl.isEmpty()) {
            JsonObject auth = s.find("vodAuths", "VideoId", videoId);
            JsonObject upload = auth == null || !sn(me).equals(Store.str(auth, "EntSN")) ? null
                    : s.find("vodUploads", "UploadAuth", Store.str(auth, "UploadAuth"));
            if (upload == null) return Reply.fail("请先上传视频");
            videoUrl = Store.str(upload, "Url");
        }
        String[][] required = {{"entShortName", "请先输入企业简称"}, {"title", "请先输入视频标题"}, {"description", "请先输入视频描述"}};
        for (String[] r : required) if (q.p(r[0]).trim().isEmpty()) return Reply.fail(r[1]);
        Req.Upload cover = firstFile(q);
        String coverUrl = cover != null ? s.putFile(cover) : shop == null ? "" : Store.str(shop, "CoverImgUrl");
        if (coverUrl.isEmpty()) return Reply.fail("请先选择上传视频封面");
        if (shop == null) {
            shop = new JsonObject();
            shop.addProperty("Id", s.nextId("exploreShops"));
            shop.addProperty("EntSN", sn(me));
            shop.addProperty("EntSn", Store.num(me, "EntSN"));
            s.insert("exploreShops", shop);
        }
        shop.addProperty("VideoId", videoId);
        shop.addProperty("VideoUrl", videoUrl);
        shop.addProperty("CoverImgUrl", coverUrl);
        shop.addProperty("EntShortName", q.p("entShortName").trim());
        shop.addProperty("Title", q.p("title").trim());
        shop.addProperty("Description", q.p("description").trim());
        shop.addProperty("Status", 1);
        shop.addProperty("Reason", "");
        return Reply.okMsg("保存成功，等待审核", null);
    }

    // ---- public company page

    private static JsonObject company(Req q) {
        String entSn = q.p("entsn");
        if (entSn.isEmpty()) {
            JsonObject me = q.account();
            return me;
        }
        return q.store().find("accounts", "EntSN", entSn);
    }

    private static Object entDetail(Req q) {
        JsonObject a = company(q);
        if (a == null) return Reply.fail("企业不存在");
        Store s = q.store();
        JsonObject i = info(a);
        JsonObject o = new JsonObject();
        o.addProperty("EntSn", sn(a));
        o.addProperty("EntName", Store.str(i, "Ent_Name"));
        o.addProperty("EntLogo", Store.str(i, "Ent_Logo"));
        String nature = Store.str(i, "Ent_Property");
        o.addProperty("EntProperty", nature.matches("[1-8]") ? NATURES[Integer.parseInt(nature)] : nature);
        o.addProperty("EntEmpNum", Store.str(i, "Ent_Emp_Num"));
        o.addProperty("EntFund", Store.str(i, "Ent_Fund"));
        o.addProperty("Intro", Store.str(i, "Ent_Intro"));
        o.addProperty("Address", Store.str(i, "Ent_Contact_Address"));
        o.addProperty("HomePage", Store.str(i, "Ent_Contact_Homepage"));
        o.addProperty("ContactPeople", Store.str(i, "Ent_Contact_People"));
        o.addProperty("Workplace", Store.str(i, "city_inchina"));
        o.addProperty("IsVerify", licenceState(s, a) == 2);
        List<String> pics = new ArrayList<>();
        for (JsonObject p : myPictures(s, a)) pics.add(Store.str(p, "PicUrl"));
        o.addProperty("EntImg", String.join(",", pics));
        o.addProperty("JobCount", String.valueOf(openJobs(s, a).size()));
        JsonArray medals = new JsonArray();
        for (String c : split(Store.str(i, "Ent_Medals"))) {
            if (!c.matches("\\d+") || Integer.parseInt(c) >= WELFARE.length) continue;
            JsonObject m = new JsonObject();
            m.addProperty("MedalName", WELFARE[Integer.parseInt(c)]);
            m.addProperty("Icon", "");
            medals.add(m);
        }
        o.add("NewMedalsList", medals);
        o.add("TagList", Reply.tree(split(Store.str(i, "GoldTags"))));
        JsonArray videos = new JsonArray();
        JsonObject shop = s.find("exploreShops", "EntSN", sn(a));
        if (shop != null) {
            JsonObject v = new JsonObject();
            v.addProperty("ID", Store.str(shop, "Id"));
            v.addProperty("Title", Store.str(shop, "Title"));
            v.addProperty("Description", Store.str(shop, "Description"));
            v.addProperty("CoverUrl", Store.str(shop, "CoverImgUrl"));
            v.addProperty("PlayUrl", Store.str(shop, "VideoUrl"));
            videos.add(v);
        }
        o.add("VideoData", videos);
        JsonArray subs = new JsonArray();
        for (JsonObject sub : s.where("subAccounts", "EntSn", sn(a))) {
            if (!"true".equals(Store.str(sub, "State"))) continue;
            JsonObject v = new JsonObject();
            v.addProperty("EntAccountId", Store.str(sub, "Id"));
            v.addProperty("Avatar", Store.str(sub, "AvatarFullUrl"));
            v.addProperty("Name", Store.str(sub, "EntContactPeople"));
            v.addProperty("Title", Store.str(sub, "Position"));
            subs.add(v);
        }
        o.add("SubAccountList", subs);
        o.add("RankListTag", new JsonArray());
        JsonObject qa = new JsonObject();
        qa.addProperty("IsOpen", false);
        qa.addProperty("Count", 0);
        qa.add("Data", new JsonArray());
        o.add("QAData", qa);
        return Reply.ok(o);
    }

    private static List<JsonObject> openJobs(Store s, JsonObject a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject j : s.where("jobs", "EntSN", sn(a))) if ("1".equals(Store.str(j, "State"))) out.add(j);
        return out;
    }

    /** The company's open jobs (of one sub-account when EntAccountId is given) and the departments to group them. */
    private static Object entJobs(Req q) {
        JsonObject a = company(q);
        if (a == null) return Reply.fail("企业不存在");
        String account = q.p("EntAccountId");
        Set<String> depts = new LinkedHashSet<>();
        depts.add("所有部门");
        JsonArray jobs = new JsonArray();
        for (JsonObject j : openJobs(q.store(), a)) {
            if (!account.isEmpty() && !account.equals(Store.str(j, "EntAccountId"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("JobSn", Store.str(j, "Job_SN"));
            o.addProperty("JobName", Store.str(j, "Job_Name"));
            o.addProperty("JobKind", Store.str(j, "JobKind"));
            o.addProperty("Workplace", Store.str(j, "Workplace"));
            o.addProperty("Learn", Store.str(j, "Learn"));
            o.addProperty("ExprYears", Store.str(j, "Expr"));
            o.addProperty("ShowMoney", Store.str(j, "Money"));
            o.addProperty("PublishDate", Store.str(j, "JobPublishDate"));
            o.addProperty("DeptName", Store.str(j, "Dept_Name"));
            if (!empty(j, "Dept_Name")) depts.add(Store.str(j, "Dept_Name"));
            jobs.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("EntSn", Store.num(a, "EntSN"));
        o.addProperty("EntName", Store.str(info(a), "Ent_Name"));
        o.add("DeptData", Reply.tree(new ArrayList<>(depts)));
        o.add("JobData", jobs);
        return Reply.ok(o);
    }

    // ---- departments: AppResponse<ApiListResponse<Department>>, the company's departments by display order

    private static Object departments(Req q, String message) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        List<JsonObject> rows = new ArrayList<>(q.store().where("departments", "Ent_SN", sn(me)));
        rows.sort((x, y) -> Long.compare(Store.num(x, "px"), Store.num(y, "px")));
        return Reply.okMsg(message == null ? "" : message, Reply.apiList(rows));
    }

    private static JsonObject myDepartment(Req q, JsonObject me, String id) {
        for (JsonObject d : q.store().where("departments", "Ent_SN", sn(me))) {
            if (Store.str(d, "Dept_ID").equals(id)) return d;
        }
        return null;
    }

    /** The name and order of a department as asked, or the message why they cannot be used. */
    private static String checkDepartment(Req q, JsonObject me, String id) {
        String name = q.p("DeptName").trim();
        if (name.isEmpty()) return "请填写部门名称";
        if (!q.p("Px").trim().matches("\\d{1,4}")) return "显示顺序须为数字";
        for (JsonObject d : q.store().where("departments", "Ent_SN", sn(me))) {
            if (Store.str(d, "Dept_Name").equals(name) && !Store.str(d, "Dept_ID").equals(id)) return "部门名称已存在";
        }
        return null;
    }

    private static Object addDepartment(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        String error = checkDepartment(q, me, "");
        if (error != null) return Reply.fail(error);
        JsonObject d = new JsonObject();
        d.addProperty("Ent_SN", sn(me));
        d.addProperty("Dept_ID", String.valueOf(q.store().nextId("departments")));
        d.addProperty("Dept_Name", q.p("DeptName").trim());
        d.addProperty("px", String.valueOf(Integer.parseInt(q.p("Px").trim())));
        q.store().insert("departments", d);
        return departments(q, "添加成功");
    }

    private static Object editDepartment(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject d = myDepartment(q, me, q.p("Id"));
        if (d == null) return Reply.fail("部门不存在");
        String error = checkDepartment(q, me, q.p("Id"));
        if (error != null) return Reply.fail(error);
        d.addProperty("Dept_Name", q.p("DeptName").trim());
        d.addProperty("px", String.valueOf(Integer.parseInt(q.p("Px").trim())));
        return departments(q, "修改成功");
    }

    private static Object deleteDepartments(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        List<JsonObject> gone = new ArrayList<>();
        for (String id : split(q.p("Ids"))) {
            JsonObject d = myDepartment(q, me, id);
            if (d == null) return Reply.fail("部门不存在");
            gone.add(d);
        }
        if (gone.isEmpty()) return Reply.fail("请选择部门");
        q.store().table("departments").removeAll(gone);
        return departments(q, "删除成功");
    }

    // ---- membership freeze

    private static JsonObject freeze(Store s, JsonObject me) {
        JsonObject f = s.find("vipFreeze", "EntSN", sn(me));
        if (f == null) {
            f = new JsonObject();
            f.addProperty("EntSN", sn(me));
            f.addProperty("IsFrozen", false);
            f.addProperty("EntHoldNum", FREEZE_TIMES);
            f.addProperty("FrozenDate", "");
            s.insert("vipFreeze", f);
        }
        return f;
    }

    private static boolean isVip(JsonObject me) {
        return me.has("Vip") && me.get("Vip").getAsBoolean();
    }

    private static Object vipState(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject f = freeze(q.store(), me);
        JsonObject i = info(me);
        boolean frozen = f.get("IsFrozen").getAsBoolean();
        JsonObject o = new JsonObject();
        o.addProperty("IsFrozen", frozen);
        o.addProperty("Enabled", isVip(me));
        o.addProperty("EnabledInfo", isVip(me) ? "" : "您还不是会员，无法进行冻结操作");
        o.addProperty("EntHoldNum", Store.str(f, "EntHoldNum"));
        o.addProperty("Day", Store.num(i, "EntExpireDay"));
        o.addProperty("Info", isVip(me) ? "会员剩余<font color='#2B7CF6'>" + Store.num(i, "EntExpireDay") + "</font>天"
                : "您还不是会员");
        o.addProperty("FrozenEndDate", frozen ? Store.str(f, "FrozenDate") : "");
        o.addProperty("FrozenEndDateInfo", frozen ? "会员已于" + Store.str(f, "FrozenDate") + "冻结，冻结期间不计会员天数" : "");
        return Reply.ok(o);
    }

    /** key = the account's password; action 1 freezes (uses one of the freezes left), 0 activates again. */
    private static Object modifyVipState(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        if (!isVip(me)) return Reply.fail("您还不是会员，无法进行冻结操作");
        if (!q.p("key").equals(Store.str(me, "Password"))) return Reply.fail("密码错误");
        JsonObject f = freeze(q.store(), me);
        boolean frozen = f.get("IsFrozen").getAsBoolean();
        String status;
        if ("1".equals(q.p("action"))) {
            if (frozen) return Reply.fail("会员已冻结");
            if (Store.num(f, "EntHoldNum") <= 0) return Reply.fail("冻结次数已用完");
            f.addProperty("IsFrozen", true);
            f.addProperty("EntHoldNum", Store.num(f, "EntHoldNum") - 1);
            f.addProperty("FrozenDate", Store.now().substring(0, 10));
            status = "冻结";
        } else if ("0".equals(q.p("action"))) {
            if (!frozen) return Reply.fail("会员未冻结");
            f.addProperty("IsFrozen", false);
            f.addProperty("FrozenDate", "");
            status = "激活";
        } else {
            return Reply.fail("未知的操作");
        }
        JsonObject h = new JsonObject();
        h.addProperty("EntSN", sn(me));
        h.addProperty("Id", q.store().nextId("vipHistory"));
        String who = q.subAccountId().isEmpty() ? Store.str(info(me), "Ent_Contact_People") : q.subAccountId();
        h.addProperty("Title", who + " " + status + "了会员");
        h.addProperty("Date", Store.now());
        h.addProperty("Status", status);
        q.store().insert("vipHistory", h);
        return Reply.okMsg(status + "成功", status);
    }

    /** Newest first, in pages (page, pagecount). */
    private static Object vipHistory(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        List<JsonObject> rows = new ArrayList<>(q.store().where("vipHistory", "EntSN", sn(me)));
        rows.sort((x, y) -> Long.compare(Store.num(y, "Id"), Store.num(x, "Id")));
        int size = Math.max(1, q.i("pagecount", 10));
        int from = Math.min(rows.size(), (Math.max(1, q.i("page", 1)) - 1) * size);
        return Reply.ok(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    // ---- business licence

    /** 0 not uploaded, 1 under review, 2 verified, 3 rejected: the licences row, else the account's LicenseStatus. */
    private static int licenceState(Store s, JsonObject a) {
        JsonObject l = s.find("licenses", "EntSN", sn(a));
        if (l != null) return (int) Store.num(l, "Status");
        int state = Arrays.asList(LICENSE_STATES).indexOf(Store.str(info(a), "LicenseStatus"));
        return Math.max(state, 0);
    }

    private static JsonObject licenceRow(Req q, JsonObject a) {
        Store s = q.store();
        JsonObject l = s.find("licenses", "EntSN", sn(a));
        if (l == null) {
            l = new JsonObject();
            l.addProperty("EntSN", sn(a));
            l.addProperty("Status", licenceState(s, a));
            l.addProperty("ImgUrl", licenceState(s, a) == 0 ? "" : q.url("/img/licence_" + sn(a) + ".png"));
            l.addProperty("LicenseNumber", "");
            l.addProperty("NoPassReason", Store.str(info(a), "LicenseUnPassReason"));
            s.insert("licenses", l);
        }
        return l;
    }

    private static Object licence(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject l = licenceRow(q, me);
        JsonObject o = new JsonObject();
        o.addProperty("ImgUrl", Store.str(l, "ImgUrl"));
        o.addProperty("EntName", Store.str(info(me), "Ent_Name"));
        o.addProperty("LicenseNumber", Store.str(l, "LicenseNumber"));
        o.addProperty("PicType", 1);
        o.addProperty("NoPassReason", Store.str(l, "NoPassReason"));
        o.addProperty("Status", Store.num(l, "Status"));
        return Reply.ok(o);
    }

    /**
     * Stand-in for reading the licence number off the photo (no OCR service here): the same picture always gives the
     * same 18-character code, "91" + the first 16 hex digits (upper case) of the SHA-256 of its bytes.
     */
    private static Object readLicenceNumber(Req q) throws Exception {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        Req.Upload file = firstFile(q);
        if (file == null || file.bytes.length == 0) return Reply.fail("请上传营业执照照片");
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(file.bytes);
        StringBuilder number = new StringBuilder("91");
        for (int k = 0; k < 8; k++) number.append(String.format("%02X", hash[k]));
        return Reply.ok(number.toString());
    }

    /**
     * A new licence photo (and number, "" when not read) for review; not while one is under review. A verified licence's
     * photo may be replaced (the app's replace-photo page, then the number step): it is under review again.
     */
    private static Object uploadLicence(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        Store s = q.store();
        JsonObject l = licenceRow(q, me);
        long state = Store.num(l, "Status");
        if (state == 1) return Reply.fail("营业执照审核中");
        Req.Upload file = firstFile(q);
        if (file == null || file.bytes.length == 0) return Reply.fail("请先上传营业执照");
        String number = q.p("licenseNumber").trim();
        if (!number.isEmpty() && !number.matches("[0-9A-Z]{15}|[0-9A-Z]{18}")) return Reply.fail("营业执照号码格式不正确");
        l.addProperty("Status", 1);
        l.addProperty("ImgUrl", s.putFile(file));
        l.addProperty("LicenseNumber", number);
        l.addProperty("NoPassReason", "");
        info(me).addProperty("HasUploadLicense", true);
        info(me).addProperty("LicenseStatus", LICENSE_STATES[1]);
        info(me).addProperty("LicenseUnPassReason", "");
        return Reply.okMsg("提交成功", "");
    }

    /** The company's name, while its licence is not verified (the licence must show the same name). */
    private static Object updateEntName(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        String name = q.p("EntName").trim();
        if (name.isEmpty()) return Reply.fail("请输入企业名称");
        if (licenceState(q.store(), me) == 2) return Reply.fail("营业执照已认证，不能修改企业名称");
        for (JsonObject a : q.store().table("accounts")) {
            if (a != me && name.equals(Store.str(info(a), "Ent_Name"))) return Reply.fail("该企业名称已被注册");
        }
        info(me).addProperty("Ent_Name", name);
        return Reply.okMsg("修改成功", name);
    }

    // ---- comment reports (JsonResultBean)

    private static Object report(Req q) {
        String type = q.p("ReportType");
        if (!type.matches("[1-4]")) return Reply.fail("请选择举报类别");
        if (q.p("MsgId").trim().isEmpty()) return Reply.fail("举报的评论不存在");
        JsonObject r = new JsonObject();
        r.addProperty("MsgId", q.p("MsgId").trim());
        r.addProperty("ReportType", type);
        r.addProperty("Remark", q.p("Remark"));
        JsonObject me = q.account();
        r.addProperty("EntSN", me == null ? "" : sn(me));
        r.addProperty("Date", Store.now());
        q.store().insert("reports", r);
        return Reply.okMsg("举报成功，我们会尽快处理", null);
    }

    // ---- sub-accounts (RSA ent API; rows of table subAccounts are the app's DirectAccount JSON)

    private static JsonObject mySubAccount(Req q, JsonObject me, String id) {
        for (JsonObject a : q.store().where("subAccounts", "EntSn", sn(me))) {
            if (Store.str(a, "Id").equals(id)) return a;
        }
        return null;
    }

    private static boolean loginIdTaken(Store s, String loginId, String exceptId) {
        if (AccountEndpoints.byLogin(s, loginId) != null) return true;
        for (JsonObject a : s.table("subAccounts")) {
            if (Store.str(a, "EntLoginId").equalsIgnoreCase(loginId) && !Store.str(a, "Id").equals(exceptId)) return true;
        }
        return false;
    }

    /** Adds (no Id), edits (Id + account fields) or enables / disables (Id + State only) a sub-account. */
    private static Object saveSubAccount(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.apiListFail(-1, "请先登录");
        JsonObject d = q.rsaData();
        String id = Store.str(d, "Id");
        if (!id.isEmpty() && !d.has("EntLoginId")) {
            JsonObject a = mySubAccount(q, me, id);
            if (a == null) return Reply.apiListFail(-1, "直聘账号不存在");
            a.addProperty("State", d.has("State") && d.get("State").getAsBoolean());
            return Reply.apiList(null);
        }
        String loginId = Store.str(d, "EntLoginId").trim();
        if (!loginId.matches("\\w{6,20}")) return Reply.apiListFail(-1, "用户账号必须为字母、数字的组合，长度为6至20个字符");
        if (empty(d, "EntContactPeople")) return Reply.apiListFail(-1, "请输入姓名");
        if (loginIdTaken(q.store(), loginId, id)) return Reply.apiListFail(-1, "该用户账号已被使用");
        JsonObject a;
        if (id.isEmpty()) {
            if (Store.str(d, "Password").length() < 6) return Reply.apiListFail(-1, "请设置密码");
            a = new JsonObject();
            a.addProperty("Id", String.valueOf(q.store().nextId("subAccounts")));
            a.addProperty("EntSn", Store.num(me, "EntSN"));
            a.addProperty("State", true);
            a.addProperty("IsBindWechat", false);
            a.addProperty("WeChat", "");
            a.addProperty("EmpId", "");
            a.addProperty("EntLatestLogin", ""); // no login time until the sub-account logs in
            a.addProperty("EntLatestLoginStr", "");
            q.store().insert("subAccounts", a);
        } else {
            a = mySubAccount(q, me, id);
            if (a == null) return Reply.apiListFail(-1, "直聘账号不存在");
        }
        for (String f : new String[]{"EntContactPeople", "EntContactPhone", "EntContactMobile", "EntContactEmail", "Position", "Avatar"}) {
            a.addProperty(f, Store.str(d, f).trim());
        }
        a.addProperty("EntLoginId", loginId);
        String avatar = Store.str(d, "Avatar");
        a.addProperty("AvatarFullUrl", avatar.startsWith("/") ? q.url(avatar) : avatar);
        if (!Store.str(d, "Password").isEmpty()) a.addProperty("Password", Store.str(d, "Password"));
        JsonObject answer = Reply.apiList(null);
        answer.addProperty("ExtMsg", Store.str(a, "Id"));
        return answer;
    }

    private static Object deleteSubAccount(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.apiListFail(-1, "请先登录");
        JsonObject a = mySubAccount(q, me, Store.str(q.rsaData(), "Id"));
        if (a == null) return Reply.apiListFail(-1, "直聘账号不存在");
        q.store().table("subAccounts").remove(a);
        return Reply.apiList(null);
    }

    /** DirectAccountAuth of a sub-account (defaults until set: all résumés, may publish, no view limit). */
    private static Object subAccountRule(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject a = mySubAccount(q, me, Store.str(q.rsaData(), "Id"));
        if (a == null) return Reply.fail("直聘账号不存在");
        JsonObject o = new JsonObject();
        o.addProperty("Id", Store.str(a, "Id"));
        o.addProperty("EntSn", Store.num(me, "EntSN"));
        o.addProperty("OnlyMyselfResume", "true".equals(Store.str(a, "OnlyMyselfResume")));
        o.addProperty("IsAllowPublishJob", !"false".equals(Store.str(a, "IsAllowPublishJob")));
        o.addProperty("IsOpenResumeViewCount", "true".equals(Store.str(a, "IsOpenResumeViewCount")));
        o.addProperty("ResumeViewCount", a.has("ResumeViewCount") ? Store.str(a, "ResumeViewCount") : "-999");
        o.addProperty("MaxResumeViewCount", String.valueOf(maxResumeViews(me)));
        return Reply.ok(o);
    }

    /** Résumé views a sub-account may be given: the company's own (AccountInfo SdjlCount), at least 0. */
    private static long maxResumeViews(JsonObject me) {
        return Math.max(0, Store.num(info(me), "SdjlCount"));
    }

    private static Object saveSubAccountRule(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject d = q.rsaData();
        JsonObject a = mySubAccount(q, me, Store.str(d, "Id"));
        if (a == null) return Reply.fail("直聘账号不存在");
        boolean limited = "true".equals(Store.str(d, "IsOpenResumeViewCount"));
        long count = Store.num(d, "ResumeViewCount"); // "-999" = none given
        if (limited && count < 0) return Reply.fail("请填写可查看简历数");
        if (limited && count > maxResumeViews(me)) return Reply.fail("简历查看数不能超过" + maxResumeViews(me));
        a.addProperty("OnlyMyselfResume", "true".equals(Store.str(d, "OnlyMyselfResume")));
        a.addProperty("IsAllowPublishJob", "true".equals(Store.str(d, "IsAllowPublishJob")));
        a.addProperty("IsOpenResumeViewCount", limited);
        a.addProperty("ResumeViewCount", limited ? String.valueOf(count) : "-999");
        return Reply.okMsg("修改权限成功", true);
    }

    private static Object unbindWeChat(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject a = mySubAccount(q, me, q.p("EntAccountId"));
        if (a == null) return Reply.fail("直聘账号不存在");
        if (!"true".equals(Store.str(a, "IsBindWechat"))) return Reply.fail("该账号未绑定微信");
        a.addProperty("IsBindWechat", false);
        a.addProperty("WeChat", "");
        return Reply.okMsg("解除绑定成功", null);
    }
}
