/*
 * Works out every server base URL once, when the class loads, from an optional system property,
 * and holds the edition constants and app identifiers. Each getter/setter pair maps one fixed
 * preference key onto AppConfigHelper and returns a default while that key has never been written.
 * App.onCreate initialises AppConfigHelper early and sets the context that getAppChannel,
 * getBaiduChannel and isNotifyOpen reach through App.getContext(), so those calls are meant for
 * after startup. The device token is made on first read and stored from then on.
 */
package cn.zennovik.activity;

import androidx.core.app.NotificationManagerCompat;

import cn.zennovik.activity.ui.resume.data.SearchResume;
import cn.zennovik.activity.util.SystemInfoUtil;
import cn.stzp.framework.AppConfigHelper;

import java.util.ArrayList;
import java.util.UUID;

/**
 * App-wide configuration: server hosts, version, edition, and the small settings screens read and
 * write. Settings go straight to {@link AppConfigHelper} (SharedPreferences), so they survive a
 * restart; nothing is cached here except the resume list handed between two screens.
 */
public class AppConfig {

    /**
     * A compile-time constant: with false, BASE_URL picks the release host and getDebugMode
     * switches App's logging to NONE.
     */
    public static final boolean IS_DEBUG = false;

    /**
     * Protocol version sent as the "v" header and parameter.
     */
    public static final String VERSION_CODE = "1";

    public static final String APP_FILE_PROVIDER = "cn.zennovik.activity.fileprovider";

    /**
     * The server the app talks to. The system property "app.server" (e.g. http://127.0.0.1:8080/)
     * points every host at one server, told apart by path prefix; it is read once, when this
     * class loads.
     */
    private static final String SERVER_PROPERTY = "app.server";

    /**
     * Null when the property is unset or blank; otherwise it is the trimmed value with trailing
     * slashes removed, so the fields below can append "/web", "/entapi/" and so on without
     * doubling a slash.
     */
    private static final String SERVER = serverOverride();

    /*主接口*/
    public static String BASE_URL = SERVER != null ? SERVER
            : (IS_DEBUG ? "https://apptest.jobsite.example" : "https://app.jobsite.example");

    /*H5页面*/
    public static String BASE_URL_WEB_URL = SERVER != null ? SERVER + "/web" : "https://m.jobsite.example";

    /*直播*/
    public static String BASE_LIVE_URL = SERVER != null ? SERVER + "/live" : "https://live.jobsite.example";

    private static final String ENT_API_URL = SERVER != null ? SERVER + "/entapi/" : "https://entapi.jobsite.example/api/";
    private static final String GENERAL_API_URL = SERVER != null ? SERVER + "/generalapi/" : "https://api.jobsite.example/api/";
    private static final String JW_API_URL = SERVER != null ? SERVER + "/jwapi/" : "https://jwapi.jobsite.example/api/";

    /*地图服务: 天地图地理编码, 腾讯地图地点搜索 (outside services; with app.server: S/tianditu, S/qqmap)*/
    public static String TIANDITU_URL = SERVER != null ? SERVER + "/tianditu" : "http://api.tianditu.gov.cn";
    public static String TENCENT_MAP_URL = SERVER != null ? SERVER + "/qqmap" : "https://apis.map.qq.com";

    /*站点版本: 白城 bczp, 云南 ynzp*/
    private static final String EDITION_SITE_CODE = "bczp";
    /**
     * Returned by getSelectCityName and getSelectCityCode until a city has been saved.
     */
    private static final String DEFAULT_CITY_NAME = "白城";
    private static final String DEFAULT_CITY_CODE = "220800";

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String WX_MINI_ID = "YOUR_WX_MINI_ID";
    private static final String WX_ENT_MINI_ID = "YOUR_WX_ENT_MINI_ID";

