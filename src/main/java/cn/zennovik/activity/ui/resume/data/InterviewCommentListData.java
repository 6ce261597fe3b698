/*
 * Carries one row of an interview-comment list. It has the same candidate, job, time and bidding
 * fields as InterviewCommentDataBean, but the tags are collapsed into a single string and there
 * are no selected-tag fields. It extends BaseInterviewCommentListData and adds only plain getters
 * and setters, so it stores values without checking or deriving them.
 */
package cn.zennovik.activity.ui.resume.data;

/**
 * 企业点评
 */

public class InterviewCommentListData extends BaseInterviewCommentListData{

    /**
     * JobInterviewId : 0
     * EntSn : 0
     * JwSn : 0
     * AddTime : Date
     * AddTimeString : string
     * JwName : string
     * JobName : string
     * IV_Date : Date
     * JwPic : string
     * JwSex : 0
     * Tags : string
     * Extra : string
     * InterviewCommentId : 0
     * IsInterview : true
     * OpenCompetePrice : true
     * CompetePrice : 0
     */

    private int JobInterviewId;
    private int EntSn;
    private int JwSn;
    private String AddTime;
    private String AddTimeString;
    private String JwName;
    private String JobName;
    private String IV_Date;
    private String JwPic;
    private int JwSex;
    /**
     * Tags is a single String here, not an array as in InterviewCommentDataBean, so moving tags
     * between the two types means splitting or joining them.
     */
    private String Tags;
    private String Extra;
    /**
     * InterviewCommentId and IsInterview come together in each row; nothing here checks that a
     * nonzero id goes with a true flag.
     */
    private int InterviewCommentId;
    private boolean IsInterview;
    private boolean OpenCompetePrice;
    private double CompetePrice;

    /**
     * These accessors sit ahead of the rest but work the same way: the string is stored and
     * returned unchanged, null included.
     */
    public String getTags() {
        return Tags;
    }

    public void setTags(String tags) {
        Tags = tags;
    }

    public int getJobInterviewId() {
        return JobInterviewId;
    }

    public void setJobInterviewId(int JobInterviewId) {
        this.JobInterviewId = JobInterviewId;
    }

    public int getEntSn() {
        return EntSn;
    }

    public void setEntSn(int EntSn) {
        this.EntSn = EntSn;
    }

    public int getJwSn() {
        return JwSn;
    }

    public void setJwSn(int JwSn) {
        this.JwSn = JwSn;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String AddTime) {
        this.AddTime = AddTime;
    }

    public String getAddTimeString() {
        return AddTimeString;
    }

    public void setAddTimeString(String AddTimeString) {
        this.AddTimeString = AddTimeString;
    }

    public String getJwName() {
        return JwName;
    }

    public void setJwName(String JwName) {
        this.JwName = JwName;
    }

    public String getJobName() {
        return JobName;
    }

    public void setJobName(String JobName) {
        this.JobName = JobName;
    }

    public String getIV_Date() {
        return IV_Date;
    }

    public void setIV_Date(String IV_Date) {
        this.IV_Date = IV_Date;
    }

    public String getJwPic() {
        return JwPic;
    }

    public void setJwPic(String JwPic) {
        this.JwPic = JwPic;
    }

    public int getJwSex() {
        return JwSex;
    }

    public void setJwSex(int JwSex) {
        this.JwSex = JwSex;
    }

    public String getExtra() {
        return Extra;
    }

    public void setExtra(String Extra) {
        this.Extra = Extra;
    }

    public int getInterviewCommentId() {
        return InterviewCommentId;
    }

    public void setInterviewCommentId(int InterviewCommentId) {
        this.InterviewCommentId = InterviewCommentId;
    }

    public boolean isInterview() {
        return IsInterview;
    }

    public void setInterview(boolean interview) {
        IsInterview = interview;
    }

    public boolean isOpenCompetePrice() {
        return OpenCompetePrice;
    }

    public void setOpenCompetePrice(boolean openCompetePrice) {
        OpenCompetePrice = openCompetePrice;
    }

    public double getCompetePrice() {
        return CompetePrice;
    }

    public void setCompetePrice(double competePrice) {
        CompetePrice = competePrice;
    }
}
