// Server stand-in (test code): accounts — log in (password / SMS code; a sub-account with its own login id and
// password), forgotten password, register, change password, account info and state, VIP state, industries, and
// device authorisation.
package cn.zennovik.server;

import cn.zennovik.server.cloud.ShadowV2TIMManagerImpl;

import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves the account routes of a test server. Each handler reads request parameters through Req,
 * works on rows of the Store tables accounts, subAccounts, smsCodes and devices, and returns a
 * Reply. A password login looks the name up as a LoginID, then as a Mobile, then as a
 * sub-account's EntLoginId. SMS login, password reset and device verification instead check a code
 * sent earlier by sendCode, and drop the mobile's smsCodes rows once it is accepted. signIn is the
 * common success path: it opens a session and records the request's UmKey as an authorised device.
 * Device rows are never removed: deletion sets IsDel to 1, and only rows with IsDel 0 count as
 * authorised.
 */
final class AccountEndpoints {
    /** Job states (jobs table "State") in the order of the job-status list: 有效, 屏蔽, 待审核, 未通过, 回收站. */
    static final String[][] JOB_STATES = {{"1", "有效"}, {"2", "屏蔽"}, {"4", "待审核"}, {"6", "未通过"}, {"5", "回收站"}};
    /**
     * Page size handed to Reply.page by devicePage, which first clamps the page number to at least
     * 1.
     */
    private static final int DEVICE_PAGE = 10;
    /** Account.statecode of a password login from a device the account has not authorised (the app's SignInAction.DEVICE_AUTH). */
    static final String DEVICE_AUTH_STATE = "4";
    /** DeviceType of a phone running the app (the device list shows types 3 and 4 as phones, others as PCs). */
    private static final String APP_DEVICE_TYPE = "3";

    private AccountEndpoints() {
    }

    /**
     * Binds each path, with its Action query where one is given, to one handler. The industry list
     * is answered inline with the whole industries table. Forgotpwd.ashx has two routes: the check
     * action resets the password, and the bare path sends the code.
     */
    static void register(Router r) {
        r.on("/Ent/Login.ashx", AccountEndpoints::login);
        r.on("/Ent/Mobilelogin.ashx?Action=GetCode", AccountEndpoints::mobileLoginCode);
        r.on("/Ent/Mobilelogin.ashx?Action=Login", AccountEndpoints::mobileLogin);
        r.on("/Ent/Forgotpwd.ashx?Action=check", AccountEndpoints::resetPassword);
        r.on("/Ent/Forgotpwd.ashx", AccountEndpoints::forgotPasswordCode);
        r.on("/Ent/RegisteUrl.ashx?Action=getcode", AccountEndpoints::registerCode);
        r.on("/Ent/RegisteUrl.ashx?Action=UpPic", AccountEndpoints::register);
        r.on("/Ent/CheckEntname.ashx?Action=LoginID", AccountEndpoints::checkLoginId);
        r.on("/Ent/GetCompanyField.ashx?Action=Industry", q -> Reply.ok(q.store().table("industries")));
        r.on("/Ent/GetAccountinfo.ashx", AccountEndpoints::accountInfo);
        r.on("/Ent/GetAccountState.ashx", AccountEndpoints::accountState);
        r.on("/Ent/GetVipState.ashx", AccountEndpoints::vipState);
        r.on("/Ent/Changepwd.ashx", AccountEndpoints::changePassword);
        r.on("/Ent/DeviceAuthMobileCheck.ashx?ACTION=Get", AccountEndpoints::deviceMobileCode);
        r.on("/Ent/DeviceAuthMessageCode.ashx?Action=GetCode", AccountEndpoints::deviceCode);
        r.on("/Ent/DeviceAuth.ashx?Action=Verify", AccountEndpoints::verifyDevice);
        r.on("/Ent/DeviceAuthList.ashx?Action=List", AccountEndpoints::deviceList);
        r.on("/Ent/DeviceAuthList.ashx?Action=Delete", AccountEndpoints::deleteDevice);
        r.on("/Ent/DeviceAuthList.ashx?Action=Remark", AccountEndpoints::remarkDevice);
    }

