/*
 * Holds the values gathered during registration as public string fields with matching getters and
 * setters: account name, password, phone and SMS verify code, enterprise details, contact channels
 * and industry. Type, location and industry each have a value field and a separate ...Name field
 * for its display text, and setting one never updates the other. Nothing here validates or
 * normalizes input. Every field starts null except the logo, which starts as an empty string.
 */
package cn.zennovik.activity.ui.login.data;

import cn.stzp.framework.base.BaseBean;

/**
 * Fields are public, so callers can read or write them directly and bypass the accessors below.
 */
public class RegisterInfo extends BaseBean {
    
    public String mAccountName;
    public String mAccountPassword;
    public String mAccountPhone;
    public String mVerifyCode;
    public String mEntName;
    /**
     * mEntType holds the type value and mEntTypeName its display text. Both must be set for a
     * selection to be complete.
     */
    public String mEntType;
    public String mEntTypeName;
    /**
     * Location follows the same value and name pairing as the type fields above.
     */
    public String mEntLocation;
    public String mEntLocationName;
    /**
     * Starts as an empty string, so getEntLogo returns "" rather than null until setEntLogo is
     * called. A later setEntLogo(null) still makes it null.
     */
    public String mEntLogo = "";
    public String mEntAddress;
    public String mContactPhone;
    public String mContactPeople;
    public String mContactQQ;
    public String mContactEmail;
    /**
     * Industry value, paired with mIndustryName for display in the same way as type and location.
     */
    public String mIndustry;
    public String mIndustryName;
    /**
     * Read through getEntSimpleName and written through setSimpleEntName. The two accessor names
     * do not mirror each other.
     */
    public String mSimpleEntName;
    public String mContactWeiXin;
    
    
    /**
     * Getter for mSimpleEntName; its name does not match the setter's.
     */
    public String getEntSimpleName() {
        return mSimpleEntName;
    }
    
    public void setSimpleEntName(String simpleEntName) {
        mSimpleEntName = simpleEntName;
    }
    
    public String getIndustryName() {
        return mIndustryName;
    }
    
    public void setIndustryName(String industryName) {
        mIndustryName = industryName;
    }
    
    public String getEntTypeName() {
        return mEntTypeName;
    }
    
    public void setEntTypeName(String entTypeName) {
        mEntTypeName = entTypeName;
    }
    
    public String getEntLocationName() {
        return mEntLocationName;
    }
    
    public void setEntLocationName(String entLocationName) {
        mEntLocationName = entLocationName;
    }
    
    public void setEntName(String entName) {
        mEntName = entName;
    }
    
    public void setIndustry(String industry) {
        mIndustry = industry;
    }
    
    public String getEntName() {
        return mEntName;
    }
    
    public String getIndustry() {
        return mIndustry;
    }
    
    public void setAccountName(String accountName) {
        mAccountName = accountName;
    }
    
    public void setAccountPassword(String accountPassword) {
        mAccountPassword = accountPassword;
    }
    
    public void setAccountPhone(String accountPhone) {
        mAccountPhone = accountPhone;
    }
    
    public void setVerifyCode(String verifyCode) {
        mVerifyCode = verifyCode;
    }
    
    public void setEntLogo(String entLogo) {
        mEntLogo = entLogo;
    }
    
    public void setEntType(String entType) {
        mEntType = entType;
    }
    
    public void setEntLocation(String entLocation) {
        mEntLocation = entLocation;
    }
    
    public void setEntAddress(String entAddress) {
        mEntAddress = entAddress;
    }
    
    public void setContactPeople(String contactPeople) {
        mContactPeople = contactPeople;
    }
    
    public void setContactQQ(String contactQQ) {
        mContactQQ = contactQQ;
    }
    
    public void setContactEmail(String contactEmail) {
        mContactEmail = contactEmail;
    }
    
    public void setContactPhone(String contactPhone) {
        mContactPhone = contactPhone;
    }
    
    public String getContactWeiXin() {
        return mContactWeiXin;
    }
    
    public void setContactWeiXin(String contactWeiXin) {
        mContactWeiXin = contactWeiXin;
    }
    
    public String getEntLogo() {
        return mEntLogo;
    }
    
    public String getAccountName() {
        return mAccountName;
    }
    
    public String getAccountPassword() {
        return mAccountPassword;
    }
    
    public String getAccountPhone() {
        return mAccountPhone;
    }
    
    public String getVerifyCode() {
        return mVerifyCode;
    }
    
    public String getEntType() {
        return mEntType;
    }
    
    public String getEntLocation() {
        return mEntLocation;
    }
    
    public String getContactPhone() {
        return mContactPhone;
    }
    
    public String getContactPeople() {
        return mContactPeople;
    }
    
    public String getContactQQ() {
        return mContactQQ;
    }
    
    public String getContactEmail() {
        return mContactEmail;
    }
    
    public String getEntAddress() {
        return mEntAddress;
    }
    
}
