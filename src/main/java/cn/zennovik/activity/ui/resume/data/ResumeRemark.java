/*
 * Holds one remark record decoded by Gson: an int Id, int jw_sn and ent_sn values, Content text
 * and a postdate string. Each is mapped to a private m-prefixed field with a plain getter and
 * setter. postdate is kept as text and never parsed here.
 */
package cn.zennovik.activity.ui.resume.data;

import cn.stzp.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

public class ResumeRemark extends BaseBean {

    /**
     * Id : 554
     * Content : 性格和匹配度
     * postdate : 2017-10-10 10:11:02
     */

    @SerializedName("Id")
    private int mId;
    /**
     * The keys jw_sn and ent_sn are lowercase, unlike Id and Content, so any change to these
     * annotation values must keep the exact spelling the JSON uses. A missing value reads 0.
     */
    @SerializedName("jw_sn")
    private int mJwSn;
    @SerializedName("ent_sn")
    private int mEntSn;
    @SerializedName("Content")
    private String mContent;
    @SerializedName("postdate")
    private String mPostdate;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public int getJwSn() {
        return mJwSn;
    }

    public void setJwSn(int jwSn) {
        this.mJwSn = jwSn;
    }

    public int getEntSn() {
        return mEntSn;
    }

    public void setEntSn(int entSn) {
        this.mEntSn = entSn;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    public String getPostdate() {
        return mPostdate;
    }

    public void setPostdate(String postdate) {
        this.mPostdate = postdate;
    }
}
