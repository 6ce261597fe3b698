/*
 * Mutable holder pairing a welfare id and name with a selection flag.
 */
package cn.zennovik.activity.ui.entInfo.bean;

public class CompanyWelfareInfo {
    public String welfareId;
    public String welfareName;
    public boolean selected;
}
