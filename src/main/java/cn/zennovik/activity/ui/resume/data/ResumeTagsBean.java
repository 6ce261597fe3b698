/*
 * Serializable pair of a tag Name and its Num, both kept as strings.
 */
package cn.zennovik.activity.ui.resume.data;

import java.io.Serializable;

public class ResumeTagsBean implements Serializable {
    public String Name;
    public String Num;
}