    // ---- log in

    /** Account by login name or mobile. */
    static JsonObject byLogin(Store s, String name) {
        // Rejected up front, so an empty name cannot match an account whose LoginID or Mobile is
        // itself empty.
        if (name.isEmpty()) return null;
        JsonObject a = s.find("accounts", "LoginID", name);
        // LoginID wins: if a name is one account's LoginID and another account's Mobile, the first
        // account is returned.
        return a != null ? a : s.find("accounts", "Mobile", name);
    }

    /** A sub-account (table subAccounts) by its login id. */
    private static JsonObject subByLogin(Store s, String name) {
        // Matched case-insensitively, unlike the Store.find lookups of company accounts. The first
        // match in table order is returned.
        for (JsonObject sub : s.table("subAccounts")) if (Store.str(sub, "EntLoginId").equalsIgnoreCase(name)) return sub;
        return null;
    }

    private static Object login(Req q) {
        JsonObject a = byLogin(q.store(), q.p("account").trim());
        String password = q.des("password");
        // The sub-account lookup runs only when no company account matches. A company LoginID or
        // Mobile therefore shadows a sub-account with the same login id. The name is trimmed here;
        // the password is not.
        JsonObject sub = a == null ? subByLogin(q.store(), q.p("account").trim()) : null;
        if (sub != null) return subLogin(q, sub, password);
        // An empty password is refused even when the stored one is empty too. An unknown account
        // and a wrong password get the same message.
        if (a == null || password.isEmpty() || !password.equals(Store.str(a, "Password"))) {
            return Reply.fail("账号或密码错误");
        }
        // The device check applies only when the account has DeviceAuth present and true.
        // knownDevice compares the UmKey with the account's devices that have IsDel 0.
        if (a.has("DeviceAuth") && a.get("DeviceAuth").getAsBoolean() && !knownDevice(q.store(), a, q.p("UmKey"))) {
            // A password alone does not let a new device in: the account is logged in, but the
            // device must be confirmed by a code sent to the bound mobile (DEVICE_AUTH Verify).
            JsonObject o = accountJson(a, q.store().login(a, ""));
            // This overwrites the empty statecode set by accountJson. The device is not recorded
            // here, so every password login from this UmKey gets state 4 again until verifyDevice
            // adds it.
            o.addProperty("statecode", DEVICE_AUTH_STATE);
            return Reply.ok(o);
        }
        // A known device, or an account without DeviceAuth, gets a normal sign-in, which records
        // the UmKey as a device when it is new.
        return Reply.ok(signIn(q, a));
    }

    /**
     * An enabled sub-account logs in to its company's account: its session and Account carry its id (EntAccountId,
     * the app's SubEntSN; IM id "sent"+id), and its account info its own name, avatar, publishing right and IM
     * signature.
     */
    private static Object subLogin(Req q, JsonObject sub, String password) {
        // The password is checked before State, so a wrong password on a disabled sub-account
        // reports 账号或密码错误 rather than 该账号已停用. Only the exact string true counts as enabled.
        if (password.isEmpty() || !password.equals(Store.str(sub, "Password"))) return Reply.fail("账号或密码错误");
        if (!"true".equals(Store.str(sub, "State"))) return Reply.fail("该账号已停用");
        // The login time is kept on the sub-account as the first 16 characters of Store.now().
        sub.addProperty("EntLatestLoginStr", Store.now().substring(0, 16));
        // The company is the account whose EntSN equals the sub-account's EntSn. Its session is
        // opened with the sub-account's Id as the second argument, where company logins pass an
        // empty string.
        JsonObject a = q.store().find("accounts", "EntSN", Store.str(sub, "EntSn"));
        JsonObject o = accountJson(a, q.store().login(a, Store.str(sub, "Id")));
        // These three overwrite what accountJson set for the company: the empty EntAccountId, the
        // UserSig built from "ent", and the company's own AccountInfo.
        o.addProperty("EntAccountId", Store.str(sub, "Id"));
        o.addProperty("UserSig", ShadowV2TIMManagerImpl.userSig("sent" + Store.str(sub, "Id")));
        o.add("accouontInfo", subInfo(a, sub));
        return Reply.ok(o);
    }

