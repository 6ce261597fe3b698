/*
 * Public-field key, value and extra-message triple with no logic.
 */
package cn.zennovik.activity.ui.resume.data;

public class PositionForResumeBean {
    public String Key;
    public String Value;
    public String ExtMsg;
}
