package cn.zennovik.activity.activity;

import cn.stzp.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

/**
 * Notification settings of the account (SettingInfo/GetData.ashx, changed by Update.ashx): whether
 * activity pushes are sent to this account.
 */
public class AppSettingNotify extends BaseBean {

    @SerializedName("IsPushActivityMessage")
    private boolean mPushActivityMessage;

    public boolean isPushActivityMessage() {
        return mPushActivityMessage;
    }
}
