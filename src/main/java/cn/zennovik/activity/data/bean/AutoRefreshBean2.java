/*
 * Holds an end date and three refresh times as public strings, starting at "0", "11:00", "12:00"
 * and "17:00" until overwritten.
 */
package cn.zennovik.activity.data.bean;

/**
 * 保存自动刷新时间段
 */

public class AutoRefreshBean2 {
	public String EndDate = "0"; //截止日期
	public String RefTime1 = "11:00";
	public String RefTime2 = "12:00";
	public String RefTime3 = "17:00";
	public String getEndDate() {
		return EndDate;
	}
	
}