    private static boolean knownDevice(Store s, JsonObject a, String deviceCode) {
        // An exact, case-sensitive match on DeviceCode, over non-deleted rows only, so a device
        // deleted from the list has to be verified again.
        for (JsonObject d : myDevices(s, a)) if (Store.str(d, "DeviceCode").equals(deviceCode)) return true;
        return false;
    }

    private static Object mobileLoginCode(Req q) {
        String mobile = q.des("Mobile");
        if (mobile.isEmpty()) return Reply.fail("请输入手机号");
        // A code is sent only to a mobile already bound to an account; registerCode applies the
        // opposite rule.
        if (q.store().find("accounts", "Mobile", mobile) == null) return Reply.fail("该手机号未注册");
        q.store().sendCode(mobile);
        return Reply.okMsg("验证码已发送", null);
    }

    private static Object mobileLogin(Req q) {
        String mobile = q.des("Mobile");
        JsonObject a = q.store().find("accounts", "Mobile", mobile);
        if (a == null) return Reply.fail("该手机号未注册");
        // The account must exist before the code is checked, so an unknown mobile reports 该手机号未注册
        // whatever code was sent.
        if (!q.store().checkCode(mobile, q.p("Code"))) return Reply.fail("验证码错误");
        q.store().remove("smsCodes", "Mobile", mobile);
        return Reply.ok(signIn(q, a));
    }

    /** New session; the device logged in on joins the account's authorised devices. Returns the Account JSON. */
    private static JsonObject signIn(Req q, JsonObject a) {
        // A company session with no sub-account id. The device is recorded with APP_DEVICE_TYPE,
        // which the device list shows as a phone.
        String token = q.store().login(a, "");
        addDevice(q.store(), a, q.p("UmKey"), APP_DEVICE_TYPE);
        return accountJson(a, token);
    }

    /** The app's Account bean. */
    static JsonObject accountJson(JsonObject a, String token) {
        // statecode and EntAccountId start empty; the device-auth and sub-account paths fill them
        // in afterwards.
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("EntSN", Store.str(a, "EntSN"));
        o.addProperty("statecode", "");
        o.addProperty("SiteCode", Store.str(a, "SiteCode"));
        o.addProperty("HxPassWord", Store.str(a, "HxPassWord"));
        o.addProperty("CircleIds", Store.str(a, "CircleIds"));
        o.add("AnonymousMap", new JsonObject());
        o.addProperty("Mobile", Store.str(a, "Mobile"));
        o.addProperty("EntAccountId", "");
        o.addProperty("UserSig", ShadowV2TIMManagerImpl.userSig("ent" + Store.str(a, "EntSN")));
        o.add("accouontInfo", info(a));
        return o;
    }

    /** The app's AccountInfo bean. */
    static JsonObject info(JsonObject a) {
        // Starts from a Gson deep copy of the stored Info, so the fields added below and by
        // MeEndpoints.addMeInfo stay out of the stored account.
        JsonObject i = a.getAsJsonObject("Info").deepCopy();
        // Ent_SN is sent as a number, while Account.EntSN is a string.
        i.addProperty("Ent_SN", Store.num(a, "EntSN"));
        i.addProperty("SiteCode", Store.str(a, "SiteCode"));
        i.addProperty("HxPassWord", Store.str(a, "HxPassWord"));
        i.addProperty("UserSig", ShadowV2TIMManagerImpl.userSig("ent" + Store.str(a, "EntSN")));
        MeEndpoints.addMeInfo(a, i);
        return i;
    }

    /** The sub-account logged in on the request's session, null for the company's own. */
    private static JsonObject sessionSub(Req q) {
        // An empty subAccountId means a company session. A sub-account Id that is no longer in the
        // table also gives null, so that session is then treated as the company's.
        return q.subAccountId().isEmpty() ? null : q.store().find("subAccounts", "Id", q.subAccountId());
    }

