/*
 * Payback data with an ID, a boxed Float that may be null, and elapsed days and hours as strings.
 */
package cn.zennovik.activity.data.bean;

public class PaybackBean {
    public int mCompeteId;
    public Float Payback;
    public String DaysPassed;
    public String HoursPassed;
}
