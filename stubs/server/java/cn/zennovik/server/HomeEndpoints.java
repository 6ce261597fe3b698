// Server stand-in (test code): the home screen — banners and menus, pop-up ads (TABHOME_TOP) and the site of a city
// (GET_SITE_CODE).
package cn.zennovik.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class HomeEndpoints {
    private HomeEndpoints() {
    }

    static void register(Router r) {
        r.on("/Ent/TabhomeTop.ashx?Action=top", HomeEndpoints::top);
        r.on("/Ent/TabhomeTop.ashx?Action=popad", HomeEndpoints::popAds);
        r.on("/Ent/GetSiteCode.ashx", HomeEndpoints::siteOfCity);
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
}
