package cn.stzp.framework.widget.update;

import com.google.gson.annotations.SerializedName;

/** The server's answer to CHECKUPDATE: the newest version code and where to get it. */
public class AppUpdateInfo {

    @SerializedName("Version")
    private float Version;
    @SerializedName("DownloadUrl")
    private String DownloadUrl;
    @SerializedName("Md5")
    private String Md5;
    @SerializedName("Description")
    private String Description;
    /** An update the user may not put off. */
    @SerializedName("IsCompulsory")
    public boolean isCompulsory;

    /** The newest version code. */
    public float getVersion() {
        return Version;
    }

    public String getDownloadUrl() {
        return DownloadUrl;
    }

    public String getMd5() {
        return Md5;
    }

    public String getDescription() {
        return Description;
    }
}
