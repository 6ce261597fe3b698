/*
 * Public-field holder for one job entry plus a mutable isChecked flag.
 */
package cn.zennovik.activity.ui.resume.data;

public class PositionBean {
    public String JobType;
    public String Job_SN;
    public String Job_Name;
    public String JobCategory;
    public boolean isChecked;
}
