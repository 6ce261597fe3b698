// Server stand-in (test code): what the app asks at start — launch info and push binding (XG_PUSH), push statistics
// (XG_STATISTICAL) and the update check (CHECKUPDATE).
package cn.zennovik.server;

import com.google.gson.JsonObject;

final class StartEndpoints {
    private StartEndpoints() {
    }

    static void register(Router r) {
        r.on("/Ent/XgPush.ashx?action=openapp", StartEndpoints::openApp);
        r.on("/Ent/XgPush.ashx?action=unbind", StartEndpoints::unbind);
        r.on("/Ent/XgStatistical.ashx", StartEndpoints::statistical);
        r.on("/Ent/Checkupdate.ashx", StartEndpoints::checkUpdate);
    }

    /** AppStartInfo: the launch ad of the site (if any) and the server time; the device's push key is bound. */
    private static Object openApp(Req q) {
        Store s = q.store();
        String site = q.p("sitecode").isEmpty() ? q.site() : q.p("sitecode");
        bindPush(s, q.p("UmKey"), site, true);
        JsonObject info = new JsonObject();
        JsonObject ad = s.find("startAds", "SiteCode", site);
        if (ad != null && ad.get("IsShow_Android").getAsBoolean()) {
            info = ad.deepCopy();
            info.remove("SiteCode");
        }
        info.addProperty("CurrentTime", Store.now());
        return Reply.ok(info);
    }

    private static Object unbind(Req q) {
        bindPush(q.store(), q.p("UmKey"), q.p("sitecode"), false);
        return Reply.ok();
    }

    private static void bindPush(Store s, String umKey, String site, boolean bound) {
        if (umKey.isEmpty()) return;
        JsonObject d = s.find("pushDevices", "UmKey", umKey);
        if (d == null) {
            d = s.insert("pushDevices", new JsonObject());
            d.addProperty("UmKey", umKey);
        }
        d.addProperty("SiteCode", site);
        d.addProperty("Bound", bound);
    }

    private static Object statistical(Req q) {
        JsonObject row = new JsonObject();
        row.addProperty("NewId", q.p("newid"));
        row.addProperty("EntSN", q.p("entsn"));
        row.addProperty("Time", Store.now());
        q.store().insert("pushOpens", row);
        return Reply.ok();
    }

    /** AppUpdateInfo of the newest release for the AppType (4 = this app, 2 = asked from the service chat). */
    private static Object checkUpdate(Req q) {
        JsonObject newest = null;
        for (JsonObject r : q.store().where("appReleases", "AppType", q.p("AppType"))) {
            if (newest == null || Store.num(r, "Version") > Store.num(newest, "Version")) newest = r;
        }
        if (newest == null) return Reply.fail("没有该应用的版本信息");
        JsonObject info = newest.deepCopy();
        info.remove("AppType");
        return Reply.ok(info);
    }
}
