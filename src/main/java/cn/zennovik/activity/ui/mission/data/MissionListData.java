/*
 * Holds the task list response as two lists read by Gson: NewTask under "NewTask" and DayTask
 * under "DayTask". Each list holds MissionData items that the task adapter can show, and callers
 * read them through the getters.
 */
package cn.zennovik.activity.ui.mission.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The samples show both arrays with the same item shape. Only TaskStatus and text differ between
 * the entries, so one item type serves both groups.
 */
public class MissionListData {

    /**
     * NewTask : [{"TaskId":1,"TaskName":"上传1张营业执照或个人头像","TaskDesc":"","TaskDesc2":"","TaskType":1,"TaskEnum":10,"TaskStatus":1,"Integral":5,"BtnText":"去完成","Icon":"xxx","TotalNum":1,"FinishNum":0},{"TaskId":2,"TaskName":"完善2个项目经验","TaskDesc":"","TaskDesc2":"","TaskType":0,"TaskEnum":10,"TaskStatus":1,"Integral":5,"BtnText":"去完成","Icon":"xxx","TotalNum":1,"FinishNum":0},{"TaskId":3,"TaskName":"更新2张（个人作品）","TaskDesc":"作品中能体现自己的能力、学习方向，也能增强面试官对你的信任感","TaskDesc2":"","TaskType":0,"TaskEnum":10,"TaskStatus":1,"Integral":5,"BtnText":"去完成","Icon":"xxx","TotalNum":1,"FinishNum":0},{"TaskId":4,"TaskName":"激活蛙激活蛙","TaskDesc":"","TaskDesc2":"","TaskType":0,"TaskEnum":10,"TaskStatus":1,"Integral":5,"BtnText":"去完成","Icon":"xxx","TotalNum":1,"FinishNum":0}]
     * DayTask : [{"TaskId":5,"TaskName":"今日签到","TaskDesc":"","TaskDesc2":"","TaskType":0,"TaskEnum":0,"TaskStatus":1,"Integral":5,"BtnText":"去完成","Icon":"xxx","TotalNum":1,"FinishNum":0},{"TaskId":6,"TaskName":"投递3个求职意向","TaskDesc":"","TaskDesc2":"","TaskType":0,"TaskEnum":0,"TaskStatus":2,"Integral":5,"BtnText":"去完成","Icon":"xxx","TotalNum":1,"FinishNum":0},{"TaskId":7,"TaskName":"完成3次模拟面试","TaskDesc":"能提升面试结果通知的回复率，可联系面试官提升录取率","TaskDesc2":"","TaskType":0,"TaskEnum":0,"TaskStatus":1,"Integral":5,"BtnText":"去完成","Icon":"xxx","TotalNum":1,"FinishNum":0},{"TaskId":8,"TaskName":"分享心得30次","TaskDesc":"","TaskDesc2":"","TaskType":0,"TaskEnum":0,"TaskStatus":0,"Integral":5,"BtnText":"去完成","Icon":"xxx","TotalNum":1,"FinishNum":0}]
     */

    @SerializedName("NewTask")
    private List<MissionData> mNewTask;
    /**
     * Read from "DayTask" into a separate list from NewTask. Completing a task through the adapter
     * changes only the list instance that the adapter holds.
     */
    @SerializedName("DayTask")
    private List<MissionData> mDayTask;

    /**
     * Returns the parsed list itself. It may be null when the key is absent from the response.
     */
    public List<MissionData> getNewTask() {
        return mNewTask;
    }

    public void setNewTask(List<MissionData> newTask) {
        this.mNewTask = newTask;
    }

    /**
     * Returns the parsed list itself. It is null if "DayTask" is missing, so callers should check
     * before binding.
     */
    public List<MissionData> getDayTask() {
        return mDayTask;
    }

    public void setDayTask(List<MissionData> dayTask) {
        this.mDayTask = dayTask;
    }
}
