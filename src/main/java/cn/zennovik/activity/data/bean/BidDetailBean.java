package cn.zennovik.activity.data.bean;

import java.io.Serializable;

/**
 * 竞价详细信息数据
 */

public class BidDetailBean implements Serializable{

    private static final long serialVersionUID = -5536929688510529999L;
    public int mCompeteId; // 竞价ID
    public int Days; // 竞价天数
    /**
     * These are boxed types, so they stay null when unset, and unboxing a null throws
     * NullPointerException.
     */
    public Float Budget; // 预算
    public Float PayPerClick; // 每点击花费
    public String City; // 城市
    public Boolean IsOpen; // 是否开启
    public Float NumClicks; // 点击次数
    public Float SpentToday;// 今日消费
}