    /**
     * Each key is the name its value is stored under, so renaming one makes existing installs fall
     * back to that setting's default.
     */
    private static final String KEY_SELECT_CITY_NAME = "select_city_name";
    private static final String KEY_SELECT_CITY_CODE = "select_city_code";
    private static final String KEY_SELECT_CITY_SITE_CODE = "select_city_site_code";
    private static final String KEY_LOCATION_CITY_NAME = "location_city_name";
    private static final String KEY_LOCATION_CITY_CODE = "location_city_code";
    private static final String KEY_LOCATION_CITY_SITE_CODE = "location_city_site_code";
    private static final String KEY_SALARY_CONSULT_SITE_CODE = "salary_consult_site_code";
    private static final String KEY_DEVICE_TOKEN = "app_device_token";
    private static final String KEY_PRIVACY_AGREE = "privacy_agree";
    private static final String KEY_AUTO_REFRESH_RECRUIT = "can_auto_refresh_recruit";
    private static final String KEY_APP_VIP_CHANGE = "app_vip_change";
    private static final String KEY_IM_SERVER_TIME = "im_server_time";
    private static final String KEY_ENT_VIDEO_TIP = "ent_video_tip_state";
    private static final String KEY_EXPLORE_SHOW = "explore_show";
    private static final String KEY_SEARCH_TIP = "search_tip";
    private static final String KEY_REGISTER_FIRST_SHOW = "register_first_show";
    private static final String KEY_RECRUIT_EFFICIENCY_GUIDE = "recruit_efficiency_guide_state";
    private static final String KEY_VIEWPAGER_TIP = "need_viewpager_tip";
    private static final String KEY_INTERVIEW_CMM_TIME = "interview_cmm_time";
    private static final String KEY_NEED_SHOW_GUIDE = "need_show_guide";
    private static final String KEY_AD_IMAGE_LINK_URL = "ad_image_link_url";
    private static final String KEY_UM_PUSH_DATA = "app_um_push_data";
    private static final String KEY_VIP_STATE = "vip_state";
    private static final String KEY_VIP_STATE_STR = "vip_state_str";

    /*简历详情翻页用的列表, 只在两个页面之间传递*/
    private static ArrayList<SearchResume> sSearchResumes;

