/*
 * Holds the IM server time as a string, with plain accessors; the field is public, so it can also
 * be set directly.
 */
package cn.zennovik.activity.ui.im.bean;

import cn.stzp.framework.base.BaseBean;

public class IMLoginMessageServer extends BaseBean {

    public String imServerTime;

    public void setImServerTime(String imServerTime) {
        this.imServerTime = imServerTime;
    }

    public String getImServerTime() {
        return imServerTime;
    }
}