    /** The AccountInfo of a sub-account's session. */
    private static JsonObject subInfo(JsonObject a, JsonObject sub) {
        JsonObject i = info(a);
        i.addProperty("SubEntName", Store.str(sub, "EntContactPeople"));
        i.addProperty("SubEntLogo", Store.str(sub, "AvatarFullUrl"));
        // Publishing is allowed unless the stored value is the string false; a missing value or
        // any other value allows it.
        i.addProperty("IsSubEntAllowPublishJob", !"false".equals(Store.str(sub, "IsAllowPublishJob")));
        i.addProperty("UserSig", ShadowV2TIMManagerImpl.userSig("sent" + Store.str(sub, "Id")));
        return i;
    }

    // ---- forgotten password

    private static Object forgotPasswordCode(Req q) {
        // Account may be a LoginID or a Mobile. The code always goes to the account's bound
        // mobile, not to the value typed.
        JsonObject a = byLogin(q.store(), q.des("Account"));
        if (a == null) return Reply.fail("账号不存在");
        q.store().sendCode(Store.str(a, "Mobile"));
        return Reply.okMsg("验证码已发送", null);
    }

    private static Object resetPassword(Req q) {
        JsonObject a = byLogin(q.store(), q.des("Account"));
        if (a == null) return Reply.fail("账号不存在");
        String mobile = Store.str(a, "Mobile");
        // The code is checked before the length rule, and the smsCodes rows are removed only after
        // both checks pass. A 5-character password with a correct code therefore fails and leaves
        // the code rows in place.
        if (!q.store().checkCode(mobile, q.p("Code"))) return Reply.fail("验证码错误");
        String password = q.des("Pwd");
        if (password.length() < 6) return Reply.fail("密码至少6位");
        a.addProperty("Password", password);
        q.store().remove("smsCodes", "Mobile", mobile);
        // A successful reset signs the user straight in, with the new password already stored.
        return Reply.ok(signIn(q, a));
    }

    // ---- register

    private static Object registerCode(Req q) {
        String mobile = q.des("ContactMobile");
        if (mobile.isEmpty()) return Reply.fail("请输入手机号");
        if (q.store().find("accounts", "Mobile", mobile) != null) return Reply.fail("该手机号已注册");
        q.store().sendCode(mobile);
        return Reply.okMsg("验证码已发送", null);
    }

    private static Object checkLoginId(Req q) {
        Store s = q.store();
        String loginId = q.p("LoginID").trim();
        String mobile = q.des("ContactMobile");
        if (loginId.isEmpty()) return Reply.fail("请输入用户名");
        // byLogin also matches mobiles, so a LoginID equal to any account's bound mobile is
        // refused as taken.
        if (byLogin(s, loginId) != null) return Reply.fail("该用户名已被注册");
        if (s.find("accounts", "Mobile", mobile) != null) return Reply.fail("该手机号已注册");
        // The code is checked last here and is not dropped, because register checks it again.
        if (!s.checkCode(mobile, q.p("MobileCode"))) return Reply.fail("验证码错误");
        return Reply.ok();
    }

