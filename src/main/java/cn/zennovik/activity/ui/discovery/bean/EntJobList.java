/*
 * Company job-list model from JSON. Company identity, contact and verification data bind through
 * @SerializedName, while two public lists, department names and job rows, bind by their own field
 * names. It is Serializable, and so are its EntJobItem elements, so the whole listing can go
 * through Java serialization.
 */
package cn.zennovik.activity.ui.discovery.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class EntJobList  implements Serializable {

    @SerializedName("EntSn")
    private int mEntSn;
    @SerializedName("EntName")
    private String mEntName;
    @SerializedName("EntLogo")
    private String mEntLogo;
    @SerializedName("EntContactAvatar")
    private String mEntContactAvatar;
    @SerializedName("EntContactName")
    private String mEntContactName;
    @SerializedName("EntContactIdentity")
    private String mEntContactIdentity;
    @SerializedName("IsVerify")
    private boolean mIsVerify;

    /**
     * DeptData and JobData have getters but no setters, so only Gson or a direct field write fills
     * them; each is null when its key is missing.
     */
    public ArrayList<String> DeptData;//部门名称

    public ArrayList<EntJobItem> JobData;

    public ArrayList<String> getDeptData() {
        return DeptData;
    }

    public ArrayList<EntJobItem> getJobData() {
        return JobData;
    }

    /**
     * Declared after the getters but bound like the other annotated fields; where a field sits in
     * the class does not affect Gson.
     */
    @SerializedName("EntProperty")
    private String mEntProperty;
    @SerializedName("EntEmpNum")
    private String mEntEmpNum;
    @SerializedName("EntFund")
    private String mEntFund;

    public int getEntSn() {
        return mEntSn;
    }

    public void setEntSn(int EntSn) {
        this.mEntSn = EntSn;
    }

    public String getEntName() {
        return mEntName;
    }

    public void setEntName(String EntName) {
        this.mEntName = EntName;
    }

    public String getEntLogo() {
        return mEntLogo;
    }

    public void setEntLogo(String EntLogo) {
        this.mEntLogo = EntLogo;
    }

    public String getEntContactAvatar() {
        return mEntContactAvatar;
    }

    public void setEntContactAvatar(String EntContactAvatar) {
        this.mEntContactAvatar = EntContactAvatar;
    }

    public String getEntContactName() {
        return mEntContactName;
    }

    public void setEntContactName(String EntContactName) {
        this.mEntContactName = EntContactName;
    }

    public String getEntContactIdentity() {
        return mEntContactIdentity;
    }

    public void setEntContactIdentity(String EntContactIdentity) {
        this.mEntContactIdentity = EntContactIdentity;
    }

    public boolean isIsVerify() {
        return mIsVerify;
    }

    public void setIsVerify(boolean IsVerify) {
        this.mIsVerify = IsVerify;
    }

    public String getEntProperty() {
        return mEntProperty;
    }

    public void setEntProperty(String EntProperty) {
        this.mEntProperty = EntProperty;
    }

    public String getEntEmpNum() {
        return mEntEmpNum;
    }

    public void setEntEmpNum(String EntEmpNum) {
        this.mEntEmpNum = EntEmpNum;
    }

    public String getEntFund() {
        return mEntFund;
    }

    public void setEntFund(String EntFund) {
        this.mEntFund = EntFund;
    }
}
