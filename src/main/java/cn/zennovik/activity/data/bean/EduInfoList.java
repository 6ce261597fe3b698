/*
 * Serves both as an education record and as the list that carries such records. Count and Datas
 * hold a page of records of this same type, while the other fields describe one record's school,
 * specialty, graduation time, certificate, image, state and level. No field has a SerializedName,
 * so Gson uses each field name as its JSON key.
 */
package cn.zennovik.activity.data.bean;

import java.util.List;

/**
 * 学历信息
 */
public class EduInfoList {

    private String ShowState;
    private String School;
    private String Specialty;
    private String Graduationtime;
    private String CertificateNo;
    private String ImgUrl;
    private int Count;
    /**
     * Self-typed, so each element also has its own Count and Datas, which stay 0 and null unless
     * the JSON nests them.
     */
    private List<EduInfoList> Datas;

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public List<EduInfoList> getDatas() {
        return Datas;
    }




    public void setDatas(
            List<EduInfoList> datas) {
        Datas = datas;
    }

    private int Id;// 学历ID

    /**
     * An int state beside the ShowState text; this class does not relate the two.
     */
    private int State;// 学历状态
    private int Learn;// 教育程度

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public int getLearn() {
        return Learn;
    }

    public void setLearn(int learn) {
        Learn = learn;
    }

    public String getShowState() {
        return ShowState;
    }

    public void setShowState(String showState) {
        ShowState = showState;
    }

    public String getSchool() {
        return School;
    }

    public void setSchool(String school) {
        School = school;
    }

    public String getSpecialty() {
        return Specialty;
    }

    public void setSpecialty(String specialty) {
        Specialty = specialty;
    }

    public String getCertificateNo() {
        return CertificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        CertificateNo = certificateNo;
    }

    public String getUnPassMsg() {
        return UnPassMsg;
    }

    public void setUnPassMsg(String unPassMsg) {
        UnPassMsg = unPassMsg;
    }

    public String getGraduationtime() {
        return Graduationtime;
    }

    public void setGraduationtime(String graduationtime) {
        Graduationtime = graduationtime;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    /**
     * Declared last, but read and written through getUnPassMsg and setUnPassMsg above.
     */
    private String UnPassMsg;
}
