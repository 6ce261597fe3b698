/*
 * Mutable holder read by SignInFragment.updateView and its reward-dialog choice. Getters and
 * setters pass values through without checks, so the count may be zero or negative and the date
 * may be null.
 */
package cn.zennovik.activity.ui.sign;

/**
 * 签到信息
 * 连续签到第几天
 * 当前日期是几号
 * 今天是否签到
 * 是否有签到提醒
 */
public class SignInInfo {
    /**
     * Drives both how many of the seven steps show and which reward dialog opens.
     */
    private int SignInCount;
    private boolean IsRemind;
    private String SignInDate;
    private boolean IsSignIn;

    public int getSignInCount() {
        return SignInCount;
    }

    public void setSignInCount(int signInCount) {
        SignInCount = signInCount;
    }

    public boolean isRemind() {
        return IsRemind;
    }

    public void setIsRemind(boolean isRemind) {
        IsRemind = isRemind;
    }

    public String getSignInDate() {
        return SignInDate;
    }

    public void setSignInDate(String signInDate) {
        SignInDate = signInDate;
    }

    public boolean isSignIn() {
        return IsSignIn;
    }

    public void setIsSignIn(boolean signIn) {
        IsSignIn = signIn;
    }
}
