/*
 * Holds one day of the sign-in calendar as Gson reads it: the day number, the points it grants,
 * whether the points are doubled, and whether the user has signed in that day. The sign-in adapter
 * reads these to label and color each cell.
 */
package cn.zennovik.activity.ui.mission.data;

import com.google.gson.annotations.SerializedName;

public class SignDateData {

    /**
     * Day : 1
     * Integral : 5
     * IsDouble :
     * IsSignIn : true
     */

    @SerializedName("Day")
    private int mDay;
    @SerializedName("Integral")
    private int mIntegral;
    /**
     * The sample sends IsDouble as an empty string. Gson reads a string into a boolean with
     * Boolean.parseBoolean, so "" becomes false.
     */
    @SerializedName("IsDouble")
    private boolean mIsDouble;
    @SerializedName("IsSignIn")
    private boolean mIsSignIn;

    public int getDay() {
        return mDay;
    }

    public void setDay(int day) {
        this.mDay = day;
    }

    public int getIntegral() {
        return mIntegral;
    }

    public void setIntegral(int integral) {
        this.mIntegral = integral;
    }

    /**
     * The doubled accessor is named isIsDouble, and the sign-in adapter calls it under this name
     * to toggle the marker.
     */
    public boolean isIsDouble() {
        return mIsDouble;
    }

    public void setIsDouble(boolean isDouble) {
        this.mIsDouble = isDouble;
    }

    public boolean isSignIn() {
        return mIsSignIn;
    }

    public void setSignIn(boolean signIn) {
        this.mIsSignIn = signIn;
    }
}
