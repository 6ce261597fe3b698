package cn.zennovik.activity.ui.job.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Average monthly salary (yuan) of a job category, read by Gson from GET_SALARY_AVG. Step 2 of a
 * new job takes both bounds as its default salary.
 */
public class JobSalaryAvgBean {

    @SerializedName("SalaryMin")
    public int salaryMin;
    @SerializedName("SalaryMax")
    public int salaryMax;
}
