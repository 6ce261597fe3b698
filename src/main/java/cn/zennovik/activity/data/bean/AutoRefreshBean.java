package cn.zennovik.activity.data.bean;

/**
 * 费用实体类
 */

public class AutoRefreshBean {
    /**
     * All values arrive as strings, so parse them before doing arithmetic.
     */
    public String Day;// 天数
    public String Times; // 刷新次数
    public String OldPrice; // 原价
    public String NewPrice; // 现价
    public String Discount;// 折扣
}
