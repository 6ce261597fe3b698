/*
 * Holds one exchange record as read by Gson from the keys Id, Name, Integral, Info and Date. Each
 * field is set by Gson or through a plain setter and read back by the exchange-list adapter.
 */
package cn.zennovik.activity.ui.mission.data;

import com.google.gson.annotations.SerializedName;

public class MallExchangeData {

    /**
     * Id : 2
     * Name : 万能邮费码
     * Integral : 20
     * Info : 全国包邮
     */

    @SerializedName("Id")
    private int mId;
    @SerializedName("Name")
    private String mName;
    /**
     * Kept as a String, unlike the int points elsewhere, so a numeric JSON value is read as its
     * text, and it is shown without parsing.
     */
    @SerializedName("Integral")
    private String mIntegral;
    @SerializedName("Info")
    private String mInfo;
    /**
     * Date is not in the sample above it. When the key is missing, Gson leaves this null, and the
     * row shows no expiry text.
     */
    @SerializedName("Date")
    private String mDate;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getIntegral() {
        return mIntegral;
    }

    public void setIntegral(String integralLog) {
        this.mIntegral = integralLog;
    }

    public String getInfo() {
        return mInfo;
    }

    public void setInfo(String info) {
        this.mInfo = info;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        this.mDate = date;
    }
}
