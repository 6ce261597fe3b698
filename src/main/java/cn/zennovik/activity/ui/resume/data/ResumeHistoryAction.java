/*
 * Holds ready-made history messages for a resume, decoded by Gson from the keys named in
 * @SerializedName, plus one numeric remark count. Nothing here parses the message text. ViewResMsg
 * has a getter but no setter, though it is public and can be assigned directly.
 */
package cn.zennovik.activity.ui.resume.data;

import com.google.gson.annotations.SerializedName;

public class ResumeHistoryAction {


    /**
     * ViewResMsg : 简历查看时间: 2018-04-26 15:22:52 剩余查看天数: 30天
     * RemarkMsg : 发出时间: 2018-04-26 15:37:09 , 来源于: 邀请投递
     * EntRemarkCount : 1
     * ViewMsg : 2次简历被查看
     * InviteMsg : 已被 10230 请投递请求
     */

    @SerializedName("ViewResMsg")
    public String ViewResMsg;
    @SerializedName("RemarkMsg")
    public String remarkMsg;
    /**
     * A primitive int, so a missing EntRemarkCount key reads 0, while the message strings stay
     * null instead.
     */
    @SerializedName("EntRemarkCount")
    public int entRemarkCount;
    @SerializedName("ViewMsg")
    public String viewMsg;
    @SerializedName("InviteMsg")
    public String inviteMsg;

    public String getViewResMsg() {
        return ViewResMsg;
    }

    public String getRemarkMsg() {
        return remarkMsg;
    }

    public void setRemarkMsg(String remarkMsg) {
        this.remarkMsg = remarkMsg;
    }

    public int getEntRemarkCount() {
        return entRemarkCount;
    }

    public void setEntRemarkCount(int entRemarkCount) {
        this.entRemarkCount = entRemarkCount;
    }

    public String getViewMsg() {
        return viewMsg;
    }

    public void setViewMsg(String viewMsg) {
        this.viewMsg = viewMsg;
    }

    public String getInviteMsg() {
        return inviteMsg;
    }

    public void setInviteMsg(String inviteMsg) {
        this.inviteMsg = inviteMsg;
    }
}
