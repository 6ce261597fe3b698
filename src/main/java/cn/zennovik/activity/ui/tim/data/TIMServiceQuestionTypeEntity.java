/*
 * Gson target for one question category, mapping the JSON keys Name and IconUrl.
 */
package cn.zennovik.activity.ui.tim.data;

import com.google.gson.annotations.SerializedName;

public class TIMServiceQuestionTypeEntity {
    @SerializedName("Name")
    public String mName;
    @SerializedName("IconUrl")
    public String mIcon;
}
