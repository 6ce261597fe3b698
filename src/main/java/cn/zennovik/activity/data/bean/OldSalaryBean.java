package cn.zennovik.activity.data.bean;

public class OldSalaryBean {
    public String JobName;//职位名称
    public String JobSn;//职位编号
    /**
     * Salaries are strings, so compare them only after parsing.
     */
    public String SalaryLow;//最低工资
    public String SalaryHigh;//最高工资
}
