/*
 * Request body identifying one account by its Id and institution number, both sent as strings
 * under the Id and EntSn keys.
 */
package cn.zennovik.activity.ui.directAccount.bean;

import com.google.gson.annotations.SerializedName;

public class RequestDirectAccountAuth {

    /**
     * Id : 协助官id
     * EntSn : 机构编号
     */
    @SerializedName("Id")
    private String mId;
    /**
     * Text here, unlike the int EntSn in DirectAccount.
     */
    @SerializedName("EntSn")
    private String mEntSn;

    public String getId() {
        return mId;
    }

    public String getEntSn() {
        return mEntSn;
    }

    public void setEntSn(String mEntSn) {
        this.mEntSn = mEntSn;
    }

    public void setId(String mId) {
        this.mId = mId;
    }
}
