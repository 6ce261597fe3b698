/*
 * Flat set of public counters and feature flags with one Ent_View string. Counters default to 0
 * and flags to false when unset.
 */
package cn.zennovik.activity.data.bean;

public class PersonalDataBean {
    public String Ent_View;
    public int NewCommentCount;
    public int NewInterviewCount;
    public int NewRecresumeCount;
    public int JobActiveCount;
    public int MstzCount;
    public int SkgwCount;
    public int WkgsCount;
    public int SdjlCount;
    public boolean OpenEmp;
    public boolean OpenCompetePrice;
    public int StrenthToday;
    public int DailyTasksScore;
    public boolean HaveOldPt;
}
