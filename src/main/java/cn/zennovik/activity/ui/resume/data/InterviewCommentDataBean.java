/*
 * Holds one interview comment as the employer sees it: the candidate and job it concerns, the tags
 * on offer and the tags chosen, a free-text remark, whether a comment already exists, and the
 * bidding settings. All state sits in plain mutable fields with one getter and setter each. No
 * method checks or derives anything, so whoever fills the object must keep the tag fields in step
 * with each other, and the comment id in step with the existing-comment flag.
 */
package cn.zennovik.activity.ui.resume.data;

import cn.stzp.framework.base.BaseBean;

/**
 * 企业点评
 */

public class InterviewCommentDataBean extends BaseBean {
    /**
     * JobInterviewId : 0  职位面试邀请ID
     * EntSn : 0          企业SN
     * JwSn : 0           简历SN
     * AddTime : Date     有记录的时间
     * AddTimeString : string
     * JwName : string  姓名
     * JobName : string  面试职位
     * IV_Date : Date    面试时间
     * JwPic : string    ''  照片
     * JwSex : 0         认证用户性别 0中 1男 2女 3保密
     * Tags : [string]   待选的标签数据
     * TagStr : string   已选的标签字符串，使用英文：逗号分割
     * SelectTags : [string] 已选的标签数据
     * Extra : string    其他备注
     * InterviewCommentId : 0   面试点评结果ID，0表示没有若有结果则编辑否则为添加
     * IsInterview : true  当前企业是否有点评过
     * OpenCompetePrice : true 是否开启竞价
     * CompetePrice : 0        竞价价格
     */

    private int JobInterviewId;
    private int EntSn;
    private int JwSn;
    /**
     * AddTime and IV_Date are held as String even though the key list marks them as Date, so no
     * parsing or time-zone handling happens here and callers must parse or format them themselves.
     */
    private String AddTime;
    private String AddTimeString;
    private String JwName;
    private String JobName;
    private String IV_Date;
    private String JwPic;
    private int JwSex;
    /**
     * Tags holds the choices offered and SelectTags the chosen ones. Nothing here keeps SelectTags
     * and TagStr consistent, so a change to the selection has to update both.
     */
    private String[] Tags;
    private String TagStr;
    private String[] SelectTags;
    private String Extra;
    private int InterviewCommentId;
    private boolean IsInterview;
    private boolean OpenCompetePrice;
    /**
     * CompetePrice is a double, so a price of 0 in the response reads as 0.0 and fractional prices
     * are kept.
     */
    private double CompetePrice;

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

    /**
     * Returns the stored array itself, not a copy, so changes a caller makes to its elements show
     * up in this bean; getSelectTags behaves the same way.
     */
    public String[] getTags() {
        return Tags;
    }

    public void setTags(String[] Tags) {
        this.Tags = Tags;
    }

    public String getTagStr() {
        return TagStr;
    }

    public void setTagStr(String TagStr) {
        this.TagStr = TagStr;
    }

    public String[] getSelectTags() {
        return SelectTags;
    }

    public void setSelectTags(String[] SelectTags) {
        this.SelectTags = SelectTags;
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

    /**
     * The boolean accessors drop the Is prefix, so the bean property is named interview while the
     * field is IsInterview; code that looks up properties by name must use the accessor form.
     */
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
