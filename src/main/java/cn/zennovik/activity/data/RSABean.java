/*
 * Holds a request envelope whose constructor fills device, app version, login token and
 * selected-city site code from current app state and sets SnType to 2. The generic payload goes in
 * RequestData. Gson names the first five fields by their @SerializedName values.
 */
package cn.zennovik.activity.data;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.util.AppAccountHelper;

import com.google.gson.annotations.SerializedName;

/**
 * RSA未加密前的Json数据
 */

public class RSABean<T> {

    @SerializedName("Device")
    private String mDevice;

    @SerializedName("AppVersion")
    private String mAppVersion;

    @SerializedName("LoginToken")
    private String mLoginToken;

    @SerializedName("GlobalSiteCode")
    private String mGlobalSiteCode;

    @SerializedName("SnType")
    private int mSnType;

    T RequestData;

    /**
     * Values are captured once here, so a later login, logout or city change is not reflected in a
     * bean that already exists.
     */
    public RSABean() {
        mDevice = "1";
        mAppVersion = AppConfig.VERSION_CODE;
        // The token comes through Account.getToken, which returns "" rather than null when no
        // token is set.
        mLoginToken = AppAccountHelper.getAccount().getToken();
        mGlobalSiteCode = AppConfig.getSelectCitySiteCode();
        mSnType = 2;
    }

    public String getDevice() {
        return mDevice;
    }

    public void setDevice(String device) {
        mDevice = device;
    }

    public String getAppVersion() {
        return mAppVersion;
    }

    public void setAppVersion(String appVersion) {
        mAppVersion = appVersion;
    }

    public String getLoginToken() {
        return mLoginToken;
    }

    public void setLoginToken(String loginToken) {
        mLoginToken = loginToken;
    }

    public String getGlobalSiteCode() {
        return mGlobalSiteCode;
    }

    public void setGlobalSiteCode(String globalSiteCode) {
        mGlobalSiteCode = globalSiteCode;
    }

    public T getRequestData() {
        return RequestData;
    }

    public void setRequestData(T requestData) {
        RequestData = requestData;
    }

    public int getSnType() {
        return mSnType;
    }

    public void setSnType(int snType) {
        mSnType = snType;
    }
}
