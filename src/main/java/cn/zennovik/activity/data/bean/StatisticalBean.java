/*
 * Serializable statistics holder: a date range as Strings, hit and show counts, and a
 * pay-per-click amount.
 */
package cn.zennovik.activity.data.bean;

import java.io.Serializable;

public class StatisticalBean implements Serializable {

    private static final long serialVersionUID = -8666289230921099333L;
    public String StartDate;
    public String EndDate;
    public int NumHits;
    public int TotalShow;
    public Float PayPerClick;
}
