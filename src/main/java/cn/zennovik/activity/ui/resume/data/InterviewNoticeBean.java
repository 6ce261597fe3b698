/*
 * Reports the result of sending interview invitations in bulk: a success count, plus for each
 * failed invite the candidate name, job name and the server's error text. Fields are public and
 * filled through their @SerializedName keys.
 */
package cn.zennovik.activity.ui.resume.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InterviewNoticeBean{

    /**
     * SuccessNum : 111107766
     * TheFailInterview : [{"Jw_Name":"...","JobName":"岗位名称","ErrorMessage":"不允许重复邀请面试"}]
     */

    @SerializedName("SuccessNum")
    public int mSuccessNum;
    @SerializedName("TheFailInterview")
    public List<TheFailInterviewBean> mTheFailInterview;

    public static class TheFailInterviewBean {
        /**
         * Jw_Name : 姓名
         * JobName : 岗位名称
         * ErrorMessage : 不允许重复邀请面试
         */

        @SerializedName("Jw_Name")
        public String mJwName;
        @SerializedName("JobName")
        public String mJobName;
        @SerializedName("ErrorMessage")
        public String mErrorMessage;
    }

    /**
     * Returns the list itself; Gson leaves the field null when the key is absent, so callers must
     * check before iterating.
     */
    public List<TheFailInterviewBean> getTheFailInterview() {
        return mTheFailInterview;
    }
}
