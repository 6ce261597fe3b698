/*
 * Collects the fields of an ad submission, each set through a plain setter with no validation.
 * Only mPortType carries @SerializedName. With Gson's default naming, each other field is written
 * under its own name, for example Title and CityCode. StartTime and EndTime start as empty
 * strings, so with Gson's default settings an unset time is still sent as "", while an unset
 * String field that is null is left out of the output.
 */
package cn.zennovik.activity.ui.attracttalent.bean;

import cn.stzp.framework.base.BaseBean;
import com.google.gson.annotations.SerializedName;

/**
 * 功能作用：广告信息提交参数
 */

public class AttractTalentAddParams extends BaseBean {
    /**
     * Sex and the other int fields cannot be left unset. An untouched int is written as 0, which
     * looks the same as a deliberately chosen 0.
     */
    private int Sex;                                                        //面向性别
    private String Title;                                                   //标题
    /**
     * CityCode is a String here while AttractTalent reads the CityCode key as an int.
     */
    private String CityCode;                                                //城市
    private String SiteCode;                                                //期望地点
    /**
     * ShowType is an int here, while AttractTalent holds the same key as a String.
     */
    private int ShowType;                                                   //广告类型
    /**
     * JobCategory is a String here but an int in AttractTalent and JobTitleBean, so a category id
     * taken from either needs converting, for example 12 to "12".
     */
    private String JobCategory;                                             //岗位序列id
    private String JobCategoryName;                                         //岗位序列名称
    private String JobSn;                                                   //岗位id
    private String Slogan;                                                  //广告语
    /**
     * Passing null to setStartTime or setEndTime replaces the empty default. After that, Gson's
     * default settings drop the key from the output instead of sending "".
     */
    private String StartTime="";                              //岗位投放开始时间
    private String EndTime="";                                //岗位投放结束时间
    private int ConsumeType;                                                //扣费方式
    private int PayType;                                                    //当前支付方式
    private String PicUrl;                                                  //广告主图
    private String AppPicUrl;                                               //广告图标
    private int PayCount;                                                   //包天流量
    /**
     * Without this annotation the key would be mPortType. The annotation keeps it as PortType,
     * matching the unprefixed names the other fields serialize under.
     */
    @SerializedName("PortType")
    private int mPortType;                                                  //端口

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public String getSiteCode() {
        return SiteCode;
    }

    public void setSiteCode(String siteCode) {
        SiteCode = siteCode;
    }

    public int getShowType() {
        return ShowType;
    }

    public void setShowType(int showType) {
        ShowType = showType;
    }

    public String getSlogan() {
        return Slogan;
    }

    public void setSlogan(String slogan) {
        Slogan = slogan;
    }

    public String getJobCategory() {
        return JobCategory;
    }

    public void setJobCategory(String jobCategory) {
        JobCategory = jobCategory;
    }

    public String getJobCategoryName() {
        return JobCategoryName;
    }

    public void setJobCategoryName(String jobCategoryName) {
        JobCategoryName = jobCategoryName;
    }

    public String getJobSn() {
        return JobSn;
    }

    public void setJobSn(String jobSn) {
        JobSn = jobSn;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public int getConsumeType() {
        return ConsumeType;
    }

    public void setConsumeType(int consumeType) {
        ConsumeType = consumeType;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String picUrl) {
        PicUrl = picUrl;
    }

    public String getAppPicUrl() {
        return AppPicUrl;
    }

    public void setAppPicUrl(String appPicUrl) {
        AppPicUrl = appPicUrl;
    }

    public int getPayCount() {
        return PayCount;
    }

    public void setPayCount(int payCount) {
        PayCount = payCount;
    }

    public int getPortType() {
        return mPortType;
    }

    public void setPortType(int mPortType) {
        this.mPortType = mPortType;
    }
}
