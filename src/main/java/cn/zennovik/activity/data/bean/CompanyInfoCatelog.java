/*
 * Pairs a catalog name with an int drawable id, with no logic.
 */
package cn.zennovik.activity.data.bean;

/**
 * 公司目录
 */
public class CompanyInfoCatelog {
    public String catalogName;
    public int drawableId;
}