    private static Object register(Req q) {
        Store s = q.store();
        String loginId = q.p("LoginID").trim();
        String password = q.des("LoginPwd");
        String mobile = q.des("ContactMobile");
        // Unlike checkLoginId, the code is checked first. Every check must pass before anything is
        // written.
        if (!s.checkCode(mobile, q.p("MobileCode"))) return Reply.fail("验证码错误");
        if (loginId.isEmpty() || byLogin(s, loginId) != null) return Reply.fail("该用户名已被注册");
        if (s.find("accounts", "Mobile", mobile) != null) return Reply.fail("该手机号已注册");
        if (password.length() < 6) return Reply.fail("密码至少6位");
        if (q.p("EntName").trim().isEmpty()) return Reply.fail("请填写企业名称");
        // The new EntSN is the next id of the accounts table, and the chat password is derived
        // from it: EntSN 42 gives HxPassWord hx42.
        String entSn = String.valueOf(s.nextId("accounts"));
        JsonObject a = new JsonObject();
        a.addProperty("EntSN", entSn);
        a.addProperty("LoginID", loginId);
        a.addProperty("Mobile", mobile);
        a.addProperty("Password", password);
        // An empty SiteCode parameter falls back to the request's site.
        a.addProperty("SiteCode", q.p("SiteCode").isEmpty() ? q.site() : q.p("SiteCode"));
        a.addProperty("HxPassWord", "hx" + entSn);
        a.addProperty("CircleIds", "");
        a.addProperty("Vip", false);
        a.addProperty("VipInfo", "");
        JsonObject i = new JsonObject();
        i.addProperty("Ent_Name", q.p("EntName").trim());
        i.addProperty("SameCompany", q.p("SameCompany"));
        i.addProperty("Ent_Property", q.p("EntProperty"));
        i.addProperty("Ent_Industry", q.p("IndustryCode"));
        i.addProperty("city_code", q.p("CityCode"));
        i.addProperty("Ent_Contact_Address", q.p("ContactAddress"));
        i.addProperty("Ent_Contact_People", q.p("ContactPeople"));
        i.addProperty("Ent_Contact_Phone", q.p("ContactPhone"));
        i.addProperty("Ent_Contact_Moblie", mobile);
        i.addProperty("Ent_Contact_Email", q.p("ContactEmail"));
        i.addProperty("WeChat", q.p("WeiXin"));
        i.addProperty("Ent_Contact_QQ", q.p("ContactQQ"));
        // Only the first uploaded file becomes the logo; with no upload, Ent_Logo stays empty.
        i.addProperty("Ent_Logo", q.files().isEmpty() ? "" : s.putFile(q.files().get(0)));
        // the customer service of the company's site, as the seeded companies have
        JsonObject site = s.find("sites", "sitecode", Store.str(a, "SiteCode"));
        i.addProperty("Service_Phone", Store.str(site, "Service_Phone"));
        i.addProperty("Service_Name", Store.str(site, "Service_Name"));
        i.addProperty("HasUploadLicense", false);
        i.addProperty("LicenseStatus", "未上传");
        // True once any industry code was sent.
        i.addProperty("HasEntIndustry", !q.p("IndustryCode").isEmpty());
        i.addProperty("IsZPMember", false);
        i.addProperty("Mgt_SN", 11);
        i.addProperty("ShowMgt_SN", "普通会员");
        i.addProperty("IsCanUseIm", true);
        i.addProperty("IsSubEntAllowPublishJob", true);
        a.add("Info", i);
        // The account is stored only at this point, and then the code is dropped. No session is
        // opened, so the reply carries only EntSN and HxPassWord.
        s.insert("accounts", a);
        s.remove("smsCodes", "Mobile", mobile);
        JsonObject bean = new JsonObject();
        bean.addProperty("EntSN", entSn);
        bean.addProperty("HxPassWord", "hx" + entSn);
        return Reply.ok(bean);
    }

    // ---- the logged-in account

    private static Object accountInfo(Req q) {
        JsonObject a = q.account();
        if (a == null) return Reply.notLoggedIn();
        JsonObject sub = sessionSub(q);
        // A sub-account session gets its own name, avatar, publishing right and signature on top
        // of the company's info.
        return Reply.ok(sub == null ? info(a) : subInfo(a, sub));
    }

    /**
     * AccountState: ShowMgt_SN and job counts — entry 0 all jobs, then one entry per state of JOB_STATES (only the
     * jobs whose name holds the keyword, when one is given, as the job lists filter).
     */
    private static Object accountState(Req q) {
        JsonObject a = q.account();
        if (a == null) return Reply.notLoggedIn();
        // removeIf works on a copy, not on the list that where returned. The keyword is trimmed,
        // and an empty one keeps every job, because every string contains the empty string.
        List<JsonObject> jobs = new ArrayList<>(q.store().where("jobs", "EntSN", Store.str(a, "EntSN")));
        jobs.removeIf(j -> !Store.str(j, "Job_Name").contains(q.p("keyword").trim()));
        List<JsonObject> list = new ArrayList<>();
        // Example: jobs in states 1, 1 and 4 give 全部 3, 有效 2, 屏蔽 0, 待审核 1, 未通过 0 and 回收站 0. A job
        // in a state outside JOB_STATES counts only in 全部.
        list.add(status("全部", jobs.size()));
        for (String[] st : JOB_STATES) {
            int n = 0;
            for (JsonObject j : jobs) if (Store.str(j, "State").equals(st[0])) n++;
            list.add(status(st[1], n));
        }
        JsonObject o = new JsonObject();
        o.addProperty("ShowMgt_SN", Store.str(a.getAsJsonObject("Info"), "ShowMgt_SN"));
        o.add("ListJobStatus", Reply.tree(list));
        return Reply.ok(o);
    }

