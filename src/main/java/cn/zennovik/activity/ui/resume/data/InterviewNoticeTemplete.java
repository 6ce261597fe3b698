/*
 * Holds the text parts of an interview-notice message template, each read from JSON through its
 * @SerializedName key.
 */
package cn.zennovik.activity.ui.resume.data;

import cn.stzp.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

/**
 * 面试通知短信模板  ClientInterviewNoticeTemplete
 */
public class InterviewNoticeTemplete extends BaseBean {

    /**
     * Lx :
     * Ent_Contact_Address :
     * EmailConten :
     * IvDateMore :
     */

    @SerializedName("Lx")
    private String mLx = "";
    /**
     * This field, like the other three, starts as an empty string, so a key missing from the
     * response still leaves a non-null value; a setter called with null replaces that default.
     */
    @SerializedName("Ent_Contact_Address")
    private String mEntContactAddress = "";
    @SerializedName("EmailConten")
    private String mEmailConten = "";
    /**
     * IvDateMore is kept as free text and is never parsed as a date.
     */
    @SerializedName("IvDateMore")
    private String mIvDateMore = "";

    public String getLx() {
        return mLx;
    }

    public void setLx(String mLx) {
        this.mLx = mLx;
    }

    public String getEntContactAddress() {
        return mEntContactAddress;
    }

    public void setEntContactAddress(String mEntContactAddress) {
        this.mEntContactAddress = mEntContactAddress;
    }

    public String getEmailConten() {
        return mEmailConten;
    }

    public void setEmailConten(String mEmailConten) {
        this.mEmailConten = mEmailConten;
    }

    public String getIvDateMore() {
        return mIvDateMore;
    }

    public void setIvDateMore(String mIvDateMore) {
        this.mIvDateMore = mIvDateMore;
    }
}
