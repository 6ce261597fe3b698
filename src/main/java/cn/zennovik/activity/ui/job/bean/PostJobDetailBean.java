/*
 * Holds one job posting as Gson-mapped fields, with defaults already set for any key the JSON
 * leaves out. Fields without SerializedName are still read and written by Gson under their own
 * field names. setNewData overwrites the contact, publishing-way, order and welfare fields from a
 * PostJobNewBean and turns on publishing to the circle. The nested JobKind enum maps each job kind
 * to the label kept in the Job_Kind string. The class implements Serializable, so the whole bean
 * can be written with Java serialization.
 */
package cn.zennovik.activity.ui.job.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PostJobDetailBean implements Serializable {



    /**
     * Defaults to true, so the address stays hidden unless the payload or setNewData sets it to
     * false.
     */
    @SerializedName("HideAddressWhenPublishJob")
    public boolean mHideAddressWhenPublishJob = true;
    /**
     * Held as a string, and defaults to "0" when the key is absent.
     */
    @SerializedName("Resumepipei")
    public String Resumepipei = "0";

    //custom
    public String jobSn;
    /**
     * With no SerializedName, Gson maps this field under the key "isAutoInvite", the same name as
     * its getter.
     */
    public boolean isAutoInvite;
    public String getContentEx() {
        return contentEx;
    }

    public void setContentEx(String contentEx) {
        this.contentEx = contentEx;
    }

    //自定义岗位描述
    public String contentEx;
    @SerializedName("JobCategoryCn")
    public String jobCategoryCn;
    @SerializedName("JobCategory")
    public String jobCategory;
    @SerializedName("PtJob_SalaryUnit")
    public int mPartJobSalaryUnit = 1;
    @SerializedName("PtJob_SalaryType")
    public int mPartJobSalaryType = 1;
    /**
     * 兼职
     */
    @SerializedName("PtJob_Salary")
    public int mPartJobSalary;
    @SerializedName("PtJob_WorkDetailAddress")
    public String mPartJobWorkDetailAddress = "";

    /**
     * These three fields have no SerializedName, so Gson uses the field names themselves, such as
     * "mAddressId", as keys.
     */
    public String mAddressId;
    public String mJobWorkExprString;
    public String mJobEducateString;
    @SerializedName("JobCategoryTag")
    public String jobCategoryTag = "";

    @SerializedName("Job_Kind")
    public String mJobKind;


    //岗位信息
    @SerializedName("Job_Name")
    public String mJobName;

    //职位标签
    @SerializedName("HotArea")
    public String mHotArea = "";
    @SerializedName("PublishToCircle")
    public boolean mPublishToCircle;


    //职位信息
    @SerializedName("Job_hot")
    public boolean mJobEmer = false;
    @SerializedName("Job_Learn_Limited")
    public int mJobEducate =  0;
    @SerializedName("Job_Expr_Years")
    public int mJobWorkExpr = 0;
    @SerializedName("Job_People_Count")
    public int mJobPeopleCount = 0;
    /**
     * Defaults to "不限" rather than an empty string when no department is given.
     */
    @SerializedName("Dept_Name")
    public String mJobDepartment = "不限";
    /**
     * The age bounds default to 16 and 62, so a posting without them carries that range.
     */
    @SerializedName("Job_Agelowest")
    public int mJobAgeMin = 16;
    @SerializedName("Job_Agehighest")
    public int mJobAgeMax = 62;
    @SerializedName("Job_Sex")
    public int mJobGender = 0;
    @SerializedName("Job_Workplace_Code")
    public String mWorkAddressCode = "";
    @SerializedName("Job_Requirement")
    public String mJobDesc  = "";
    @SerializedName("Job_Sendmail")
    public boolean mJobSendmail  = true;
    @SerializedName("Job_ProvideHouse")
    public String mJobProvideHouse  = "面议";
    @SerializedName("Job_Medals")
    public String mJobWelfare   = "";

    //企业信息
    @SerializedName("EntAccountId")
    public String mEntPosterId = "0";
    @SerializedName("EntAccountName")
    public String mEntPosterName = "";
    @SerializedName("Job_Contact_Phone")
    public String mJobContactPhone = "";
    @SerializedName("Job_Contact_People")
    public String mJobContactPeople = "";
    @SerializedName("Job_Contact_Fax")
    public String mJobContactFax  = "";
    @SerializedName("Job_Contact_Email")
    public String mJobContactEmail  = "";
    @SerializedName("Job_Contact_Address")
    public String mJobContactAddress  = "";


    //兼职上下班时间
    @SerializedName("PtJob_DetailTime")
    public String mPartJobDetailTime  = "";
    @SerializedName("PtJob_WorkTime")
    public String mPartJobWorkTime = "";


    @SerializedName("BUSWAY")
    //发布方式id
    public String mBusWay = "";

    /**
     * Defaults to 10, but setNewData replaces it with the Job_Order of the PostJobNewBean, which
     * is 0 when that key was missing.
     */
    @SerializedName("Job_Order")
    public int mJobSort = 10;
    @SerializedName("Salary_Low")
    public int mSalaryMin = 0;
    @SerializedName("Salary_High")
    public int mSalaryMax = 0;

    @SerializedName("IsEntUsable")
    public boolean mIsEntUsable;

    public void setJobSn(String jobId) {
        this.jobSn = jobId;
    }

    public String getJobSn() {
        return jobSn;
    }

    public void setAutoInvite(boolean autoInvite) {
        this.isAutoInvite = autoInvite;
    }


    public boolean isAutoInvite() {
        return isAutoInvite;
    }

    public boolean isEntUsable() {
        return mIsEntUsable;
    }

    public void setEntUsable(boolean entUsable) {
        mIsEntUsable = entUsable;
    }

    public boolean getHideAddressWhenPublishJob() {
        return mHideAddressWhenPublishJob;
    }

    public void setHideAddressWhenPublishJob(boolean hideAddressWhenPublishJob) {
        this.mHideAddressWhenPublishJob = hideAddressWhenPublishJob;
    }

    /**
     * Copies nine values straight from the argument, nulls included, so a contact field absent
     * from the new bean becomes null here instead of keeping its "" default. The argument must not
     * be null, because the first getter call would throw a NullPointerException. mPublishToCircle
     * is always forced to true.
     */
    public void setNewData(PostJobNewBean postJobNewBean) {
        mBusWay = postJobNewBean.getBUSWAY();
        mJobContactAddress = postJobNewBean.getEntContactAddress();
        mJobContactPhone = postJobNewBean.getEntContactPhone();
        mJobContactPeople = postJobNewBean.getEntContactPeople();
        mJobContactFax = postJobNewBean.getEntContactFax();
        mJobContactEmail = postJobNewBean.getEntContactEmail();
        mHideAddressWhenPublishJob = postJobNewBean.isHideAddressWhenPublishJob();
        mJobSort = postJobNewBean.getJobOrder();
        mJobWelfare = postJobNewBean.getEntMedals();
        mPublishToCircle = true;
    }




    /**
     * Each constant holds the label that is compared with Job_Kind strings.
     */
    public enum JobKind {
        FULL_TIME("全职"), FULL_TIME_SOHO("SOHO"), FULL_TIME_PRACTICE("实习"), PART_TIME("兼职");

        /**
         * Returns true for the labels of three kinds and false for PART_TIME, null or any other
         * string. It compares with value().equals(jobKind), so a null argument just yields false.
         */
        public static boolean isFull(String jobKind) {
            return FULL_TIME.value().equals(jobKind) || FULL_TIME_SOHO.value().equals(jobKind)|| FULL_TIME_PRACTICE.value().equals(jobKind);
        }

        String jobKind;

        JobKind(String kind) {
            this.jobKind = kind;
        }

        public String value() {
            return jobKind;
        }

    }
}
