/*
 * Holds one job template tag, mapped by Gson from the JSON keys "id" and "Jobname" into private
 * fields with plain getters and setters.
 */
package cn.zennovik.activity.ui.recruitManage.data;

import cn.stzp.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

public class RecruitJobInfoTempleteTag extends BaseBean {
    @SerializedName("id")
    private String mId;
    @SerializedName("Jobname")
    private String mJobname;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getJobname() {
        return mJobname;
    }

    public void setJobname(String jobname) {
        mJobname = jobname;
    }



}
