/*
 * Holds account figures read from JSON through three @SerializedName keys, each with a plain
 * getter and setter. Balance is a float, so a missing key reads as 0. DailyBudget and
 * TotalSpending stay as text and read as null when absent.
 */
package cn.zennovik.activity.ui.attracttalent.bean;

import cn.stzp.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

/**
 * 功能作用：账户数据
 */

public class AttractTalentBalance extends BaseBean {

    @SerializedName("Balance")
    private float mBalance;
    @SerializedName("DailyBudget")
    private String mDailyBudget;
    @SerializedName("TotalSpending")
    private String mTotalSpending;

    public float getBalance() {
        return mBalance;
    }

    public void setBalance(float mBalance) {
        this.mBalance = mBalance;
    }

    public String getDailyBudget() {
        return mDailyBudget;
    }

    public void setDailyBudget(String mDailyBudget) {
        this.mDailyBudget = mDailyBudget;
    }

    public String getTotalSpending() {
        return mTotalSpending;
    }

    public void setTotalSpending(String mTotalSpending) {
        this.mTotalSpending = mTotalSpending;
    }
}
