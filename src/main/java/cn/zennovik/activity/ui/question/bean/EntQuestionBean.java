/*
 * Holds one question record as Gson parses it and as it passes between screens; being Serializable
 * lets it travel as an Intent extra. The adapter reads asking, answer1, answerdate, estate and
 * getPostdate, and updateItem rewrites answer1, answerdate and estate in place.
 */
package cn.zennovik.activity.ui.question.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EntQuestionBean implements Serializable {
    private int id;

    private int Ent_Sn;
    private String Ent_Name;
    private int Jw_Sn;
    /**
     * 提问内容
     */
    @SerializedName("asking1")
    private String asking;
    private int state;
    /**
     * 回答
     */
    private String answer;
    /**
     * Review code read by the adapter: 1 picks the 通过审核 badge, 2 the 审核不通过 badge, and any other
     * value the 待审核 badge.
     */
    private int estate;

    /**
     * This field has no accessor; getPostdate and setPostdate below read and write postdate1
     * instead.
     */
    private String postdate;
    private String postdate1;
    //回复时间
    private String answerdate;

    /**
     * The answer text the list shows, as text or as a hint; the adapter does not read the separate
     * answer field.
     */
    private String answer1;

    public String getShowstate() {
        return showstate;
    }

    public void setShowstate(String showstate) {
        this.showstate = showstate;
    }

    public String getAnswer1() {
        return answer1;
    }

    public void setAnswer1(String answer1) {
        this.answer1 = answer1;
    }

    public String getShowstate1() {
        return showstate1;
    }

    public void setShowstate1(String showstate1) {
        this.showstate1 = showstate1;
    }

    private String showstate1;

    private String showstate;


    private String sitecode;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getEnt_Sn() {
        return Ent_Sn;
    }

    public void setEnt_Sn(int ent_Sn) {
        Ent_Sn = ent_Sn;
    }

    public String getEnt_Name() {
        return Ent_Name;
    }

    public void setEnt_Name(String ent_Name) {
        Ent_Name = ent_Name;
    }

    public int getJw_Sn() {
        return Jw_Sn;
    }

    public void setJw_Sn(int jw_Sn) {
        Jw_Sn = jw_Sn;
    }

    public String getAsking() {
        return asking;
    }

    public void setAsking(String asking) {
        this.asking = asking;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getSitecode() {
        return sitecode;
    }

    public void setSitecode(String sitecode) {
        this.sitecode = sitecode;
    }

    public int getEstate() {
        return estate;
    }

    public void setEstate(int estate) {
        this.estate = estate;
    }

    /**
     * Returns postdate1, which the adapter shows as the question date.
     */
    public String getPostdate() {
        return postdate1;
    }

    public void setPostdate(String postdate) {
        this.postdate1 = postdate;
    }

    public String getAnswerdate() {
        return answerdate;
    }

    public void setAnswerdate(String answerdate) {
        this.answerdate = answerdate;
    }
}
