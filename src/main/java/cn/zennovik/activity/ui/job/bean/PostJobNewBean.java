/*
 * Gson-mapped holder for the defaults used when posting a new job. It carries contact details, the
 * hide-address flag, the publishing way, the job order, welfare text and a ShowTips string, each
 * exposed through a plain getter and setter. PostJobDetailBean.setNewData reads every value except
 * ShowTips. No field has an initializer, so a missing key leaves strings null, the int 0 and the
 * boolean false, and these values are copied on as they are.
 */
package cn.zennovik.activity.ui.job.bean;

import com.google.gson.annotations.SerializedName;

public class PostJobNewBean {


    //联系人电话
    @SerializedName("Ent_Contact_Phone")
    private String mEntContactPhone;
    //联系人姓名
    @SerializedName("Ent_Contact_People")
    private String mEntContactPeople;
    //传真号码
    @SerializedName("Ent_Contact_Fax")
    private String mEntContactFax;
    //邮箱
    @SerializedName("Ent_Contact_Email")
    private String mEntContactEmail;
    //通讯地址
    @SerializedName("Ent_Contact_Address")
    private String mEntContactAddress;

    /**
     * Defaults to false when the key is absent, unlike the true default in PostJobDetailBean.
     * Because setNewData copies it, a missing key turns address hiding off.
     */
    @SerializedName("HideAddressWhenPublishJob")
    private boolean mHideAddressWhenPublishJob;

    //发布方式
    @SerializedName("BUSWAY")
    private String mBUSWAY;

    //Job_Order
    @SerializedName("Job_Order")
    private int mJobOrder;

    //福利
    @SerializedName("Ent_Medals")
    private String mEntMedals;

    /**
     * setNewData does not read this value, so it is only available through getShowTips.
     */
    @SerializedName("ShowTips")
    private String mShowTips;


    public String getEntContactPhone() {
        return mEntContactPhone;
    }

    public void setEntContactPhone(String entContactPhone) {
        mEntContactPhone = entContactPhone;
    }

    public String getEntContactPeople() {
        return mEntContactPeople;
    }

    public void setEntContactPeople(String entContactPeople) {
        mEntContactPeople = entContactPeople;
    }

    public String getEntContactFax() {
        return mEntContactFax;
    }

    public void setEntContactFax(String entContactFax) {
        mEntContactFax = entContactFax;
    }

    public String getEntContactEmail() {
        return mEntContactEmail;
    }

    public void setEntContactEmail(String entContactEmail) {
        mEntContactEmail = entContactEmail;
    }

    public String getEntContactAddress() {
        return mEntContactAddress;
    }

    public void setEntContactAddress(String entContactAddress) {
        mEntContactAddress = entContactAddress;
    }

    public boolean isHideAddressWhenPublishJob() {
        return mHideAddressWhenPublishJob;
    }

    public void setHideAddressWhenPublishJob(boolean hideAddressWhenPublishJob) {
        mHideAddressWhenPublishJob = hideAddressWhenPublishJob;
    }

    public String getBUSWAY() {
        return mBUSWAY;
    }

    public void setBUSWAY(String BUSWAY) {
        mBUSWAY = BUSWAY;
    }

    /**
     * Returns 0 when Job_Order was missing, and that 0 replaces the default of 10 in
     * PostJobDetailBean.setNewData.
     */
    public int getJobOrder() {
        return mJobOrder;
    }

    public void setJobOrder(int jobOrder) {
        mJobOrder = jobOrder;
    }

    public String getEntMedals() {
        return mEntMedals;
    }

    public void setEntMedals(String entMedals) {
        mEntMedals = entMedals;
    }

    public String getShowTips() {
        return mShowTips;
    }

    public void setShowTips(String showTips) {
        mShowTips = showTips;
    }


}
