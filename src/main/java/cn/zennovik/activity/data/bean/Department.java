/*
 * Holds a department's enterprise number, id, name and px value as strings. They are exposed both
 * as public fields and through matching accessors. The class is Serializable, so whole objects can
 * be passed.
 */
package cn.zennovik.activity.data.bean;

import java.io.Serializable;

/**
 * 部门信息
 */
public class Department implements Serializable {

    /**
     * Fixed so that Java serialization can read instances written under this value.
     */
    private static final long serialVersionUID = -139455804057929586L;
    public String Ent_SN;
    public String Dept_ID;
    public String Dept_Name;
    public String px;

    public String getPx() {
        return px;
    }

    public void setPx(String px) {
        this.px = px;
    }

    public String getEnt_SN() {
        return Ent_SN;
    }

    public void setEnt_SN(String ent_SN) {
        Ent_SN = ent_SN;
    }

    public String getDept_ID() {
        return Dept_ID;
    }

    public void setDept_ID(String dept_ID) {
        Dept_ID = dept_ID;
    }

    public String getDept_Name() {
        return Dept_Name;
    }

    public void setDept_Name(String dept_Name) {
        Dept_Name = dept_Name;
    }

}