    private static JsonObject status(String name, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("Name", name);
        o.addProperty("Count", count);
        return o;
    }

    private static Object vipState(Req q) {
        JsonObject a = q.account();
        if (a == null) return Reply.notLoggedIn();
        JsonObject o = new JsonObject();
        // Success carries the VIP state itself, not whether the request worked.
        o.addProperty("Success", a.get("Vip").getAsBoolean());
        o.addProperty("Info", Store.str(a, "VipInfo"));
        return Reply.ok(o);
    }

    /** POST sends NewPwd DES-encrypted (UserViewModel, EditPWDActivity); a GET's is read in clear. */
    private static Object changePassword(Req q) {
        JsonObject a = q.account();
        if (a == null) return Reply.notLoggedIn();
        String password = "POST".equals(q.method()) ? q.des("NewPwd") : q.p("NewPwd");
        if (password.length() < 6) return Reply.fail("密码至少6位");
        // A sub-account session changes only the sub-account's password; otherwise the company's
        // changes. Both methods require at least 6 characters.
        JsonObject sub = sessionSub(q);
        (sub != null ? sub : a).addProperty("Password", password);
        return Reply.okMsg("密码修改成功", null);
    }

    // ---- device authorisation

    /** The account's row of this device, added when new (null without a device code). */
    private static JsonObject addDevice(Store s, JsonObject a, String deviceCode, String deviceType) {
        // With no UmKey, nothing is recorded and callers get null.
        if (deviceCode.isEmpty()) return null;
        String sn = Store.str(a, "EntSN");
        // An existing non-deleted row with the same DeviceCode is reused. A deleted row is left as
        // it is, and a fresh row is made.
        for (JsonObject d : s.where("devices", "Sn", sn)) {
            if (Store.str(d, "DeviceCode").equals(deviceCode) && Store.num(d, "IsDel") == 0) return d;
        }
        JsonObject d = new JsonObject();
        d.addProperty("Id", s.nextId("devices"));
        d.addProperty("Sn", Store.num(a, "EntSN"));
        d.addProperty("UserType", 1);
        d.addProperty("Mobile", Store.str(a, "Mobile"));
        d.addProperty("DeviceCode", deviceCode);
        d.addProperty("DeviceName", "Android");
        d.addProperty("DeviceNameParsed", "Android 手机");
        // A type that is not all digits after trimming falls back to 1: "3" gives 3, " 4 " gives 4
        // and "pc" gives 1.
        d.addProperty("DeviceType", deviceType.trim().matches("\\d+") ? Integer.parseInt(deviceType.trim()) : 1);
        d.addProperty("Remark", "");
        d.addProperty("IsDel", 0);
        d.addProperty("CreateDate", Store.now());
        d.addProperty("CreateDateStr", Store.now().substring(0, 10));
        return s.insert("devices", d);
    }

    private static Object deviceMobileCode(Req q) {
        // The account comes from the Sn parameter, not from a session. The mobile must equal the
        // bound mobile exactly, and an empty one is refused.
        JsonObject a = q.store().find("accounts", "EntSN", q.p("Sn"));
        String mobile = q.des("Mobile");
        if (a == null || mobile.isEmpty() || !mobile.equals(Store.str(a, "Mobile"))) {
            return Reply.fail("手机号与账号绑定的手机号不一致");
        }
        q.store().sendCode(mobile);
        return Reply.okMsg("验证码已发送", null);
    }

