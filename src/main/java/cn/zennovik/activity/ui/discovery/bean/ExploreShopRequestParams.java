/*
 * Public page index and keyword; the boxed PageIndex may stay null.
 */
package cn.zennovik.activity.ui.discovery.bean;

import cn.stzp.framework.base.BaseBean;

public class ExploreShopRequestParams extends BaseBean {
    public Integer PageIndex;
    public String keyWord;
}
