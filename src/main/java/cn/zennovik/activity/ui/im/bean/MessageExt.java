/*
 * Holds a message's extra payload as a flat set of public strings, each starting as an empty
 * string rather than null. Gson runs the field initializers, so a key the payload omits reads back
 * as an empty string. The fields fall into three groups: title, jobname, entname, address, jwsn
 * and ressn; TitleColor, Description, PicUrl, Url and Data; and name, photourl, money, descript1
 * to descript3, url and jobsn.
 */
package cn.zennovik.activity.ui.im.bean;

import com.google.gson.annotations.SerializedName;

//参数extra
public class MessageExt {
    /**
     * When decoding, Gson accepts either "title" or "Title" for this field; when encoding, it
     * always writes "title".
     */
    @SerializedName(value = "title", alternate = "Title")
    public String title = "";
    public String jobname = "";
    public String entname = "";
    public String address = "";
    public String jwsn = "";
    public String ressn = "";

    /**
     * Unannotated fields use their exact, case-sensitive names as keys, so these capitalized
     * fields only fill from capitalized keys.
     */
    public String TitleColor = "";
    public String Description = "";
    public String PicUrl = "";
    public String Url = "";


    public void setData(String data) {
        Data = data;

    }

    public String getData() {
        return Data;
    }

    /**
     * Field initializers all run before any constructor body, so declaring Data after its
     * accessors changes nothing.
     */
    public String Data = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJobname() {
        return jobname;
    }

    public void setJobname(String jobname) {
        this.jobname = jobname;
    }

    public String getEntname() {
        return entname;
    }

    public void setEntname(String entname) {
        this.entname = entname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getJwsn() {
        return jwsn;
    }

    public void setJwsn(String jwsn) {
        this.jwsn = jwsn;
    }

    public String getRessn() {
        return ressn;
    }

    public void setRessn(String ressn) {
        this.ressn = ressn;
    }

    public String getTitleColor() {
        return TitleColor;
    }

    public void setTitleColor(String titleColor) {
        TitleColor = titleColor;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String picUrl) {
        PicUrl = picUrl;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String name="";
    public String photourl="";
    public String money="";
    public String descript1="";
    public String descript2="";
    public String descript3="";
    /**
     * This url is a separate field from Url above: a payload key "Url" fills Url, while "url"
     * fills this one.
     */
    public String url="";
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhotourl() {
        return photourl;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDescript1() {
        return descript1;
    }

    public void setDescript1(String descript1) {
        this.descript1 = descript1;
    }

    public String getDescript2() {
        return descript2;
    }

    public void setDescript2(String descript2) {
        this.descript2 = descript2;
    }

    public String getDescript3() {
        return descript3;
    }

    public void setDescript3(String descript3) {
        this.descript3 = descript3;
    }

    public String getJobsn() {
        return jobsn;
    }

    public void setJobsn(String jobsn) {
        this.jobsn = jobsn;
    }

    /**
     * Starts as an empty string like the other fields, even though it is declared after its
     * accessors.
     */
    public String jobsn="";




}
