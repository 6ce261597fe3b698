/*
 * Holds one use-history record parsed by Gson, with the JSON keys Category, UsedTime and Icon
 * mapped to fields through @SerializedName.
 */
package cn.zennovik.activity.ui.vip.data;

import com.google.gson.annotations.SerializedName;

public class VipUseHistoryData {
    @SerializedName("Category")
    private String mCategory;
    /**
     * Kept as the raw string from the JSON; the adapter shows it unchanged after a label.
     */
    @SerializedName("UsedTime")
    private String mUsedTime;
    @SerializedName("Icon")
    private String mIcon;

    public String getCategory() {
        return mCategory;
    }

    public void setCategory(String pCategory) {
        mCategory = pCategory;
    }

    public String getUsedTime() {
        return mUsedTime;
    }

    public void setUsedTime(String pUsedTime) {
        mUsedTime = pUsedTime;
    }

    public String getIcon() {
        return mIcon;
    }

    public void setIcon(String pIcon) {
        mIcon = pIcon;
    }
}
