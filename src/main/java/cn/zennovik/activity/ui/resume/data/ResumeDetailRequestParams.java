/*
 * Holds plain parameters for a resume detail request: a viewpager-mode flag, a Type, jwSn and
 * resSn strings, a keyword, job details and an applyId. Each value has a getter and a setter.
 */
package cn.zennovik.activity.ui.resume.data;

import cn.stzp.framework.base.BaseBean;

public class ResumeDetailRequestParams extends BaseBean {

    boolean isViewpagerMode = false;
    /**
     * Defaults to INVITATION, so a caller that never calls setType gets that mode.
     */
    Type type = Type.INVITATION;
    String jwSn = "";
    String resSn = "";
    String keyWord = "";
    /**
     * Unlike the empty-string fields above, these three start as null, and applyId starts as 0, so
     * check them before using them as strings.
     */
    String jwName;
    String jobSn;
    String jobName;
    int applyId;

    public void setViewpagerMode(boolean isViewpagerMode) {
        this.isViewpagerMode = isViewpagerMode;
    }

    public boolean isViewpagerMode() {
        return isViewpagerMode;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getJwSn() {
        return jwSn;
    }

    public void setJwSn(String jwSn) {
        this.jwSn = jwSn;
    }

    public String getResSn() {
        return resSn;
    }

    public void setResSn(String resSn) {
        this.resSn = resSn;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getJwName() {
        return jwName;
    }

    public void setJwName(String jwName) {
        this.jwName = jwName;
    }

    public String getJobSn() {
        return jobSn;
    }

    public void setJobSn(String jobSn) {
        this.jobSn = jobSn;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public enum Type {
        INTERVIEW,  // 面试通知
        INVITATION, // 投递通知 - 默认
        RESUME_REMARK // 职位备注
    }


    public int getApplyId() {
        return applyId;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }
}
