package cn.zennovik.activity.ui.entInfo.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One company picture. A picture made with the no-argument constructor has id 0 and no URL: the
 * picture grid shows it as an empty "add" slot.
 */
public class CompanyInfoPic {

    @SerializedName("Id")
    private int mId;
    @SerializedName("PicUrl")
    private String mPicUrl;

    public CompanyInfoPic() {
    }

    public int getId() {
        return mId;
    }

    public String getPicUrl() {
        return mPicUrl;
    }
}
