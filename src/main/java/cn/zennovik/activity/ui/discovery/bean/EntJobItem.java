/*
 * Serializable job row for a company listing, with each public field bound to the JSON key of the
 * same name; toString prints all nine fields.
 */
package cn.zennovik.activity.ui.discovery.bean;

import java.io.Serializable;

public class EntJobItem implements Serializable
{
	/**
	 * A fixed version id means Java serialization does not derive one from the class shape.
	 */
	private static final long serialVersionUID = 1L;
	public String JobSn; //职位编号
	public String JobName;//职位名称
	public String JobKind;//职位类型(全、兼、实习)
	public String Workplace;//工作地点
	public String Learn;//学历要求
	public String ExprYears;//经验要求
	public String ShowMoney;//显示工资
	public String PublishDate;//发布日期
	public String DeptName;//所属部门

	public String getJobSn()
	{
    	return JobSn;
	}


	@Override
	public String toString() {
		// A null field prints as the text null inside the quotes.
		return "EntJobItem{" +
				"JobSn='" + JobSn + '\'' +
				", JobName='" + JobName + '\'' +
				", JobKind='" + JobKind + '\'' +
				", Workplace='" + Workplace + '\'' +
				", Learn='" + Learn + '\'' +
				", ExprYears='" + ExprYears + '\'' +
				", ShowMoney='" + ShowMoney + '\'' +
				", PublishDate='" + PublishDate + '\'' +
				", DeptName='" + DeptName + '\'' +
				'}';
	}
}
