package cn.stzp.framework.select.bean;

import java.util.ArrayList;

import cn.stzp.framework.base.BaseBean;

/**
 * The recruiting sites: all of them ({@code Site}) and the hot ones listed first ({@code HotSite}).
 */
public class SiteVersion extends BaseBean {
    public ArrayList<AppCity> Site = new ArrayList<>();
    public ArrayList<AppCity> HotSite = new ArrayList<>();

    public ArrayList<AppCity> getSite() {
        return Site;
    }

    public ArrayList<AppCity> getHotSite() {
        return HotSite;
    }
}
