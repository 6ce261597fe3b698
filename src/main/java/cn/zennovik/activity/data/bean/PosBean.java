/*
 * A Serializable job posting row holding place, experience, education, publish date, department,
 * SN, name, salary, an application state zt, yxq, a read count and hot and expired flags. It also
 * carries an extra isCheck flag that the other fields do not use. Accessors pass values through
 * unchanged, and toString prints a subset of the fields.
 */
package cn.zennovik.activity.data.bean;

import java.io.Serializable;

public class PosBean implements Serializable {

	/**
	 * Changing this ID breaks deserialization of instances serialized with the old one.
	 */
	private static final long serialVersionUID = 7867211034810401336L;

	/**
	 * 工作地点
	 */
	private String Workplace;
	/**
	 * 工作经验
	 */
	private String Expr;
	/**
	 * 学位要求
	 */
	private String Learn;
	/**
	 * 发布时间
	 */
	private String JobPublishDate;

	private String Dept_Name_str;
	/**
	 * Job_SN is an int, so a missing value reads as 0 rather than null.
	 */
	private int Job_SN;
	private String Job_Name;
	/**
	 * 薪资待遇
	 */
	private String Money;
	private int zt; // 0：没有申请 1：已经申请
	private String yxq;
	private int Job_Read_Count;
	private boolean Job_hot;//是否热门
	private boolean Job_IsExpire;

	public String getWorkplace() {
		return Workplace;
	}

	public void setWorkplace(String workplace) {
		Workplace = workplace;
	}

	public String getExpr() {
		return Expr;
	}

	public void setExpr(String expr) {
		Expr = expr;
	}

	public String getLearn() {
		return Learn;
	}

	public void setLearn(String learn) {
		Learn = learn;
	}

	public String getJobPublishDate() {
		return JobPublishDate;
	}

	public void setJobPublishDate(String jobPublishDate) {
		JobPublishDate = jobPublishDate;
	}

	public String getMoney() {
		return Money;
	}

	public void setMoney(String money) {
		Money = money;
	}

	/**
	 * isCheck starts false and is not transient, so Java serialization stores it along with the
	 * data fields.
	 */
	private boolean isCheck = false;

	public boolean isCheck() {
		return isCheck;
	}

	/**
	 * The setter is named setCheck while the getter is isCheck, matching the field name without
	 * the "is" prefix.
	 */
	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

	public int getJob_SN() {
		return Job_SN;
	}

	public void setJob_SN(int job_SN) {
		this.Job_SN = job_SN;
	}

	public String getJob_Name() {
		return Job_Name;
	}

	public void setJob_Name(String job_Name) {
		this.Job_Name = job_Name;
	}

	public int getZt() {
		return zt;
	}

	public void setZt(int zt) {
		this.zt = zt;
	}

	public String getDept_Name_str() {
		return Dept_Name_str;
	}

	public void setDept_Name_str(String dept_Name_str) {
		this.Dept_Name_str = dept_Name_str;
	}

	public String getYxq() {
		return yxq;
	}

	public void setYxq(String yxq) {
		this.yxq = yxq;
	}

	public int getJob_Read_Count() {
		return Job_Read_Count;
	}

	public void setJob_Read_Count(int job_Read_Count) {
		this.Job_Read_Count = job_Read_Count;
	}

	public boolean isJob_hot() {
		return Job_hot;
	}

	public void setJob_hot(boolean job_hot) {
		this.Job_hot = job_hot;
	}

	public boolean isJob_IsExpire() {
		return Job_IsExpire;
	}

	public void setJob_IsExpire(boolean job_IsExpire) {
		this.Job_IsExpire = job_IsExpire;
	}

	/**
	 * Prints the department, SN, name, zt, yxq, read count, hot, expired and isCheck. It omits
	 * Workplace, Expr, Learn, JobPublishDate and Money.
	 */
	@Override
	public String toString() {
		return "PosBean{" +
				"Dept_Name_str='" + Dept_Name_str + '\'' +
				", Job_SN=" + Job_SN +
				", Job_Name='" + Job_Name + '\'' +
				", zt=" + zt +
				", yxq='" + yxq + '\'' +
				", Job_Read_Count=" + Job_Read_Count +
				", Job_hot=" + Job_hot +
				", Job_IsExpire=" + Job_IsExpire +
				", isCheck=" + isCheck +
				'}';
	}
}
