/*
 * Two Gson-mapped counts, JobNum and IMCount, which HomeFragment receives from its view model,
 * stores in AppConfig as JSON, and AppVipChangeTipDialog reads back.
 */
package cn.zennovik.activity.ui.home.home.fragment;

import com.google.gson.annotations.SerializedName;

public class AppVipChange {

    @SerializedName("JobNum")
    private int jobNum;
    @SerializedName("IMCount")
    private int iMCount;

    public int getJobNum() {
        return jobNum;
    }

    public void setJobNum(int jobNum) {
        this.jobNum = jobNum;
    }

    public int getIMCount() {
        return iMCount;
    }

    public void setIMCount(int iMCount) {
        this.iMCount = iMCount;
    }
}
