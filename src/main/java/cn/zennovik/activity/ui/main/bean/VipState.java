/*
 * Carries a reply parsed by Gson, where the JSON key "Success" fills the VIP flag and Info holds
 * the accompanying text.
 */
package cn.zennovik.activity.ui.main.bean;

import com.google.gson.annotations.SerializedName;

public class VipState {
    @SerializedName("Success")
    private boolean VipState;
    private String Info;

    public boolean getVipState() {
        return VipState;
    }

    public void setVipState(boolean vipState) {
        VipState = vipState;
    }

    public String getInfo() {
        return Info;
    }

    public void setInfo(String info) {
        Info = info;
    }
}
