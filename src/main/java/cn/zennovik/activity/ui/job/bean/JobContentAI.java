/*
 * Gson target for one content record of a job, with each field bound to a capitalized JSON key;
 * ID, EntSn and JobSn must parse as int.
 */
package cn.zennovik.activity.ui.job.bean;

import com.google.gson.annotations.SerializedName;

public class JobContentAI {

	@SerializedName("AddTime")
	public String addTime;
	@SerializedName("ContentAI")
	public String contentAI;
	@SerializedName("EntSn")
	public int entSn;
	@SerializedName("Exper")
	public String exper;
	@SerializedName("ID")
	public int iD;
	@SerializedName("JobCategoryCn")
	public String jobCategoryCn;
	@SerializedName("JobSn")
	public int jobSn;
	@SerializedName("Learn")
	public String learn;
	@SerializedName("Tags")
	public String tags;

}
