/*
 * Plain Gson bean for a contact record. Its JSON keys are capitalized exactly like the field names
 * (Id, Name, Pic, Sign, IsOrg, IsImportMessageData). The getters and setters only read and write
 * those fields.
 */
package cn.zennovik.activity.ui.tim.data;

import com.google.gson.annotations.SerializedName;

public class TIMFriendEntity2 {
    @SerializedName("Id")
    private String Id;
    @SerializedName("Name")
    private String Name;
    @SerializedName("Pic")
    private String Pic;
    @SerializedName("Sign")
    private String Sign;
    /**
     * If a boolean key is missing, the field stays false, the same as an explicit false.
     */
    @SerializedName("IsOrg")
    private boolean IsOrg;
    @SerializedName("IsImportMessageData")
    private boolean IsImportMessageData;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPic() {
        return Pic;
    }

    public void setPic(String pic) {
        Pic = pic;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String sign) {
        Sign = sign;
    }

    /**
     * The boolean getters keep the doubled "isIs" prefix, so callers must use isIsOrg and
     * isIsImportMessageData.
     */
    public boolean isIsOrg() {
        return IsOrg;
    }

    public void setIsOrg(boolean org) {
        IsOrg = org;
    }

    public boolean isIsImportMessageData() {
        return IsImportMessageData;
    }

    public void setIsImportMessageData(boolean importMessageData) {
        IsImportMessageData = importMessageData;
    }
}
