/*
 * Holds an account's membership and freeze status as parsed from JSON by Gson. Each field is bound
 * to a capitalised key through @SerializedName and exposed by a plain getter and setter, with no
 * checks or conversions.
 */
package cn.zennovik.activity.ui.entInfo.bean;

import com.google.gson.annotations.SerializedName;

public class AccountVipState {

    /**
     * A missing Day key leaves this at 0, and the two booleans below at false, so absent data
     * reads the same as an explicit zero or false.
     */
    @SerializedName("Day")
    private int mDay;
    @SerializedName("Enabled")
    private boolean mEnabled;
    @SerializedName("EnabledInfo")
    private String mEnabledInfo;
    @SerializedName("EntHoldNum")
    private String mEntHoldNum;
    /**
     * Kept as the raw server string; no parsing to a date happens here, so any formatting or
     * comparison is up to the caller.
     */
    @SerializedName("FrozenEndDate")
    private String mFrozenEndDate;
    @SerializedName("FrozenEndDateInfo")
    private String mFrozenEndDateInfo;
    @SerializedName("Info")
    private String mInfo;
    @SerializedName("IsFrozen")
    private boolean mIsFrozen;

    public String getInfo() {
        return mInfo;
    }

    public void setInfo(String mInfo) {
        this.mInfo = mInfo;
    }

    public int getDay() {
        return mDay;
    }

    public void setDay(int mDay) {
        this.mDay = mDay;
    }

    public String getEntHoldNum() {
        return mEntHoldNum;
    }

    public void setEntHoldNum(String mEntHoldNum) {
        this.mEntHoldNum = mEntHoldNum;
    }

    public String getFrozenEndDate() {
        return mFrozenEndDate;
    }

    public void setFrozenEndDate(String mFrozenEndDate) {
        this.mFrozenEndDate = mFrozenEndDate;
    }

    public boolean isIsFrozen() {
        return mIsFrozen;
    }

    public void setIsFrozen(boolean mIsFrozen) {
        this.mIsFrozen = mIsFrozen;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean mEnabled) {
        this.mEnabled = mEnabled;
    }

    public String getEnabledInfo() {
        return mEnabledInfo;
    }

    public void setEnabledInfo(String mEnabledInfo) {
        this.mEnabledInfo = mEnabledInfo;
    }

    public String getFrozenEndDateInfo() {
        return mFrozenEndDateInfo;
    }

    public void setFrozenEndDateInfo(String mFrozenEndDateInfo) {
        this.mFrozenEndDateInfo = mFrozenEndDateInfo;
    }
}
