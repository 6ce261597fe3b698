/*
 * Holds one suggested job bound by Gson from capitalized keys: serial number, name, salary text,
 * kind, average salary and a percentage. Its fields are private behind getters and setters, and
 * the class is Serializable.
 */
package cn.zennovik.activity.ui.job.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JobSuggest implements Serializable {

	/**
	 * JobSn is an int here, whereas JobDetailBean keeps JobSn as a String, so passing one to the
	 * other needs a conversion.
	 */
	@SerializedName("JobSn")
	private int jobSn;
	@SerializedName("JobName")
	private String jobName;
	@SerializedName("Salary")
	private String salary;
	@SerializedName("JobKind")
	private String jobKind;
	@SerializedName("SalaryAvg")
	private int salaryAvg;
	/**
	 * An int field, so a fractional JSON value such as 12.5 fails to parse instead of being
	 * rounded.
	 */
	@SerializedName("Percentage")
	private int percentage;

	public int getJobSn() {
		return jobSn;
	}

	public void setJobSn(int jobSn) {
		this.jobSn = jobSn;
	}

	public String getJobName() {
		return jobName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public String getSalary() {
		return salary;
	}

	public void setSalary(String salary) {
		this.salary = salary;
	}

	public String getJobKind() {
		return jobKind;
	}

	public void setJobKind(String jobKind) {
		this.jobKind = jobKind;
	}

	public int getSalaryAvg() {
		return salaryAvg;
	}

	public void setSalaryAvg(int salaryAvg) {
		this.salaryAvg = salaryAvg;
	}

	public int getPercentage() {
		return percentage;
	}

	public void setPercentage(int percentage) {
		this.percentage = percentage;
	}
}
