/*
 * Holds the filters for one resume search as public, serializable fields, each preset so that a
 * constructor only overrides the few values it takes. No constructor does anything but assign
 * fields. The rest keep their initializers: a three-argument instance still carries sex "0", expr
 * "-1", datelist "90" and an age range of "16" to "62".
 */
package cn.zennovik.activity.ui.resume.data;

import java.io.Serializable;

public class ResumeRequestParam implements Serializable {
    public String sex = "0";
    public String expr = "-1";
    public String learn = "0";
    public String money = "";
    public String keyword = "";
    public String Vcontact = "";
    public String FairId = "";
    public int year = 0;
    public int month = 0;
    public int day = 0;
    public String resumeState = "1";
    public String deptname = "";
    public String jobsn = "";
    public String datelist = "90";
    public String complete = "0";
    public String HasPhoto = "0";
    public String Faultiness = "0";
    public String Agelowest = "16";
    public String Agehighest = "62";
    public String JobCategory = "";
    public String WorkCity1 = "";
    public String Salary_Range = "";
    public String datescale = "0";
    public String livin = "0";
    public String huji = "0";
    public String English = "不限";
    public String jobkind = "不限";
    /**
     * This is the only field with no initializer, and no constructor assigns it, so it stays null
     * unless a caller sets it directly.
     */
    public String mID;
    public String Elite = "";
    public String Active = "";
    public String Favor = "";

    public ResumeRequestParam(String workCity1, String favor) {
        WorkCity1 = workCity1;
        Favor = favor;
    }

    public ResumeRequestParam(String jobCategory, String workCity1, String datescale) {
        JobCategory = jobCategory;
        WorkCity1 = workCity1;
        this.datescale = datescale;
    }

    /**
     * The first String here is jobkind, while in the five-argument form it is keyword, so the
     * argument count decides what the leading value means.
     */
    public ResumeRequestParam(String jobkind, String jobCategory, String workCity1, String datescale) {
        this.jobkind = jobkind;
        JobCategory = jobCategory;
        WorkCity1 = workCity1;
        this.datescale = datescale;
    }

    public ResumeRequestParam(String keyword, String jobCategory, String workCity1, String salaryRange, String datescale) {
        this.keyword = keyword;
        JobCategory = jobCategory;
        WorkCity1 = workCity1;
        Salary_Range = salaryRange;
        this.datescale = datescale;
    }

    /**
     * Sets the ten basic filters, with the date as three ints; every other field keeps its
     * default, for example resumeState stays "1".
     */
    public ResumeRequestParam(String sex, String expr, String learn, String money, String keyword, String vcontact, String fairId, int year, int month, int day) {
        this.sex = sex;
        this.expr = expr;
        this.learn = learn;
        this.money = money;
        this.keyword = keyword;
        Vcontact = vcontact;
        FairId = fairId;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * Leaves every field at its initializer; callers then fill the public fields directly.
     */
    public ResumeRequestParam() {
    }
}
