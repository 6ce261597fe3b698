/*
 * Holds a job name and id, a position and an int category id, all plain fields with getters and
 * setters. None is annotated, so with Gson's default naming the keys would be mJobName, mJobSN,
 * postion and mJobCategory.
 */
package cn.zennovik.activity.ui.attracttalent.bean;

import cn.stzp.framework.base.BaseBean;

/**
 * 功能作用：岗位title数据
 */

public class JobTitleBean extends BaseBean {

    private String mJobName;
    private String mJobSN;

    public String getJobName() {
        return mJobName;
    }

    public void setJobName(String JobName) {
        this.mJobName = JobName;
    }

    public String getJobSN() {
        return mJobSN;
    }

    public void setJobSN(String JobSN) {
        this.mJobSN = JobSN;
    }


    private int postion;

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    private int mJobCategory; //序列Id

    public int getJobCategory() {
        return mJobCategory;
    }

    public void setJobCategory(int mJobCategory) {
        this.mJobCategory = mJobCategory;
    }
}
