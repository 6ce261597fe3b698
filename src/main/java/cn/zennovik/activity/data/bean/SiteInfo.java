/*
 * Plain public-field holder for cityname, sitecode, sitename, class2 and a success flag.
 */
package cn.zennovik.activity.data.bean;

/**
 * 二级城市信息
 */
public class SiteInfo {
    public String cityname;
    public String sitecode;
    public String sitename;
    public String class2;
    public boolean success;
}
