/*
 * Models a Gson-read list of authorised devices. The outer class holds the device records, a
 * count, added and deleted totals, and two loosely typed extra fields. Each Serializable DatasBean
 * describes one device. Accessors pass values through unchanged, except that a record's id is
 * returned as text and its remark becomes "" when AppTextHelper.isEmpty reports it empty.
 */
package cn.zennovik.activity.data.bean;

import cn.stzp.framework.utils.AppTextHelper;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 设备授权Bean
 */

public class DeviceAuth {

    @SerializedName("Datas")
    private List<DatasBean> mDatas;
    /**
     * The JSON key here is literally mCount, unlike the other keys, so a payload that sends Count
     * leaves this at 0.
     */
    @SerializedName("mCount")
    private int mCount;
    @SerializedName("AddNum")
    private int mAddNum;
    @SerializedName("DeleNum")
    private int mDeleNum;
    /**
     * Typed Object, so Gson fills it with its generic maps, lists, strings or numbers rather than
     * a specific class; the same applies to Info.
     */
    @SerializedName("AdditionData")
    private Object mAdditionData;
    @SerializedName("Info")
    private Object mInfo;

    public int getCount() {
        return mCount;
    }

    public void setCount(int mCount) {
        this.mCount = mCount;
    }

    public int getAddNum() {
        return mAddNum;
    }

    public void setAddNum(int mAddNum) {
        this.mAddNum = mAddNum;
    }

    public int getDeleNum() {
        return mDeleNum;
    }

    public void setDeleNum(int mDeleNum) {
        this.mDeleNum = mDeleNum;
    }

    public Object getAdditionData() {
        return mAdditionData;
    }

    public void setAdditionData(Object mAdditionData) {
        this.mAdditionData = mAdditionData;
    }

    public Object getInfo() {
        return mInfo;
    }

    public void setInfo(Object mInfo) {
        this.mInfo = mInfo;
    }

    public List<DatasBean> getDatas() {
        return mDatas;
    }

    public void setDatas(List<DatasBean> mDatas) {
        this.mDatas = mDatas;
    }

    /**
     * Serializable on its own, so a single device record can be passed around even though the
     * outer DeviceAuth is not.
     */
    public static class DatasBean implements Serializable {

        @SerializedName("Id")
        private int mId;
        @SerializedName("Sn")
        private int mSn;
        @SerializedName("UserType")
        private int mUserType;
        @SerializedName("Mobile")
        private String mMobile;
        @SerializedName("DeviceCode")
        private String mDeviceCode;
        @SerializedName("DeviceName")
        private String mDeviceName;
        @SerializedName("DeviceNameParsed")
        private String mDeviceNameParsed;
        /**
         * An int as sent; this class maps no device type values.
         */
        @SerializedName("DeviceType")
        private int mDeviceType;
        @SerializedName("Remark")
        private String mRemark;
        /**
         * An int flag rather than a boolean; its values are not interpreted here.
         */
        @SerializedName("IsDel")
        private int mIsDel;
        @SerializedName("CreateDate")
        private String mCreateDate;
        /**
         * A second, separate string kept beside CreateDate; neither is parsed here.
         */
        @SerializedName("CreateDateStr")
        private String mCreateDateStr;

        /**
         * Converts the stored int to text, e.g. 42 becomes "42", and a record with no Id key gives
         * "0". The setter still takes an int.
         */
        public String getId() {
            return String.valueOf(mId);
        }

        public void setId(int mId) {
            this.mId = mId;
        }

        public int getSn() {
            return mSn;
        }

        public void setSn(int mSn) {
            this.mSn = mSn;
        }

        public int getUserType() {
            return mUserType;
        }

        public void setUserType(int mUserType) {
            this.mUserType = mUserType;
        }

        public String getMobile() {
            return mMobile;
        }

        public void setMobile(String mMobile) {
            this.mMobile = mMobile;
        }

        public String getDeviceCode() {
            return mDeviceCode;
        }

        public void setDeviceCode(String mDeviceCode) {
            this.mDeviceCode = mDeviceCode;
        }

        public String getDeviceName() {
            return mDeviceName;
        }

        public void setDeviceName(String mDeviceName) {
            this.mDeviceName = mDeviceName;
        }

        public String getDeviceNameParsed() {
            return mDeviceNameParsed;
        }

        public void setDeviceNameParsed(String mDeviceNameParsed) {
            this.mDeviceNameParsed = mDeviceNameParsed;
        }

        public int getDeviceType() {
            return mDeviceType;
        }

        public void setDeviceType(int mDeviceType) {
            this.mDeviceType = mDeviceType;
        }

        /**
         * Returns "" whenever AppTextHelper.isEmpty reports the remark empty; otherwise it returns
         * the stored text.
         */
        public String getRemark() {
            return AppTextHelper.isEmpty(mRemark) ? "" : mRemark;
        }

        public void setRemark(String mRemark) {
            this.mRemark = mRemark;
        }

        public int getIsDel() {
            return mIsDel;
        }

        public void setIsDel(int mIsDel) {
            this.mIsDel = mIsDel;
        }

        public String getCreateDate() {
            return mCreateDate;
        }

        public void setCreateDate(String mCreateDate) {
            this.mCreateDate = mCreateDate;
        }

        public String getCreateDateStr() {
            return mCreateDateStr;
        }

        public void setCreateDateStr(String mCreateDateStr) {
            this.mCreateDateStr = mCreateDateStr;
        }
    }
}
