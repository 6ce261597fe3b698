/*
 * Gson-mapped summary of an interview: a numeric id read from InterviewId, plus JwName, EntName
 * and JobName strings read from keys of the same names. Every accessor only reads or writes its
 * field.
 */
package cn.zennovik.activity.ui.resume.data;

import cn.stzp.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

public class SimpleInterviewBean extends BaseBean {

    @SerializedName("InterviewId")
    private int mInterviewId;
    @SerializedName("JwName")
    private String mJwName;
    @SerializedName("EntName")
    private String mEntName;
    @SerializedName("JobName")
    private String mJobName;

    /**
     * getId and setId work on the InterviewId value, so callers use the name id where the JSON key
     * is InterviewId.
     */
    public int getId() {
        return mInterviewId;
    }

    public void setId(int mInterviewId) {
        this.mInterviewId = mInterviewId;
    }

    public String getJwName() {
        return mJwName;
    }

    public void setJwName(String JwName) {
        this.mJwName = JwName;
    }

    public String getEntName() {
        return mEntName;
    }

    public void setEntName(String entName) {
        this.mEntName = entName;
    }

    public String getJobName() {
        return mJobName;
    }

    public void setJobName(String jobName) {
        this.mJobName = jobName;
    }
}
