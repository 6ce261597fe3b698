package cn.stzp.framework.select.bean;

import java.util.ArrayList;

import cn.stzp.framework.base.BaseBean;

/**
 * A node of the job-category tree (industry, profession, job): its id ({@code Uid}), name and the
 * nodes under it (empty for a leaf). Search results of the server also carry {@code AliasName}
 * and {@code ParentName}.
 */
public class JobCategory extends BaseBean {
    private int Uid;
    private String Name;
    private ArrayList<JobCategory> Sub;
    public String AliasName;
    public String ParentName;
    private String Desc;

    public int getUid() {
        return Uid;
    }

    public String getName() {
        return Name;
    }

    /** Never null: a leaf has an empty list. */
    public ArrayList<JobCategory> getSub() {
        if (Sub == null) {
            Sub = new ArrayList<>();
        }
        return Sub;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String desc) {
        Desc = desc;
    }

    /** Whether the name contains {@code text}. */
    public boolean contains(String text) {
        return Name != null && text != null && Name.contains(text);
    }
}
