/*
 * Describes one company video as a plain bean with private fields and get/set pairs, and does no
 * conversion or validation. It has no @SerializedName annotations, so when Gson maps it the JSON
 * keys must match the field names exactly, including ID, CoverURL, PlayURL and the underscored
 * contact fields.
 */
package cn.zennovik.activity.ui.entInfo.bean;

public class EntVideoItem{
    private String ID;
    private String EntSn;
    private String EntName;
    private String EntLogo;
    /**
     * CateId is an int and Cate a separate string; the class never derives one from the other, so
     * both must be supplied.
     */
    private int CateId;
    private String Title;
    private String Description;
    private String CoverURL;
    private String PlayURL;
    /**
     * Duration is kept as text, so sorting or summing durations needs parsing first.
     */
    private String Duration;
    /**
     * ViewCount defaults to 0 when not set, which reads the same as a video with no views.
     */
    private int ViewCount;
    /**
     * Typed as Object, so Gson fills it with its generic types, such as a LinkedTreeMap for a JSON
     * object, a String, or a Double for any number; callers must check and cast the runtime type.
     * OtherVideoInfo below behaves the same way.
     */
    private Object PlayAuth;
    private String VideoId;
    private Object OtherVideoInfo;
    private String Cate;
    private String Ent_Contact_People;
    private String Ent_Contact_Title;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getEntSn() {
        return EntSn;
    }

    public void setEntSn(String EntSn) {
        this.EntSn = EntSn;
    }

    public String getEntName() {
        return EntName;
    }

    public void setEntName(String EntName) {
        this.EntName = EntName;
    }

    public String getEntLogo() {
        return EntLogo;
    }

    public void setEntLogo(String EntLogo) {
        this.EntLogo = EntLogo;
    }

    public int getCateId() {
        return CateId;
    }

    public void setCateId(int CateId) {
        this.CateId = CateId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getCoverURL() {
        return CoverURL;
    }

    public void setCoverURL(String CoverURL) {
        this.CoverURL = CoverURL;
    }

    public String getPlayURL() {
        return PlayURL;
    }

    public void setPlayURL(String PlayURL) {
        this.PlayURL = PlayURL;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String Duration) {
        this.Duration = Duration;
    }

    public int getViewCount() {
        return ViewCount;
    }

    public void setViewCount(int ViewCount) {
        this.ViewCount = ViewCount;
    }

    public Object getPlayAuth() {
        return PlayAuth;
    }

    public void setPlayAuth(Object PlayAuth) {
        this.PlayAuth = PlayAuth;
    }

    public String getVideoId() {
        return VideoId;
    }

    public void setVideoId(String VideoId) {
        this.VideoId = VideoId;
    }

    public Object getOtherVideoInfo() {
        return OtherVideoInfo;
    }

    public void setOtherVideoInfo(Object OtherVideoInfo) {
        this.OtherVideoInfo = OtherVideoInfo;
    }

    public String getCate() {
        return Cate;
    }

    public void setCate(String Cate) {
        this.Cate = Cate;
    }

    public String getEnt_Contact_People() {
        return Ent_Contact_People;
    }

    public void setEnt_Contact_People(String Ent_Contact_People) {
        this.Ent_Contact_People = Ent_Contact_People;
    }

    public String getEnt_Contact_Title() {
        return Ent_Contact_Title;
    }

    public void setEnt_Contact_Title(String Ent_Contact_Title) {
        this.Ent_Contact_Title = Ent_Contact_Title;
    }
}