    private static String serverOverride() {
        // System.getProperty gives null when the property is unset, and a blank value is treated
        // the same, so both keep the built-in hosts.
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.trim().isEmpty()) {
            return null;
        }
        server = server.trim();
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return server;
    }

    /**
     * Both this and isDebugUrl return the same constant, so debug logging and the test host are
     * always switched together.
     */
    public static boolean getDebugMode() {
        return IS_DEBUG;
    }

    public static boolean isDebugUrl() {
        return IS_DEBUG;
    }

    /**
     * Plain concatenation with no check: a path that starts with "/" gives a double slash after
     * the root.
     */
    public static String getEntApiUrl(String path) {
        return ENT_API_URL + path;
    }

    public static String getGeneralUrl(String path) {
        return GENERAL_API_URL + path;
    }

    public static String getJwApiUrl(String path) {
        return JW_API_URL + path;
    }

    /**
     * EDITION_SITE_CODE is a constant, so these checks never change at run time; with "bczp"
     * isBaiCheng is true and isYunNan false.
     */
    public static boolean isBaiCheng() {
        return "bczp".equals(EDITION_SITE_CODE);
    }

    public static boolean isYunNan() {
        return "ynzp".equals(EDITION_SITE_CODE);
    }

    /**
     * Channel of this build, from the manifest meta-data APP_CHANNEL.
     */
    public static String getAppChannel() {
        // A null lookup result becomes "", so callers can use the channel without a null check.
        String channel = SystemInfoUtil.getAppMetaData(App.getContext(), "APP_CHANNEL");
        return channel == null ? "" : channel;
    }

    /**
     * Store channel this build was published on, from the manifest meta-data BAIDU_CHANNEL.
     */
    public static String getBaiduChannel() {
        // Same lookup and null-to-"" rule as getAppChannel, for a different meta-data name.
        String channel = SystemInfoUtil.getAppMetaData(App.getContext(), "BAIDU_CHANNEL");
        return channel == null ? "" : channel;
    }

    public static String getWXAppId() {
        return WX_APP_ID;
    }

    public static String getWxMiniId() {
        return WX_MINI_ID;
    }

    public static String getWXEntMiniId() {
        return WX_ENT_MINI_ID;
    }

    /**
     * Identifies this install to the server (UmKey, device authorisation). Made once and kept.
     */
    public static String getAppDeviceToken() {
        // The first call stores a new UUID with its dashes removed (32 hex characters instead of
        // 36); every later call reads that same value back. Clearing the app's data removes it,
        // and the next call makes a new one.
        String token = AppConfigHelper.getValue(KEY_DEVICE_TOKEN, "");
        if (token.isEmpty()) {
            token = UUID.randomUUID().toString().replace("-", "");
            AppConfigHelper.setValue(KEY_DEVICE_TOKEN, token);
        }
        return token;
    }

    public static boolean isNotifyOpen() {
        // Asks the system on every call rather than reading a preference, so it follows changes
        // the user makes in system settings.
        return NotificationManagerCompat.from(App.getContext()).areNotificationsEnabled();
    }

    public static String getSelectCityName() {
        return AppConfigHelper.getValue(KEY_SELECT_CITY_NAME, DEFAULT_CITY_NAME);
    }

    public static void setSelectCityName(String name) {
        AppConfigHelper.setValue(KEY_SELECT_CITY_NAME, name);
    }

    public static String getSelectCityCode() {
        return AppConfigHelper.getValue(KEY_SELECT_CITY_CODE, DEFAULT_CITY_CODE);
    }

    public static void setSelectCityCode(String code) {
        AppConfigHelper.setValue(KEY_SELECT_CITY_CODE, code);
    }

    /**
     * Defaults to the edition code, so a fresh install of this build starts on "bczp".
     */
    public static String getSelectCitySiteCode() {
        return AppConfigHelper.getValue(KEY_SELECT_CITY_SITE_CODE, EDITION_SITE_CODE);
    }

    public static void setSelectCitySiteCode(String siteCode) {
        AppConfigHelper.setValue(KEY_SELECT_CITY_SITE_CODE, siteCode);
    }

    /**
     * The location city is stored under its own keys, so saving a location leaves the selected
     * city unchanged.
     */
    public static void setLocationCityName(String name) {
        AppConfigHelper.setValue(KEY_LOCATION_CITY_NAME, name);
    }

    public static void setLocationCityCode(String code) {
        AppConfigHelper.setValue(KEY_LOCATION_CITY_CODE, code);
    }

    public static void setLocationCitySiteCode(String siteCode) {
        AppConfigHelper.setValue(KEY_LOCATION_CITY_SITE_CODE, siteCode);
    }

    public static String getSelectSalaryConsultCitySiteCode() {
        // Chained default: with no consult site saved it follows the selected site, which itself
        // defaults to the edition code. Example: nothing saved gives "bczp"; after
        // setSelectCitySiteCode("ynzp") with no consult value saved, it gives "ynzp".
        return AppConfigHelper.getValue(KEY_SALARY_CONSULT_SITE_CODE, getSelectCitySiteCode());
    }

    public static void setSelectSalaryConsultCitySiteCode(String siteCode) {
        AppConfigHelper.setValue(KEY_SALARY_CONSULT_SITE_CODE, siteCode);
    }

    public static boolean getPrivacyAgree() {
        // False until the user agrees; App.onCreate reads this to decide whether the full push
        // start and the IM run.
        return AppConfigHelper.getValue(KEY_PRIVACY_AGREE, false);
    }

    public static void setPrivacyAgree(boolean agree) {
        AppConfigHelper.setValue(KEY_PRIVACY_AGREE, agree);
    }

    public static boolean getCanAutoRefreshRecruit() {
        return AppConfigHelper.getValue(KEY_AUTO_REFRESH_RECRUIT, false);
    }

    public static void setCanAutoRefreshRecruit(boolean can) {
        AppConfigHelper.setValue(KEY_AUTO_REFRESH_RECRUIT, can);
    }

    public static String getAppVipChange() {
        // Kept as a raw JSON string; "" means nothing was saved, and parsing is left to the
        // caller.
        return AppConfigHelper.getValue(KEY_APP_VIP_CHANGE, "");
    }

    public static void setAppVipChange(String json) {
        AppConfigHelper.setValue(KEY_APP_VIP_CHANGE, json);
    }

    public static String getIMServerTime() {
        // Kept as text; "" until a time has been saved.
        return AppConfigHelper.getValue(KEY_IM_SERVER_TIME, "");
    }

    public static void setImServerTime(String time) {
        AppConfigHelper.setValue(KEY_IM_SERVER_TIME, time);
    }

    public static boolean getEntVideoTipState() {
        return AppConfigHelper.getValue(KEY_ENT_VIDEO_TIP, false);
    }

    public static void setEntVideoTipState(boolean shown) {
        AppConfigHelper.setValue(KEY_ENT_VIDEO_TIP, shown);
    }

    public static boolean isExploreShow() {
        return AppConfigHelper.getValue(KEY_EXPLORE_SHOW, false);
    }

    public static void setExploreShow(boolean shown) {
        AppConfigHelper.setValue(KEY_EXPLORE_SHOW, shown);
    }

    public static boolean isTipMoveSearch() {
        // The getter and setSearchTip have different names but share KEY_SEARCH_TIP.
        return AppConfigHelper.getValue(KEY_SEARCH_TIP, false);
    }

    public static void setSearchTip(boolean moved) {
        AppConfigHelper.setValue(KEY_SEARCH_TIP, moved);
    }

    public static void setRegisterFirstShow(boolean show) {
        // Only a setter is defined in this class for this key.
        AppConfigHelper.setValue(KEY_REGISTER_FIRST_SHOW, show);
    }

    public static boolean getRecruitEfficiencyGuideState() {
        return AppConfigHelper.getValue(KEY_RECRUIT_EFFICIENCY_GUIDE, false);
    }

    public static void setRecruitEfficiencyGuideState(boolean shown) {
        AppConfigHelper.setValue(KEY_RECRUIT_EFFICIENCY_GUIDE, shown);
    }

    public static boolean getIsNeedViewPagerTip() {
        // Defaults to true, unlike most flags here, so the tip counts as needed until something
        // stores false.
        return AppConfigHelper.getValue(KEY_VIEWPAGER_TIP, true);
    }

    public static void setNeedViewpagerTip(boolean need) {
        AppConfigHelper.setValue(KEY_VIEWPAGER_TIP, need);
    }

    public static String getInterviewCMMTime() {
        return AppConfigHelper.getValue(KEY_INTERVIEW_CMM_TIME, "");
    }

    public static void setInterviewCMMTime(String json) {
        AppConfigHelper.setValue(KEY_INTERVIEW_CMM_TIME, json);
    }

    /** Whether the first-run guide is still to be shown (until GuideActivity is done). */
    public static boolean isNeedShowGuide() {
        // Also defaults to true, so a fresh install shows the guide until setNeedShowGuide(false)
        // is stored.
        return AppConfigHelper.getValue(KEY_NEED_SHOW_GUIDE, true);
    }

    public static void setNeedShowGuide(boolean need) {
        AppConfigHelper.setValue(KEY_NEED_SHOW_GUIDE, need);
    }

    public static String getAdImageLinkUrl() {
        return AppConfigHelper.getValue(KEY_AD_IMAGE_LINK_URL, "");
    }

    public static void setAdImageLinkUrl(String url) {
        AppConfigHelper.setValue(KEY_AD_IMAGE_LINK_URL, url);
    }

    /** The push the app was started from (AppPushHelper.parseAppPushData), JSON of UMPushCustom; "" when none. */
    public static String getAppUMPushData() {
        return AppConfigHelper.getValue(KEY_UM_PUSH_DATA, "");
    }

    public static void setAppUMPushData(String json) {
        AppConfigHelper.setValue(KEY_UM_PUSH_DATA, json);
    }

    public static void setVipState(boolean vip) {
        // Only setters are defined in this class for the two VIP keys.
        AppConfigHelper.setValue(KEY_VIP_STATE, vip);
    }

    public static void setVipStateStr(String info) {
        AppConfigHelper.setValue(KEY_VIP_STATE_STR, info);
    }

    public static ArrayList<SearchResume> getSearchResumes() {
        // Kept in memory only, not in preferences: null until a screen sets it, and lost when the
        // process ends. The list is passed by reference, so both screens work on the same object.
        return sSearchResumes;
    }

    public static void setSearchResumes(ArrayList<SearchResume> searchResumes) {
        sSearchResumes = searchResumes;
    }
}
