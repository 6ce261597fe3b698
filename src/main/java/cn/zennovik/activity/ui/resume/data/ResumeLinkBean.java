/*
 * A Serializable holder of contact strings, Jw_SN, lxfsContent and one checked flag. All fields
 * are public and start as null or false.
 */
package cn.zennovik.activity.ui.resume.data;

import java.io.Serializable;

/**
 * 简历关联数据——修改联系方式时使用
 */
public class ResumeLinkBean implements Serializable {

    public String Jw_Contact_Mobile; // 手机
    public String Jw_Contact_Phone; // 电话
    public String Jw_Contact_Email;
    public String Jw_Contact_Address;
    public String Jw_Contact_QQ;
    public boolean Jw_Contact_Checked; // 保密选项
    public String Jw_SN;
    public String lxfsContent;
}
