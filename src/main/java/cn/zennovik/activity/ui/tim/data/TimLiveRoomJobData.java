/*
 * Plain data holder for one job record, shaped for Gson. Each @SerializedName maps a JSON key onto
 * an m-prefixed private field, and the getters and setters only read and write those fields.
 */
package cn.zennovik.activity.ui.tim.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TimLiveRoomJobData {

    /**
     * An int, so a JobSn absent from the JSON reads as 0, which looks the same as a real zero.
     */
    @SerializedName("JobSn")
    private int mJobSn;
    @SerializedName("JobName")
    private String mJobName;
    @SerializedName("Salary")
    private String mSalary;
    @SerializedName("Expr")
    private String mExpr;
    @SerializedName("Learn")
    private String mLearn;
    @SerializedName("EntName")
    private String mEntName;
    @SerializedName("JobWorkplace")
    private String mJobWorkplace;
    /**
     * The only key with an underscore; the annotation keeps the JSON name while the field name
     * drops it.
     */
    @SerializedName("Ent_Logo")
    private String mEntLogo;
    /**
     * Both medal lists stay null when their keys are absent, so callers must check before
     * iterating.
     */
    @SerializedName("EntMedals")
    private List<String> mEntMedals;
    @SerializedName("Medals")
    private List<String> mMedals;

    public int getJobSn() {
        return mJobSn;
    }

    public void setJobSn(int jobSn) {
        this.mJobSn = jobSn;
    }

    public String getJobName() {
        return mJobName;
    }

    public void setJobName(String jobName) {
        this.mJobName = jobName;
    }

    public String getSalary() {
        return mSalary;
    }

    public void setSalary(String salary) {
        this.mSalary = salary;
    }

    public String getExpr() {
        return mExpr;
    }

    public void setExpr(String expr) {
        this.mExpr = expr;
    }

    public String getLearn() {
        return mLearn;
    }

    public void setLearn(String learn) {
        this.mLearn = learn;
    }

    public String getEntName() {
        return mEntName;
    }

    public void setEntName(String entName) {
        this.mEntName = entName;
    }

    public String getJobWorkplace() {
        return mJobWorkplace;
    }

    public void setJobWorkplace(String jobWorkplace) {
        this.mJobWorkplace = jobWorkplace;
    }

    public String getEntLogo() {
        return mEntLogo;
    }

    public void setEntLogo(String entLogo) {
        this.mEntLogo = entLogo;
    }

    public List<String> getEntMedals() {
        return mEntMedals;
    }

    public void setEntMedals(List<String> entMedals) {
        this.mEntMedals = entMedals;
    }

    public List<String> getMedals() {
        return mMedals;
    }

    public void setMedals(List<String> medals) {
        this.mMedals = medals;
    }
}
