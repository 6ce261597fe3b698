/*
 * Gson-mapped record of an interview reply holding application and interview details, the job,
 * profile fields of the resume owner, comment and reply state, and contact phones. Gson fills the
 * private fields by reflection using the serialized names, so keys absent from the JSON leave ints
 * at 0, booleans at false and strings null. A public isCheck flag carries list selection state
 * alongside the server data.
 */
package cn.zennovik.activity.ui.resume.data;

import cn.stzp.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

/**
 * 面试回复实体类
 */
public class InterViewNotice extends BaseBean {

    /**
     * Gson matches keys case-sensitively, so id and ID are separate keys feeding separate fields.
     */
    @SerializedName(value = "id")
    private int mId;

    @SerializedName(value = "ID")
    private int mID;

    @SerializedName(value = "ApplyId")
    private int mApplyId;

    @SerializedName(value = "Apply_Date")
    private String mApplyDate;

    /**
     * Dates arrive as strings and are kept unparsed; IV_Date, IV_Date_More and IV_Date_str are
     * three distinct keys.
     */
    @SerializedName(value = "IV_Date")
    private String mIVDate;

    @SerializedName(value = "IV_Mess")
    private String mIVMess;

    @SerializedName(value = "IV_Addr")
    private String mIVAddr;

    @SerializedName(value = "IV_Date_More")
    private String mIVDateMore;

    @SerializedName(value = "IV_Date_str")
    private String mIVDateStr;

    @SerializedName(value = "Job_SN")
    private int mJobSN;

    @SerializedName(value = "Job_Name")
    private String mJobName;

    @SerializedName(value = "Job_Kind")
    private String mJobKind;

    @SerializedName(value = "EntContent")
    private String mEntContent;

    @SerializedName(value = "DeptName")
    private String mDeptName;

    /**
     * Jw_SN and Res_SN are ints here, whereas BaseResumeBean maps Jw_SN to a String.
     */
    @SerializedName(value = "Jw_SN")
    private int mJwSN;

    @SerializedName(value = "Res_SN")
    private int mResSN;

    @SerializedName(value = "Jw_Name")
    private String mJwName;

    @SerializedName(value = "Res_Sex")
    private int mResSex;

    @SerializedName(value = "Res_birthday_str")
    private String mResBirthdayStr;

    /**
     * Filled from SalaryStr or from the alternate key Salary; if both keys appear, Gson keeps the
     * value of the last one it reads.
     */
    @SerializedName(value = "SalaryStr",alternate = "Salary")
    private String mSalaryStr;

    /**
     * Job types here are integer codes, while FavoriteBean maps the Res_JobType_Cn keys as text.
     */
    @SerializedName(value = "Res_JobType1")
    private int mResJobType1;

    @SerializedName(value = "Res_JobType2")
    private int mResJobType2;

    @SerializedName(value = "Res_JobType3")
    private int mResJobType3;

    /**
     * Public and unannotated, so Gson would also map a key named isCheck. It starts false and
     * changes through setCheck or by direct assignment.
     */
    public boolean isCheck = false;

    /**
     * These accessors use mCancelReason and mInterviewStatus before those fields are declared
     * further down, which Java allows for instance fields used inside methods.
     */
    public String getCancelReason() {
        return mCancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.mCancelReason = cancelReason;
    }

    public String getInterviewStatus() {
        return mInterviewStatus;
    }

    public void setInterviewStatus(String interviewStatus) {
        this.mInterviewStatus = interviewStatus;
    }

    /**
     * Unannotated, so Gson maps the key Res_Pic_Show by the field name; it has a getter but no
     * setter.
     */
    private String Res_Pic_Show;

    @SerializedName(value = "Res_Hukou")
    private int mResHukou;

    @SerializedName("InterviewCommentId")
    private int mInterviewCommentId;

    @SerializedName("IsInterview")
    private boolean mIsInterview;

    /**
     * Mapped from OpenCompetePrice, the same key CommentListResponse reads, but here it is read
     * through isOpenCompetePrice and written through setIsOpenCompetePrice.
     */
    @SerializedName("OpenCompetePrice")
    private boolean mIsOpenCompetePrice;

    /**
     * HasReply and Reply are separate keys, and each is read as parsed.
     */
    @SerializedName("HasReply")
    private boolean mHasReply;

    @SerializedName("Reply")
    private String mReply;

    @SerializedName("StatusContent")
    private String mStatusContent;

    /**
     * The two phone keys are kept apart, and both have getters only, so outside deserialization
     * they stay as parsed.
     */
    @SerializedName(value = "Jw_Contact_Phone")
    private String mJwContactPhone;

    @SerializedName(value = "ContactPhone")
    private String mContactPhone;

    /**
     * 取消参加面试原因
     */
    @SerializedName(value = "CancelReason")
    private String mCancelReason;

    /**
     * 面试状态
     */
    @SerializedName(value = "InterviewStatus")
    private String mInterviewStatus;


    /**
     * setCheck and getCheck wrap the public isCheck field, so both ways of access change the same
     * value.
     */
    public void setCheck(boolean check) {
        this.isCheck = check;
    }