    /** An authorisation code for this device goes to the logged-in account's mobile. */
    private static Object deviceCode(Req q) {
        JsonObject a = q.account();
        if (a == null) return Reply.notLoggedIn();
        q.store().sendCode(Store.str(a, "Mobile"));
        return Reply.okMsg("验证码已发送", null);
    }

    private static Object verifyDevice(Req q) {
        // Verification needs only Sn and the code, with no password or session; on success a new
        // session is opened.
        JsonObject a = q.store().find("accounts", "EntSN", q.p("Sn"));
        if (a == null) return Reply.fail("账号不存在");
        String mobile = Store.str(a, "Mobile");
        if (!q.store().checkCode(mobile, q.p("VerifyCode"))) return Reply.fail("验证码错误");
        q.store().remove("smsCodes", "Mobile", mobile);
        String token = q.store().login(a, "");
        // After this, the UmKey is a known device, so later password logins from it pass
        // knownDevice. A DeviceName parameter renames the row, whether it was just made or already
        // existed.
        JsonObject d = addDevice(q.store(), a, q.p("UmKey"), APP_DEVICE_TYPE);
        if (d != null && !q.p("DeviceName").isEmpty()) d.addProperty("DeviceName", q.p("DeviceName"));
        return Reply.ok(accountJson(a, token));
    }

    private static List<JsonObject> myDevices(Store s, JsonObject a) {
        List<JsonObject> out = new ArrayList<>();
        // Scans the whole devices table and keeps the account's rows that have IsDel 0.
        for (JsonObject d : s.table("devices")) {
            if (Store.str(d, "Sn").equals(Store.str(a, "EntSN")) && Store.num(d, "IsDel") == 0) out.add(d);
        }
        return out;
    }

    /** DeviceAuth: one page of 10 devices, mCount = all. */
    private static Object deviceList(Req q) {
        JsonObject a = q.account();
        if (a == null) return Reply.notLoggedIn();
        return Reply.ok(devicePage(q.store(), a, q.i("page", 1)));
    }

    private static JsonObject devicePage(Store s, JsonObject a, int page) {
        List<JsonObject> all = myDevices(s, a);
        // Page numbers below 1 become 1. Reply.page's Count is replaced by mCount, and AddNum
        // repeats it; both count only non-deleted devices. DeleNum counts the account's deleted
        // rows: 5 rows with 2 deleted give mCount 3, AddNum 3 and DeleNum 2.
        JsonObject o = Reply.page(all, Math.max(1, page), DEVICE_PAGE);
        o.remove("Count");
        o.addProperty("mCount", all.size());
        o.addProperty("AddNum", all.size());
        int deleted = 0;
        for (JsonObject d : s.where("devices", "Sn", Store.str(a, "EntSN"))) if (Store.num(d, "IsDel") == 1) deleted++;
        o.addProperty("DeleNum", deleted);
        return o;
    }

    private static JsonObject myDevice(Req q, JsonObject a) {
        // Only the caller's own non-deleted devices can match. The Id of another account's device,
        // or of a deleted one, gives 设备不存在.
        for (JsonObject d : myDevices(q.store(), a)) if (Store.str(d, "Id").equals(q.p("Id"))) return d;
        return null;
    }

    private static Object deleteDevice(Req q) {
        JsonObject a = q.account();
        if (a == null) return Reply.notLoggedIn();
        JsonObject d = myDevice(q, a);
        if (d == null) return Reply.fail("设备不存在");
        // A soft delete: the row stays with IsDel 1, counts in DeleNum and is no longer
        // authorised. The reply is page 1 of what remains.
        d.addProperty("IsDel", 1);
        return Reply.ok(devicePage(q.store(), a, 1));
    }

    private static Object remarkDevice(Req q) {
        JsonObject a = q.account();
        if (a == null) return Reply.notLoggedIn();
        JsonObject d = myDevice(q, a);
        if (d == null) return Reply.fail("设备不存在");
        // the app URL-encodes the remark before sending it
        d.addProperty("Remark", URLDecoder.decode(q.p("Remark"), StandardCharsets.UTF_8));
        // The reply is page 1, whatever page the app was showing.
        return Reply.ok(devicePage(q.store(), a, 1));
    }
}
