/*
 * Holds one verification record that Gson fills from the JSON key in each field's SerializedName
 * annotation; the adapter reads PicType and Status to choose which row block and status label to
 * show.
 */
package cn.zennovik.activity.ui.uploadBusiness;

import cn.stzp.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

/**
 * 业务bean
 */
public class BusinessBean extends BaseBean {

    @SerializedName("ImgUrl")
    public String mImgUrl;

    @SerializedName("EntName")
    public String mEntName;

    @SerializedName("LicenseNumber")
    public String mLicenseNumber;

    /**
     * The adapter compares this with 1: 1 selects the business-licence row, and any other value
     * selects the person-in-charge row.
     */
    @SerializedName("PicType")
    public int mPicType;

    @SerializedName("NoPassReason")
    public String mNoPassReason;

    /**
     * In the adapter, 2 shows the filled-in details, 0 hides the status badge, and 1 and 3 show
     * the review labels.
     */
    @SerializedName("Status")
    public int mStatus;

    public String getImgUrl() {
        return mImgUrl;
    }


    public void setEntName(String entName) {
        mEntName = entName;
    }

    public String getEntName() {
        return mEntName;
    }

    public void setLicenseNumber(String licenseNumber) {
        mLicenseNumber = licenseNumber;
    }

    public String getLicenseNumber() {
        return mLicenseNumber;
    }

    public int getPicType() {
        return mPicType;
    }

    public void setNoPassReason(String noPassReason) {
        mNoPassReason = noPassReason;
    }

    public String getNoPassReason() {
        return mNoPassReason;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }
}