    public boolean getCheck() {
        return isCheck;
    }

    /**
     * getId returns the value of key id and getID the value of key ID; the two are not linked.
     */
    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public int getID() {
        return mID;
    }

    public void setID(int ID) {
        this.mID = ID;
    }

    public int getApplyId() {
        return mApplyId;
    }

    public void setApplyId(int applyId) {
        this.mApplyId = applyId;
    }

    public String getApplyDate() {
        return mApplyDate;
    }

    public void setApplyDate(String applyDate) {
        this.mApplyDate = applyDate;
    }

    public String getIVDate() {
        return mIVDate;
    }

    public void setIVDate(String IVDate) {
        this.mIVDate = IVDate;
    }

    public String getIVMess() {
        return mIVMess;
    }

    public void setIVMess(String IVMess) {
        this.mIVMess = IVMess;
    }

    public String getIVAddr() {
        return mIVAddr;
    }

    public void setIVAddr(String IVAddr) {
        this.mIVAddr = IVAddr;
    }

    public String getIVDateMore() {
        return mIVDateMore;
    }

    public void setIVDateMore(String IVDateMore) {
        this.mIVDateMore = IVDateMore;
    }

    public String getIVDateStr() {
        return mIVDateStr;
    }

    public void setIVDateStr(String IVDateStr) {
        this.mIVDateStr = IVDateStr;
    }

    public int getJobSN() {
        return mJobSN;
    }

    public void setJobSN(int jobSN) {
        this.mJobSN = jobSN;
    }

    public String getJobName() {
        return mJobName;
    }

    public void setJobName(String jobName) {
        this.mJobName = jobName;
    }

    public String getJobKind() {
        return mJobKind;
    }

    public void setJobKind(String jobKind) {
        this.mJobKind = jobKind;
    }

    public String getEntContent() {
        return mEntContent;
    }

    public void setEntContent(String entContent) {
        this.mEntContent = entContent;
    }

    public String getDeptName() {
        return mDeptName;
    }

    public void setDeptName(String deptName) {
        this.mDeptName = deptName;
    }

    public int getJwSN() {
        return mJwSN;
    }

    public void setJwSN(int jwSN) {
        this.mJwSN = jwSN;
    }

    public int getResSN() {
        return mResSN;
    }

    public void setResSN(int resSN) {
        this.mResSN = resSN;
    }

    public String getJwName() {
        return mJwName;
    }

    public void setJwName(String jwName) {
        this.mJwName = jwName;
    }

    public String getResBirthdayStr() {
        return mResBirthdayStr;
    }

    public void setResBirthdayStr(String resBirthdayStr) {
        this.mResBirthdayStr = resBirthdayStr;
    }

    public int getResJobType1() {
        return mResJobType1;
    }

    public void setResJobType1(int resJobType1) {
        this.mResJobType1 = resJobType1;
    }

    public int getResJobType2() {
        return mResJobType2;
    }

    public void setResJobType2(int resJobType2) {
        this.mResJobType2 = resJobType2;
    }

    public int getResJobType3() {
        return mResJobType3;
    }

    public void setResJobType3(int resJobType3) {
        this.mResJobType3 = resJobType3;
    }

    public int getResHukou() {
        return mResHukou;
    }

    public void setResHukou(int resHukou) {
        this.mResHukou = resHukou;
    }

    public int getResSex() {
        return mResSex;
    }

    public void setResSex(int resSex) {
        this.mResSex = resSex;
    }

    public String getSalaryStr() {
        return mSalaryStr;
    }

    public void setSalaryStr(String salaryStr) {
        this.mSalaryStr = salaryStr;
    }

    public int getInterviewCommentId() {
        return mInterviewCommentId;
    }

    public void setInterviewCommentId(int interviewCommentId) {
        mInterviewCommentId = interviewCommentId;
    }

    /**
     * The getter is named getIsInterview rather than isInterview; Gson reads fields, not getter
     * names, so renaming it does not change parsing.
     */
    public boolean getIsInterview() {
        return mIsInterview;
    }

    public void setIsInterview(boolean isInterview) {
        mIsInterview = isInterview;
    }


    public boolean isOpenCompetePrice() {
        return mIsOpenCompetePrice;
    }

    public void setIsOpenCompetePrice(boolean isOpenCompetePrice) {
        mIsOpenCompetePrice = isOpenCompetePrice;
    }

    /**
     * Returns the picture value as parsed, or null when the key is absent.
     */
    public String getRes_Pic_Show() {
        return Res_Pic_Show;
    }

    public boolean isHasReply() {
        return mHasReply;
    }

    public void setHasReply(boolean hasReply) {
        mHasReply = hasReply;
    }

    public String getReply() {
        return mReply;
    }

    public void setReply(String reply) {
        mReply = reply;
    }

    public String getStatusContent() {
        return mStatusContent;
    }

    public void setStatusContent(String statusContent) {
        mStatusContent = statusContent;
    }

    public String getJwContactPhone() {
        return mJwContactPhone;
    }

    public String getContactPhone() {
        return mContactPhone;
    }
}
