/*
 * Wraps a single EntSn value, read from JSON as a String, on top of whatever BaseBean provides.
 */
package cn.zennovik.activity.ui.filter.bean;

import cn.stzp.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

public class EntSn extends BaseBean {
    @SerializedName("EntSn")
    private String mEntSn;

    public String getEntSn() {
        return mEntSn;
    }

    public void setEntSn(String EntSn) {
        this.mEntSn = EntSn;
    }
}
