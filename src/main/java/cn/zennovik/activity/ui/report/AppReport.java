/*
 * Holds one report record as Gson parses it from JSON. Each field is bound to its exact JSON key
 * by SerializedName, so a Java field can be renamed freely but the key strings must match the
 * payload. The list adapter reads the name, type, content, date, state and reply fields.
 */
package cn.zennovik.activity.ui.report;

import cn.stzp.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

public class AppReport extends BaseBean {
    @SerializedName("id")
    public int id;
    @SerializedName("Ent_SN")
    public int entSn;
    @SerializedName("Ent_Name")
    public String entName;
    @SerializedName("Jw_SN")
    public int jwSn;
    @SerializedName("Jw_Name")
    public String jwName;
    @SerializedName("lx")
    public String lx;
    @SerializedName("Content")
    public String content;
    @SerializedName("member")
    public int member;
    @SerializedName("postdate")
    public String postdate;
    @SerializedName("showstate")
    public String showstate;
    /**
     * Drives both the replied/pending label and the reply row in the list adapter.
     */
    @SerializedName("state")
    public boolean state;
    @SerializedName("sitecode")
    public String sitecode;
    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives, or leaves it null when
     * the key is absent. The adapter prints it through string concatenation.
     */
    @SerializedName("reply")
    public Object reply;
    @SerializedName("AccountID")
    public int accountID;
    @SerializedName("IsRewarded")
    public Object isRewarded;
    @SerializedName("score")
    public int score;
    @SerializedName("RewardAdminId")
    public Object rewardAdminId;
    @SerializedName("RewardContent")
    public Object rewardContent;
    @SerializedName("RewardTime")
    public Object rewardTime;
    @SerializedName("AccountName")
    public Object accountName;
}
