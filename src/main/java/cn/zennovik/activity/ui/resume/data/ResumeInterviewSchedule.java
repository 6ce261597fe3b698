/*
 * Groups a list of InterViewNotice items with a Date string and a long TimeStamp, each mapped by
 * Gson from the key of the same name. Items can be read but not replaced through accessors, and it
 * is null when the key is absent.
 */
package cn.zennovik.activity.ui.resume.data;

import cn.stzp.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeInterviewSchedule extends BaseBean {


    /**
     * Date : 2018-04-10
     * Items : 当天的面试通知列表
     * TimeStamp : 1522650935
     */

    @SerializedName("Date")
    private String Date;
    /**
     * Held as a long; reads 0 when the TimeStamp key is missing.
     */
    @SerializedName("TimeStamp")
    private long TimeStamp;
    @SerializedName("Items")
    private List<InterViewNotice> Items;

    public long getTimeStamp() {
        return TimeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        TimeStamp = timeStamp;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public List<InterViewNotice> getItems() {
        return Items;
    }


}
