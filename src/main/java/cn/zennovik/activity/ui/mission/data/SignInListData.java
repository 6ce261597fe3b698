/*
 * Holds the sign-in summary as Gson reads it: a total point count, the number of days signed, the
 * sign-in date string, today's sign-in flag, and the per-day list. It also has one extra field
 * that the app sets itself. The sign-in adapter binds the per-day list.
 */
package cn.zennovik.activity.ui.mission.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SignInListData {

    /**
     * TotalIntegral : 2009
     * SignInCount : 8
     * IsSignIn :
     * SignData : [{"Day":1,"Integral":5,"IsDouble":"","IsSignIn":true},{"Day":2,"Integral":5,"IsDouble":"","IsSignIn":true},{"Day":3,"Integral":5,"IsDouble":"","IsSignIn":true},{"Day":4,"Integral":5,"IsDouble":"","IsSignIn":true},{"Day":5,"Integral":5,"IsDouble":"","IsSignIn":true},{"Day":6,"Integral":5,"IsDouble":"","IsSignIn":true},{"Day":7,"Integral":5,"IsDouble":"","IsSignIn":false}]
     */

    @SerializedName("TotalIntegral")
    private int mTotalIntegral;
    @SerializedName("SignInCount")
    private int mSignInCount;
    /**
     * Absent from the sample. It is null when the key is not sent.
     */
    @SerializedName("SignInDate")
    private String mSignInDate;
    /**
     * The sample sends "" here, which Gson's boolean reading turns into false.
     */
    @SerializedName("IsSignIn")
    private boolean mIsSignIn;
    /**
     * The sample has seven entries for days 1 to 7, and the last one is not yet signed. It is null
     * if "SignData" is missing.
     */
    @SerializedName("SignData")
    private List<SignDateData> mSignData;

    /**
     * 只在前端使用，标记是否有签到动作
     */
    public boolean forSignInAction;

    public int getTotalIntegral() {
        return mTotalIntegral;
    }

    public void setTotalIntegral(int totalIntegral) {
        this.mTotalIntegral = totalIntegral;
    }

    public int getSignInCount() {
        return mSignInCount;
    }

    public void setSignInCount(int signInCount) {
        this.mSignInCount = signInCount;
    }

    public String getSignInDate() {
        return mSignInDate;
    }

    public void setSignInDate(String signInDate) {
        this.mSignInDate = signInDate;
    }

    /**
     * Returns today's flag. It is kept apart from each day's isSignIn in SignData.
     */
    public boolean isIsSignIn() {
        return mIsSignIn;
    }

    public void setIsSignIn(boolean isSignIn) {
        this.mIsSignIn = isSignIn;
    }

    public List<SignDateData> getSignData() {
        return mSignData;
    }

    public void setSignData(List<SignDateData> signData) {
        this.mSignData = signData;
    }
}
