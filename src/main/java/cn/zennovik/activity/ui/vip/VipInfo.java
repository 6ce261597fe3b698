/*
 * Holds the Gson-mapped response of the member-right request. Info carries the membership flags
 * and an expiry string. RightList holds one entry per right; the ability and utils adapters render
 * these as list rows. Fields whose JSON keys are absent stay at Java defaults: null for objects
 * and false for booleans.
 */
package cn.zennovik.activity.ui.vip;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 实体
 */

public class VipInfo {

    @SerializedName("Info")
    private InfoBean Info;
    /**
     * The view model treats a null or empty RightList as an empty result and does not publish this
     * object in that case.
     */
    @SerializedName("RightList")
    private List<RightListBean> RightList;

    public InfoBean getInfo() {
        return Info;
    }

    public void setInfo(InfoBean Info) {
        this.Info = Info;
    }

    public List<RightListBean> getRightList() {
        return RightList;
    }

    public void setRightList(List<RightListBean> RightList) {
        this.RightList = RightList;
    }

    /**
     * Membership status block: two boolean flags read from IsZPMember and IsZPMemberVIP, plus
     * ZPVIPExpire, which is kept as a raw string and never parsed here.
     */
    public static class InfoBean {

        @SerializedName("IsZPMember")
        private boolean IsZPMember;
        @SerializedName("IsZPMemberVIP")
        private boolean IsZPMemberVIP;
        @SerializedName("ZPVIPExpire")
        private String ZPVIPExpire;

        public boolean isIsZPMember() {
            return IsZPMember;
        }

        public void setIsZPMember(boolean IsZPMember) {
            this.IsZPMember = IsZPMember;
        }

        public boolean isIsZPMemberVIP() {
            return IsZPMemberVIP;
        }

        public void setIsZPMemberVIP(boolean IsZPMemberVIP) {
            this.IsZPMemberVIP = IsZPMemberVIP;
        }

        public String getZPVIPExpire() {
            return ZPVIPExpire;
        }

        public void setZPVIPExpire(String ZPVIPExpire) {
            this.ZPVIPExpire = ZPVIPExpire;
        }
    }

    /**
     * One right as shown in a list row. IconUrl is loaded into the image, Category is the title,
     * and Category is also the key passed to the use-history screen. RestInfo and Desc are display
     * text.
     */
    public static class RightListBean {
        @SerializedName("IconUrl")
        private String IconUrl;
        @SerializedName("Category")
        private String Category;
        @SerializedName("RestInfo")
        private String RestInfo;
        @SerializedName("Desc")
        private String Desc;
        /**
         * Controls whether the utils adapter shows the jump-to-record view for this row; it
         * defaults to false when the key is missing.
         */
        @SerializedName("ShowRecord")
        private boolean ShowRecord;

        public String getIconUrl() {
            return IconUrl;
        }

        public void setIconUrl(String IconUrl) {
            this.IconUrl = IconUrl;
        }

        public String getCategory() {
            return Category;
        }

        public void setCategory(String Category) {
            this.Category = Category;
        }

        public String getRestInfo() {
            return RestInfo;
        }

        public void setRestInfo(String RestInfo) {
            this.RestInfo = RestInfo;
        }

        public String getDesc() {
            return Desc;
        }

        public void setDesc(String Desc) {
            this.Desc = Desc;
        }

        public boolean isShowRecord() {
            return ShowRecord;
        }

        public void setShowRecord(boolean showRecord) {
            ShowRecord = showRecord;
        }
    }
}
