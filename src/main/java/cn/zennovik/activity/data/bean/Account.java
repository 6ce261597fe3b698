/*
 * Holds an account's session data as read and written through Gson: token, EntSN, sub-account id,
 * site and state codes, HxPassWord, circle ids, an anonymous identity, profile info, mobile and
 * UserSig. Most string fields start as "" (EntSN as "0", Mobile and mUserSig as null), and the
 * getters return them as stored. The exception is getToken, which maps null to "". The anonymous
 * name and image are read from a single map whose key is the name and whose value is the image
 * URL.
 */
package cn.zennovik.activity.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class Account {

    /**
     * Gson can still set this to null when the JSON has an explicit null; getToken covers that
     * case.
     */
    private String token = "";

    private String EntSN = "0";

    private String statecode = "";

    private String SiteCode = "";

    private String HxPassWord = "";

    private String CircleIds = "";

    /**
     * With several entries, the two readers below return whichever entry comes last in HashMap
     * iteration order.
     */
    private Map<String, String> AnonymousMap = new HashMap<>();

    private AccountInfo accouontInfo = new AccountInfo();

    private String Mobile;

    @SerializedName("EntAccountId")
    private String SubEntSN = "";

    @SerializedName("UserSig")
    private String mUserSig;

    //取出匿名对象中的名字
    public String getAnonyMousName() {
        // Keeps the key of the last entry visited, so an empty map gives "". If setAnonymousMap
        // was given null, the isEmpty call below throws a NullPointerException.
        String AnonyMousname = "";
        if (!AnonymousMap.isEmpty()) {
            for (Map.Entry<String, String> entry : AnonymousMap.entrySet()) {
                AnonyMousname = entry.getKey();
            }
        }
        return AnonyMousname;
    }

    //取出匿名对象中的头像URL
    public String getAnonyMousImg() {
        // Mirrors the name reader but keeps the value, so for a one-entry map {"Ann": "img"} the
        // results are "Ann" and "img".
        String AnonyMousimg = "";
        if (!AnonymousMap.isEmpty()) {
            for (Map.Entry<String, String> entry : AnonymousMap.entrySet()) {
                AnonyMousimg = entry.getValue();
            }
        }
        return AnonyMousimg;
    }

    public String getToken() {
        // Never returns null, so callers that add it as a header or JSON field get "" when no
        // token is set.
        return token == null ? "" : token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getEntSN() {
        return EntSN;
    }

    public void setEntSN(String entSN) {
        EntSN = entSN;
    }

    public String getStatecode() {
        return statecode;
    }

    public void setStatecode(String statecode) {
        this.statecode = statecode;
    }

    public String getSiteCode() {
        return SiteCode;
    }

    public void setSiteCode(String siteCode) {
        SiteCode = siteCode;
    }

    public String getHxPassWord() {
        return HxPassWord;
    }

    public void setHxPassWord(String hxPassWord) {
        HxPassWord = hxPassWord;
    }

    public String getCircleIds() {
        return CircleIds;
    }

    public void setCircleIds(String circleIds) {
        CircleIds = circleIds;
    }

    /**
     * Returns the stored map itself, so changes made by the caller alter this account's anonymous
     * identity.
     */
    public Map<String, String> getAnonymousMap() {
        return AnonymousMap;
    }

    public void setAnonymousMap(Map<String, String> anonymousMap) {
        AnonymousMap = anonymousMap;
    }

    public AccountInfo getAccouontInfo() {
        return accouontInfo;
    }

    public void setAccouontInfo(AccountInfo accouontInfo) {
        this.accouontInfo = accouontInfo;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getSubEntSN() {
        return SubEntSN;
    }

    public void setSubEntSN(String subEntSN) {
        SubEntSN = subEntSN;
    }

    public String getUserSig() {
        return mUserSig;
    }

    public void setUserSig(String userSig) {
        this.mUserSig = userSig;
    }
}
