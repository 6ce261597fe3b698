/*
 * Gson-mapped base for resume records that carries Res_SN and Jw_SN plus a selection flag, and is
 * Serializable together with its subclasses.
 */
package cn.zennovik.activity.ui.resume.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 简历基础信息
 */
public class BaseResumeBean implements Serializable{

    @SerializedName("Res_SN")
    public int mResSN;

    @SerializedName("Jw_SN")
    public String mJwSN;

    /**
     * Has no SerializedName, so Gson matches the key isChecked; the flag defaults to false.
     */
    public boolean isChecked;

    public int getResSN() {
        return mResSN;
    }

    public String getJwSN() {
        return mJwSN;
    }

    public void setResSN(int mResSN) {
        this.mResSN = mResSN;
    }

    public void setJwSN(String mJwSN) {
        this.mJwSN = mJwSN;
    }

}
