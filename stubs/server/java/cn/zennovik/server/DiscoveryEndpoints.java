// Server stand-in (test code): discovery, videos, live sessions and web shells.
// Tables (seed-discovery.json): discoveries {SiteCode, Title, Describe, ImgUrl, IsAppPage, MobileUrl, AppUrl, IsLog},
// exploreVideos (seeded explore-shop videos, as exploreShops rows + SiteCode),
// videoBlocks {SiteCode, BlockID, BlockName}, videoAds {SiteCode, VideoID, PicUrl}, entVideos (seed.json's, plus rows
// with a numeric ID and a BlockID), exploreShops (CompanyEndpoints' explore-shop videos; Status 3 = approved, listed),
// videoOpenLogs, liveCovers {id, url}, liveProducts {name, price, intro, sign, unit}, lives (the app's live JSON names +
// EntSN, Kind "job"|"ent", jobSnList, explaining {jobSn: status}), liveAudience {liveId, LiveEmpAudienceData names,
// applied, linked}, liveEntAudience {liveId, LiveEntAudienceData names}, liveDiscounts {liveId, TIMLiveDisCountProduct
// names}, discountClaims {activityId, EntSN}, liveChatMsgs {liveId, TIMLiveRoomChatMsg names}.
package cn.zennovik.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class DiscoveryEndpoints {
    private DiscoveryEndpoints() {
    }

    private static final String LIVE = "/live/api/";

    static void register(Router r) {
        r.on("/Ent/GetDiscoverys.ashx", DiscoveryEndpoints::discoveries);
        r.on("/Ent/GetPolymerization.ashx", DiscoveryEndpoints::polymerization);
        r.on("/entapi/Video/GetExplore", DiscoveryEndpoints::videoTheme);
        r.on("/entapi/Video/Info", DiscoveryEndpoints::videoInfo);
        r.on("/TanDian/GetList.ashx?action=getlist", DiscoveryEndpoints::exploreList);
        r.on("/jwapi/Video/AddOpenLog", DiscoveryEndpoints::openLog);

        r.on(LIVE + "Live/GetCoverList", q -> Reply.ok(q.store().table("liveCovers")));
        r.on(LIVE + "Live/Add", DiscoveryEndpoints::addLive);
        r.on(LIVE + "Live/GetProduct", q -> Reply.ok(q.store().table("liveProducts")));
        r.on(LIVE + "Live/GetEntRecharge", DiscoveryEndpoints::recharge);
        r.on(LIVE + "Live/ProductPay", DiscoveryEndpoints::pay);
        r.on(LIVE + "Live/GetLiveList", DiscoveryEndpoints::liveList);
        r.on(LIVE + "Live/GetDetail", DiscoveryEndpoints::detail);
        r.on(LIVE + "Live/GetDetailCount", DiscoveryEndpoints::detail);
        r.on(LIVE + "Live/GetJobList", DiscoveryEndpoints::liveJobs);
        r.on(LIVE + "Live/SpeakJob", DiscoveryEndpoints::speakJob);
        r.on(LIVE + "Live/End", DiscoveryEndpoints::endLive);
        r.on(LIVE + "Live/ForbidMsg", q -> forbid(q, "liveAudience", q.p("liveId")));
        r.on(LIVE + "Live/GetAudienceList", q -> audience(q, null));
        r.on(LIVE + "Live/GetApplyList", q -> audience(q, "applied"));
        r.on(LIVE + "Live/GetLinkMicList", q -> audience(q, "linked"));
        r.on(LIVE + "Live/LinkMicCallback", DiscoveryEndpoints::linkMic);
        r.on(LIVE + "EntLive/GetDetail", DiscoveryEndpoints::detail);
        r.on(LIVE + "EntLive/GetDetailCount", DiscoveryEndpoints::detail);
        r.on(LIVE + "EntLive/GetAudienceList", DiscoveryEndpoints::entAudience);
        r.on(LIVE + "EntLive/End", DiscoveryEndpoints::endLive);
        r.on(LIVE + "EntLive/ForbidMsg", q -> forbid(q, "liveEntAudience", q.p("roomId").replaceFirst("^R", "")));
        r.on(LIVE + "EntLive/LinkMicCallback", DiscoveryEndpoints::linkMic);
        r.on(LIVE + "EntLive/EnterMessage", DiscoveryEndpoints::enterMessage);
        r.on(LIVE + "EntLive/GetDiscountProductList", DiscoveryEndpoints::discounts);
        r.on(LIVE + "EntLive/GetDiscountProduct", DiscoveryEndpoints::claimDiscount);
        r.on(LIVE + "EntLive/SpeakProduct", DiscoveryEndpoints::speakProduct);
        r.on(LIVE + "GroupMsg/GetLsit", DiscoveryEndpoints::chatMessages);
    }

    private static String site(Req q) {
        String s = q.p("gsitecode");
        return s.isEmpty() ? q.site() : s;
    }

    // ---- discovery and videos

    /** AppResponse<Discovery[]>: the entries of the chosen site. */
    private static Object discoveries(Req q) {
        return Reply.ok(q.store().where("discoveries", "SiteCode", site(q)));
    }

    /** AppResponse<Polymerization>: whether the site has company videos, and the page to share them. */
    private static Object polymerization(Req q) {
        JsonObject p = new JsonObject();
        p.addProperty("HasVideo", !q.store().where("entVideos", "SiteCode", site(q)).isEmpty());
        p.addProperty("shareUrl", q.url("/web/video/explore.aspx?sitecode=" + site(q)));
        return Reply.ok(p);
    }

    /** The video's id as the detail/theme beans hold it (an int): the digits of the row's ID. */
    private static long videoId(JsonObject v) {
        String digits = Store.str(v, "ID").replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    private static String entShortName(JsonObject v) {
        String name = Store.str(v, "EntShortName");
        return name.isEmpty() ? Store.str(v, "EntName") : name;
    }

    /** ApiResponse<EntVideoTheme> for RequestData SiteCode: the site's ads and its blocks with their videos. */
    private static Object videoTheme(Req q) {
        String site = Store.str(q.rsaData(), "SiteCode");
        Store s = q.store();
        JsonObject theme = new JsonObject();
        JsonArray ads = new JsonArray();
        for (JsonObject a : s.where("videoAds", "SiteCode", site)) ads.add(a);
        JsonArray blocks = new JsonArray();
        for (JsonObject b : s.where("videoBlocks", "SiteCode", site)) {
            JsonArray videos = new JsonArray();
            for (JsonObject v : s.where("entVideos", "BlockID", Store.str(b, "BlockID"))) {
                JsonObject o = new JsonObject();
                o.addProperty("VideoID", videoId(v));
                o.addProperty("Title", Store.str(v, "Title"));
                o.addProperty("EntSn", Store.num(v, "EntSn"));
                o.addProperty("EntShortName", entShortName(v));
                o.addProperty("CoverURL", Store.str(v, "CoverURL"));
                o.addProperty("PlayURL", Store.str(v, "PlayURL"));
                o.addProperty("Duration", Store.str(v, "Duration"));
                videos.add(o);
            }
            if (videos.size() == 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("BlockID", Store.num(b, "BlockID"));
            o.addProperty("BlockName", Store.str(b, "BlockName"));
            o.add("Videos", videos);
            blocks.add(o);
        }
        theme.addProperty("BlockCount", blocks.size());
        theme.addProperty("ShareUrl", q.url("/web/video/explore.aspx?sitecode=" + site));
        theme.add("Ads", ads);
        theme.add("Blocks", blocks);
        return Reply.ok(theme);
    }

    private static JsonObject findVideo(Store s, String id) {
        for (JsonObject v : s.table("entVideos")) {
            if (Store.str(v, "ID").equals(id) || String.valueOf(videoId(v)).equals(id)) return v;
        }
        return null;
    }

    /**
     * ApiResponse<EntVideoDetail> for RequestData ID: the video, the company's videos (OtherVideoInfo, this one
     * included), its number of open jobs; each call counts a view.
     */
    private static Object videoInfo(Req q) {
        Store s = q.store();
        JsonObject v = findVideo(s, Store.str(q.rsaData(), "ID"));
        if (v == null) return Reply.fail("视频不存在或已下架");
        v.addProperty("ViewCount", Store.num(v, "ViewCount") + 1);
        JsonObject d = detailOf(v);
        JsonArray others = new JsonArray();
        for (JsonObject o : s.where("entVideos", "EntSn", Store.str(v, "EntSn"))) others.add(detailOf(o));
        d.add("OtherVideoInfo", others);
        int jobs = 0;
        for (JsonObject j : s.where("jobs", "EntSN", Store.str(v, "EntSn"))) if ("1".equals(Store.str(j, "State"))) jobs++;
        d.addProperty("JobCount", String.valueOf(jobs));
        d.addProperty("ShareUrl", q.url("/web/video/play.aspx?id=" + videoId(v)));
        return Reply.ok(d);
    }

    private static JsonObject detailOf(JsonObject v) {
        JsonObject d = v.deepCopy();
        d.remove("BlockID");
        d.remove("SiteCode");
        d.addProperty("ID", videoId(v));
        d.addProperty("VideoId", Store.str(v, "ID"));
        return d;
    }

    /**
     * AppResponse<ExploreShopData>: approved explore-shop videos (Status 3; seeded exploreVideos and the ones
     * companies saved, exploreShops) of the site's companies whose title,
     * description or short name holds the keyword, newest first, one page (pageIndex, pageSize).
     */
    private static Object exploreList(Req q) {
        Store s = q.store();
        String site = q.p("gSiteCode").isEmpty() ? q.site() : q.p("gSiteCode");
        String key = q.p("keyword").trim();
        List<JsonObject> all = new ArrayList<>(s.table("exploreVideos"));
        all.addAll(s.table("exploreShops"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : all) {
            if (Store.num(e, "Status") != 3) continue;
            String rowSite = Store.str(e, "SiteCode");
            if (rowSite.isEmpty()) {
                JsonObject owner = s.find("accounts", "EntSN", Store.str(e, "EntSN"));
                rowSite = owner == null ? "" : Store.str(owner, "SiteCode");
            }
            if (!rowSite.equals(site)) continue;
            if (!key.isEmpty() && !(Store.str(e, "Title") + Store.str(e, "Description") + Store.str(e, "EntShortName")).contains(key)) {
                continue;
            }
            rows.add(e);
        }
        rows.sort(Comparator.comparingLong((JsonObject e) -> Store.num(e, "Id")).reversed());
        int size = Math.max(1, q.i("pageSize", 5));
        int from = Math.min(rows.size(), (Math.max(1, q.i("pageIndex", 1)) - 1) * size);
        JsonArray videos = new JsonArray();
        for (JsonObject e : rows.subList(from, Math.min(rows.size(), from + size))) {
            JsonObject v = new JsonObject();
            v.addProperty("VideoID", Store.num(e, "Id"));
            v.addProperty("Title", Store.str(e, "Title"));
            v.addProperty("Description", Store.str(e, "Description"));
            v.addProperty("CoverURL", Store.str(e, "CoverImgUrl"));
            v.addProperty("PlayURL", Store.str(e, "VideoUrl"));
            v.addProperty("EntShortName", Store.str(e, "EntShortName"));
            JsonObject owner = s.find("accounts", "EntSN", Store.str(e, "EntSN"));
            v.addProperty("EntLogo", owner == null ? "" : Store.str(owner.getAsJsonObject("Info"), "Ent_Logo"));
            videos.add(v);
        }
        JsonObject data = new JsonObject();
        data.add("Videos", videos);
        return Reply.ok(data);
    }

    /** A play of an explore-shop video (RequestData VideoID, JwSn, Device) is logged. */
    private static Object openLog(Req q) {
        JsonObject d = q.rsaData();
        if (Store.str(d, "VideoID").isEmpty()) return Reply.fail("缺少视频");
        JsonObject log = d.deepCopy();
        log.addProperty("Time", Store.now());
        q.store().insert("videoOpenLogs", log);
        return Reply.ok();
    }

    // ---- live sessions

    private static final DateTimeFormatter START = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private static String sn(JsonObject me) {
        return Store.str(me, "EntSN");
    }

    private static JsonObject live(Req q, String id) {
        return q.store().find("lives", "id", id);
    }

    /** Whether a paid order (WeChat/Alipay, only ever paid by test code) was made for the live. */
    private static boolean paid(Store s, JsonObject live) {
        for (JsonObject o : s.where("orders", "LiveId", Store.str(live, "id"))) {
            if (o.get("Paid").getAsBoolean()) return true;
        }
        return false;
    }

    /** The live as the app reads it: a paid new live (status 1, unpaid) goes to review (status 2). */
    private static JsonObject view(Store s, JsonObject live) {
        JsonObject v = live.deepCopy();
        if (Store.num(live, "status") == 1 && paid(s, live)) v.addProperty("status", 2);
        v.remove("explaining");
        return v;
    }

    /**
     * POST JSON {title, tag, startTime yyyy-MM-dd HH:mm, coverPicId, jobSnList} → ApiResponse<Long> (the new live's
     * id). The live waits for payment (status 1) until its product is paid.
     */
    private static Object addLive(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject body = q.json();
        Store s = q.store();
        String title = Store.str(body, "title").trim();
        String tag = Store.str(body, "tag").trim();
        if (title.isEmpty()) return Reply.fail("请输入直播标题");
        if (tag.isEmpty()) return Reply.fail("请输入本场亮点");
        long start;
        try {
            start = LocalDateTime.parse(Store.str(body, "startTime"), START).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            return Reply.fail("请输入直播时间");
        }
        if (start <= System.currentTimeMillis()) return Reply.fail("直播时间不能早于当前时间");
        JsonArray jobs = new JsonArray();
        JsonArray asked = body.has("jobSnList") && body.get("jobSnList").isJsonArray() ? body.getAsJsonArray("jobSnList") : new JsonArray();
        for (JsonElement e : asked) {
            JsonObject job = s.find("jobs", "Job_SN", e.getAsString());
            if (job == null || !sn(me).equals(Store.str(job, "EntSN"))) return Reply.fail("职位不存在");
            jobs.add(Store.num(job, "Job_SN"));
        }
        if (jobs.size() == 0) return Reply.fail("请选择直播职位");
        JsonObject cover = s.find("liveCovers", "id", Store.str(body, "coverPicId"));
        if (cover == null && !s.table("liveCovers").isEmpty()) cover = s.table("liveCovers").get(0);
        long id = s.nextId("lives");
        JsonObject live = new JsonObject();
        live.addProperty("id", id);
        live.addProperty("EntSN", sn(me));
        live.addProperty("Kind", "job");
        live.addProperty("roomId", "R" + id);
        live.addProperty("title", title);
        live.addProperty("tag", tag);
        live.addProperty("entName", Store.str(me.getAsJsonObject("Info"), "Ent_Name"));
        live.addProperty("entLogo", Store.str(me.getAsJsonObject("Info"), "Ent_Logo"));
        live.addProperty("entSn", sn(me));
        live.addProperty("startTime", start);
        live.addProperty("status", 1);
        live.addProperty("state", 1);
        live.addProperty("coverPicId", cover == null ? 0 : Store.num(cover, "id"));
        live.addProperty("coverPicUrl", cover == null ? "" : Store.str(cover, "url"));
        live.add("jobSnList", jobs);
        live.addProperty("jobCount", jobs.size());
        live.addProperty("reserveCount", 0);
        live.addProperty("viewCount", 0);
        live.addProperty("collCount", 0);
        live.addProperty("shareUrl", q.url("/web/live/detail.aspx?id=" + id));
        // The push and accelerate addresses come from fixed example hosts plus the room name "R" +
        // id, so live 7 gets room R7; no streaming service is asked for them.
        live.addProperty("pushUrl", "rtmp://push.live.zennovik.example/live/R" + id);
        live.addProperty("accelerateUrl", "rtmp://acc.live.zennovik.example/live/R" + id);
        live.addProperty("recordUrl", "");
        s.insert("lives", live);
        return Reply.ok(id);
    }

    private static double balance(JsonObject me) {
        JsonObject info = me.getAsJsonObject("Info");
        return info != null && info.has("LiveRecharge") ? info.get("LiveRecharge").getAsDouble() : 0;
    }

    /** AppResponse<Double>: the company's live recharge balance (none unless a row says so). */
    private static Object recharge(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        return Reply.ok(balance(me));
    }

    /**
     * GET {PayType, Sign, LiveId} → ApiResponse<RechargeBean>. PayType 3 pays from the balance (refused when it is
     * short); 1/2 (Alipay/WeChat) make an unpaid order for the pay app, which the stand-in never pays.
     */
    private static Object pay(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        Store s = q.store();
        JsonObject live = live(q, q.p("LiveId"));
        if (live == null || !sn(me).equals(Store.str(live, "EntSN"))) return Reply.fail("直播不存在");
        if (Store.num(live, "status") != 1 || paid(s, live)) return Reply.fail("该直播已支付");
        JsonObject product = s.find("liveProducts", "sign", q.p("Sign"));
        if (product == null) return Reply.fail("请选择直播套餐");
        double price = product.get("price").getAsDouble();
        String payType = q.p("PayType");
        if ("3".equals(payType)) {
            if (balance(me) < price) return Reply.fail("余额不足，请选择其他支付方式");
            me.getAsJsonObject("Info").addProperty("LiveRecharge", balance(me) - price);
            live.addProperty("status", 2);
            return Reply.ok(new JsonObject());
        }
        if (!"1".equals(payType) && !"2".equals(payType)) return Reply.fail("请选择支付方式");
        JsonObject order = s.newOrder(me, q.p("Sign"), String.valueOf(price), payType);
        order.addProperty("LiveId", Store.str(live, "id"));
        String num = Store.str(order, "OrderNum");
        JsonObject r = new JsonObject();
        r.addProperty("OrderNum", num);
        r.addProperty("ProName", Store.str(product, "name"));
        r.addProperty("Pay", String.valueOf(price));
        // The merchant fields here are fixed values and RSA_PRIVATE and sign are empty, so the
        // reply carries no signed payment request; the order is only kept in the store.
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

    /** AppResponse<LiveListItemData[]>: the company's job lives, latest start first, one page (PageIndex, PageSize). */
    private static Object liveList(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        Store s = q.store();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject l : s.where("lives", "EntSN", sn(me))) if ("job".equals(Store.str(l, "Kind"))) rows.add(view(s, l));
        rows.sort(Comparator.comparingLong((JsonObject l) -> Store.num(l, "startTime")).reversed());
        int size = Math.max(1, q.i("PageSize", 10));
        int from = Math.min(rows.size(), (Math.max(1, q.i("PageIndex", 1)) - 1) * size);
        return Reply.ok(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /**
     * AppResponse<TIMLiveRoomDetail> {liveId} (also the counts calls): a live; liveId 0 is the trial room, a room of
     * the logged-in company that nobody watches.
     */
    private static Object detail(Req q) {
        String id = q.p("liveId");
        // Room 0 is built fresh on each call from the account and the clock instead of from the
        // lives table, so it is never stored and always reads as status 3 and state 2.
        if ("0".equals(id)) {
            JsonObject me = q.account();
            if (me == null) return Reply.notLoggedIn();
            JsonObject t = new JsonObject();
            t.addProperty("id", "0");
            t.addProperty("roomId", "R0");
            t.addProperty("title", "试播间");
            t.addProperty("tag", "试一试直播效果");
            t.addProperty("entName", Store.str(me.getAsJsonObject("Info"), "Ent_Name"));
            t.addProperty("entLogo", Store.str(me.getAsJsonObject("Info"), "Ent_Logo"));
            t.addProperty("entSn", sn(me));
            t.addProperty("status", 3);
            t.addProperty("state", 2);
            t.addProperty("startTime", System.currentTimeMillis());
            t.addProperty("timeNow", System.currentTimeMillis());
            t.addProperty("pushUrl", "rtmp://push.live.zennovik.example/live/R0");
            t.addProperty("accelerateUrl", "rtmp://acc.live.zennovik.example/live/R0");
            return Reply.ok(t);
        }
        JsonObject live = live(q, id);
        if (live == null) return Reply.fail("直播不存在");
        JsonObject v = view(q.store(), live);
        v.addProperty("id", Store.str(live, "id"));
        v.addProperty("timeNow", System.currentTimeMillis());
        return Reply.ok(v);
    }

    /** AppResponse<LiveJobData[]> {liveId}: the live's jobs and which one is being explained. */
    private static Object liveJobs(Req q) {
        JsonObject live = live(q, q.p("liveId"));
        if (live == null) return Reply.fail("直播不存在");
        Store s = q.store();
        JsonObject explaining = live.has("explaining") ? live.getAsJsonObject("explaining") : new JsonObject();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : Store.array(live, "jobSnList")) {
            JsonObject j = s.find("jobs", "Job_SN", e.getAsString());
            if (j == null) continue;
            int status = explaining.has(e.getAsString()) ? explaining.get(e.getAsString()).getAsInt() : 0;
            JsonObject o = new JsonObject();
            o.addProperty("jobSn", Store.num(j, "Job_SN"));
            o.addProperty("jobName", Store.str(j, "Job_Name"));
            o.addProperty("workplace", Store.str(j, "Workplace"));
            o.addProperty("learn", Store.str(j, "Learn"));
            o.addProperty("exprYears", Store.str(j, "Expr"));
            o.addProperty("money", Store.str(j, "Money"));
            o.addProperty("entName", Store.str(live, "entName"));
            o.addProperty("explainingStatus", status);
            o.addProperty("isExplaining", status == 1);
            o.addProperty("isApply", false);
            o.addProperty("isActive", "1".equals(Store.str(j, "State"))); // still open
            rows.add(o);
        }
        return Reply.ok(rows);
    }

    /**
     * POST JSON {liveId, jobSn, explainingStatus}: 1 = the anchor explains this job now (any other job being explained
     * is done, 2), 2 = done, 0 = not yet. Only the live's own company, only its jobs.
     */
    private static Object speakJob(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject live = live(q, q.p("liveId"));
        if (live == null || !sn(me).equals(Store.str(live, "EntSN"))) return Reply.fail("直播不存在");
        String job = q.p("jobSn");
        boolean inLive = false;
        for (JsonElement e : Store.array(live, "jobSnList")) inLive |= e.getAsString().equals(job);
        if (!inLive) return Reply.fail("该职位不在本场直播中");
        int status = q.i("explainingStatus", 0);
        if (!live.has("explaining")) live.add("explaining", new JsonObject());
        JsonObject explaining = live.getAsJsonObject("explaining");
        if (status == 1) {
            for (String other : explaining.keySet()) if (explaining.get(other).getAsInt() == 1) explaining.addProperty(other, 2);
        }
        explaining.addProperty(job, status);
        return Reply.ok();
    }

    /** GET {liveId}: the company's live ends (state 3) and its recording is kept; AppResponse<LiveRoomProductData[]>. */
    private static Object endLive(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject live = live(q, q.p("liveId"));
        if (live == null || !sn(me).equals(Store.str(live, "EntSN"))) return Reply.fail("直播不存在");
        if (Store.num(live, "state") == 3) return Reply.fail("直播已结束");
        live.addProperty("state", 3);
        live.addProperty("endTime", System.currentTimeMillis());
        live.addProperty("recordUrl", q.url("/files/live_record_" + Store.str(live, "id") + ".mp4"));
        return Reply.ok(new JsonArray());
    }

    /** The viewers of a live (LiveEmpAudienceData), all, or those asking to link mic / linked. */
    private static Object audience(Req q, String flag) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : q.store().where("liveAudience", "liveId", q.p("liveId"))) {
            if (flag == null || "true".equals(Store.str(a, flag))) rows.add(a);
        }
        return Reply.ok(rows);
    }

    /** AppResponse<LiveEntAudienceData[]> {liveId}: the companies watching an enterprise live. */
    private static Object entAudience(Req q) {
        return Reply.ok(q.store().where("liveEntAudience", "liveId", q.p("liveId")));
    }

    /** A viewer is muted (forbidSendMsg true) or unmuted by the live's company. */
    private static Object forbid(Req q, String table, String liveId) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject live = live(q, liveId);
        if (live == null || !sn(me).equals(Store.str(live, "EntSN"))) return Reply.fail("直播不存在");
        for (JsonObject a : q.store().where(table, "liveId", liveId)) {
            if (Store.str(a, "userId").equals(q.p("userId"))) {
                a.addProperty("isForbidSendMsg", q.b("forbidSendMsg"));
                return Reply.ok();
            }
        }
        return Reply.fail("该观众不在直播间");
    }

    /** A link-mic was accepted: the viewer (jwSn, job asked) is linked and the live's link count grows. */
    private static Object linkMic(Req q) {
        JsonObject live = live(q, q.p("liveId"));
        if (live == null) return Reply.fail("直播不存在");
        live.addProperty("collCount", Store.num(live, "collCount") + 1);
        for (JsonObject a : q.store().where("liveAudience", "liveId", Store.str(live, "id"))) {
            if (Store.str(a, "jwSn").equals(q.p("jwSn"))) {
                a.addProperty("linked", true);
                a.addProperty("applied", false);
            }
        }
        return Reply.ok();
    }

    /** A company entered an enterprise live (GET liveId or a JSON body): a viewer more, kept as its audience. */
    private static Object enterMessage(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        String id = q.p("liveId").isEmpty() ? q.p("room").replaceFirst("^R", "") : q.p("liveId");
        JsonObject live = live(q, id);
        if (live == null) return Reply.fail("直播不存在");
        live.addProperty("viewCount", Store.num(live, "viewCount") + 1);
        String userId = "ent" + sn(me);
        for (JsonObject a : q.store().where("liveEntAudience", "liveId", id)) {
            if (Store.str(a, "userId").equals(userId)) {
                a.addProperty("isOnline", true);
                return Reply.ok();
            }
        }
        JsonObject a = new JsonObject();
        a.addProperty("liveId", id);
        a.addProperty("userId", userId);
        a.addProperty("entSn", sn(me));
        a.addProperty("entName", Store.str(me.getAsJsonObject("Info"), "Ent_Name"));
        a.addProperty("logo", Store.str(me.getAsJsonObject("Info"), "Ent_Logo"));
        a.addProperty("entContectPeople", Store.str(me.getAsJsonObject("Info"), "Ent_Contact_People"));
        a.addProperty("isOnline", true);
        a.addProperty("isForbidSendMsg", false);
        a.addProperty("sortTime", Store.now());
        q.store().insert("liveEntAudience", a);
        return Reply.ok();
    }

    private static boolean claimed(Store s, String activityId, String entSn) {
        for (JsonObject c : s.where("discountClaims", "activityId", activityId)) if (entSn.equals(Store.str(c, "EntSN"))) return true;
        return false;
    }

    /** AppResponse<TIMLiveDisCountProduct[]> {liveId}: the live's discount offers; isApply = claimed by this company. */
    private static Object discounts(Req q) {
        JsonObject me = q.account();
        Store s = q.store();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : s.where("liveDiscounts", "liveId", q.p("liveId"))) {
            JsonObject o = d.deepCopy();
            o.addProperty("isApply", me != null && claimed(s, Store.str(d, "id"), sn(me)));
            rows.add(o);
        }
        return Reply.ok(rows);
    }

    /** GET {activityId}: the logged-in company claims a discount once, when the offer has started (status not 2). */
    private static Object claimDiscount(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        Store s = q.store();
        JsonObject d = s.find("liveDiscounts", "id", q.p("activityId"));
        if (d == null) return Reply.fail("优惠不存在");
        if (Store.num(d, "status") == 2) return Reply.fail("优惠暂未开始");
        if (claimed(s, Store.str(d, "id"), sn(me))) return Reply.fail("您已领取过该优惠");
        JsonObject c = new JsonObject();
        c.addProperty("activityId", Store.str(d, "id"));
        c.addProperty("EntSN", sn(me));
        c.addProperty("Time", Store.now());
        s.insert("discountClaims", c);
        JsonObject live = live(q, Store.str(d, "liveId"));
        return Reply.ok(live == null ? null : view(s, live));
    }

    /** POST JSON {activityId, explainingStatus}: the live's company explains an offer (1), done (2); one at a time. */
    private static Object speakProduct(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        Store s = q.store();
        JsonObject d = s.find("liveDiscounts", "id", q.p("activityId"));
        JsonObject live = d == null ? null : live(q, Store.str(d, "liveId"));
        if (live == null || !sn(me).equals(Store.str(live, "EntSN"))) return Reply.fail("优惠不存在");
        int status = q.i("explainingStatus", 0);
        if (status == 1) {
            for (JsonObject o : s.where("liveDiscounts", "liveId", Store.str(live, "id"))) {
                if (Store.num(o, "explainingStatus") == 1) o.addProperty("explainingStatus", 2);
            }
            if (Store.num(d, "status") == 2) d.addProperty("status", 1);
        }
        d.addProperty("explainingStatus", status);
        return Reply.ok();
    }

    /** AppResponse<TIMLiveRoomChatMsg[]> {liveId, pageIndex}: a live's chat, oldest first, 20 a page. */
    private static Object chatMessages(Req q) {
        List<JsonObject> rows = q.store().where("liveChatMsgs", "liveId", q.p("liveId"));
        int from = Math.min(rows.size(), (Math.max(1, q.i("pageIndex", 1)) - 1) * 20);
        return Reply.ok(rows.subList(from, Math.min(rows.size(), from + 20)));
    }
}
