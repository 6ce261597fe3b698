/*
 * Carries only the ID string returned for a recommend result.
 */
package cn.zennovik.activity.ui.bidding.bean;

import cn.stzp.framework.base.BaseBean;

public class RecommendResultBean extends BaseBean {

    public String ID;

}
