/*
 * Holds one language entry, mapped from the Name, Level and Cert JSON keys into private fields.
 * Each field has a plain getter and setter, and a missing key leaves its field null.
 */
package cn.zennovik.activity.ui.resume.data;

import cn.stzp.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

public class ResumeInfoLanguage extends BaseBean {
    /**
     * Level :
     * Cert :
     * Name : 普通话
     */
    @SerializedName("Name")
    private String Name;
    @SerializedName("Level")
    private String Level;
    @SerializedName("Cert")
    private String Cert;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String Level) {
        this.Level = Level;
    }

    public String getCert() {
        return Cert;
    }

    public void setCert(String Cert) {
        this.Cert = Cert;
    }
}
