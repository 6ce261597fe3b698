/*
 * Holds one task as Gson reads it, plus two sets of constants: the three status codes the list
 * adapter branches on, and task ids that code can compare against getTaskId. TotalNum and
 * FinishNum drive the step strip shown for cumulative tasks. The adapter changes TaskStatus in
 * place when a task is completed, so the same object is shared between the list data and the
 * views.
 */
package cn.zennovik.activity.ui.mission.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class MissionData {
    /**
     * Status codes stored in TaskStatus. MissionAdapter colors the button by them and writes 2
     * directly when a task is completed, so the numeric values must stay as they are.
     */
    public static final int MISSION_PENDING = 0;//待完成
    public static final int MISSION_REWARD = 1;//完成但没领取
    public static final int MISSION_FINISH = 2;//完成

    /**
     * TaskId : 3
     * TaskName : 更新2张（个人作品）
     * TaskDesc : 作品中能体现自己的能力、学习方向，也能增强面试官对你的信任感
     * TaskType : 0
     * TaskEnum : 10
     * BtnText : 去完成
     * Integral : 5
     * TaskStatus : 0
     */

    public static final int ID_ENT_LOGO = 1;// 企业主页头像设置
    public static final int ID_ENT_LICENSE = 2;// 企业资料完善，营业执照授权证书
    public static final int ID_ENT_BASE_INFO = 3;// 企业资料完善，企业基本资料
    public static final int ID_ENT_INDUSTRY = 4;// 企业资料完善，企业行业选择
    public static final int ID_ENT_WALE_FARE = 5;// 企业资料完善，企业福利选择
    public static final int ID_ENT_CONTACT = 6;// 企业资料完善，企业联系方式
    public static final int ID_ENT_INTRODUCE = 7;// 企业资料完善，企业介绍
    public static final int ID_ENT_POST_JOB = 8;// 发布1个新的职位
    public static final int ID_ENT_SEARCHER = 9;//搜索和联系求职者
    public static final int ID_ENT_WEIXIN = 10;//绑定微信
    /**
     * Used as the match key by MissionAdapter.completeAndGetScore, so two tasks with the same id
     * in one list would let only the first be completed there.
     */
    @SerializedName("TaskId")
    private int mTaskId;
    @SerializedName("TaskName")
    private String mTaskName;
    @SerializedName("TaskDesc")
    private String mTaskDesc;
    @SerializedName("TaskDesc2")
    private String mTaskDesc2;
    @SerializedName("TaskType")
    private int mTaskType;
    @SerializedName("TaskEnum")
    private int mTaskEnum;
    @SerializedName("BtnText")
    private String mBtnText;
    /**
     * Points the task awards. completeAndGetScore returns this value unchanged.
     */
    @SerializedName("Integral")
    private int mIntegral;
    @SerializedName("TaskStatus")
    private int mTaskStatus;

    @SerializedName("Icon")
    private String mIcon;
    /**
     * Number of steps in the task. Only a value above 1 makes the adapter draw a segment per step.
     */
    @SerializedName("TotalNum")
    private int mTotalNum;//累积型的任务总数
    @SerializedName("FinishNum")
    private int mFinishNum;//已经完成多少

    /**
     * Further task ids. They are not in numeric order with the block above, and 1 to 10 and 22 to
     * 26 do not overlap.
     */
    public static final int ID_ENT_POST_JOB1 = 25;//生产新职位之后的奖励
    public static final int ID_ENT_REFRESH = 24;//刷新已有职位额任务ID
    public static final int ID_ENT_IM_NEW_CHAT = 23;//发起一个新的聊天沟通任务ID
    public static final int ID_ENT_IM_REPLY = 22;//回复一个聊天消息的任务ID
    public static final int ID_ENT_SHARE_RESUME = 26;//分享简历的ID


    public String getIcon() {
        return mIcon;
    }

    public void setIcon(String icon) {
        this.mIcon = icon;
    }

    public int getTaskId() {
        return mTaskId;
    }

    public void setTaskId(int taskId) {
        this.mTaskId = taskId;
    }

    public String getTaskName() {
        return mTaskName;
    }

    public void setTaskName(String taskName) {
        this.mTaskName = taskName;
    }

    public String getTaskDesc() {
        return mTaskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.mTaskDesc = taskDesc;
    }

    public String getTaskDesc2() {
        return mTaskDesc2;
    }

    public void setTaskDesc2(String taskDesc2) {
        this.mTaskDesc2 = taskDesc2;
    }

    /**
     * Falls back to "去完成" when the server sends null or an empty string, so the pending button
     * always has a label.
     */
    public String getBtnText() {
        return TextUtils.isEmpty(mBtnText) ? "去完成" : mBtnText;
    }

    public void setBtnText(String btnText) {
        this.mBtnText = btnText;
    }

    public int getTaskEnum() {
        return mTaskEnum;
    }

    public void setTaskEnum(int taskEnum) {
        this.mTaskEnum = taskEnum;
    }

    public int getTaskType() {
        return mTaskType;
    }

    public void setTaskType(int taskType) {
        this.mTaskType = taskType;
    }

    /**
     * Expected to be one of 0, 1 or 2. It is 0 by default when the key is missing, which the
     * adapter treats as pending.
     */
    public int getTaskStatus() {
        return mTaskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.mTaskStatus = taskStatus;
    }

    public int getIntegral() {
        return mIntegral;
    }

    public void setIntegral(int integral) {
        this.mIntegral = integral;
    }

    public int getTotalNum() {
        return mTotalNum;
    }

    public void setTotalNum(int totalNum) {
        this.mTotalNum = totalNum;
    }

    public int getFinishNum() {
        return mFinishNum;
    }

    public void setFinishNum(int finishNum) {
        this.mFinishNum = finishNum;
    }
}
