/*
 * Holds one enterprise video record: the owning enterprise's identity and logo, its category, the
 * video's text, cover and play addresses, duration, view count and ids, and contact fields. Every
 * field is private with a plain getter and setter, and nothing is checked or derived, so unset
 * String and Object fields stay null and int fields stay 0. There are no serialization
 * annotations, so any name-based mapping sees the field names exactly as written, capitals and
 * underscores included.
 */
package cn.zennovik.activity.ui.discovery.bean;

public class EntVideoItem {

    private String ID;

    private String EntSn;

    private String EntName;

    private String EntLogo;

    /**
     * Numeric category id; the category name sits separately in Cate, and nothing keeps the two
     * consistent.
     */
    private int CateId;

    private String Title;
    private String Description;
    private String CoverURL;
    private String PlayURL;
    /**
     * Duration is kept as text, so callers that need seconds must parse it themselves.
     */
    private String Duration;
    private int ViewCount;

    /**
     * Typed Object so any shape fits; a reader must check the runtime type before casting.
     */
    private Object PlayAuth;

    /**
     * A String here, while EntVideoTheme.BlocksBean.VideosBean holds its VideoID as an int.
     */
    private String VideoId;

    /**
     * Also an untyped Object, handled like PlayAuth.
     */
    private Object OtherVideoInfo;
    private String Cate;

    /**
     * The accessors for these fields keep the underscores in their names.
     */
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

    /**
     * The parameter differs from the field only in case, so the bare field name on the left
     * already refers to the field.
     */
    public void setEntSn(String entSn) {
        EntSn = entSn;
    }

    public String getEntName() {
        return EntName;
    }

    public void setEntName(String entName) {
        EntName = entName;
    }

    public String getEntLogo() {
        return EntLogo;
    }

    public void setEntLogo(String entLogo) {
        EntLogo = entLogo;
    }

    public int getCateId() {
        return CateId;
    }

    public void setCateId(int cateId) {
        CateId = cateId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getCoverURL() {
        return CoverURL;
    }

    public void setCoverURL(String coverURL) {
        CoverURL = coverURL;
    }

    public String getPlayURL() {
        return PlayURL;
    }

    public void setPlayURL(String playURL) {
        PlayURL = playURL;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public int getViewCount() {
        return ViewCount;
    }

    public void setViewCount(int viewCount) {
        ViewCount = viewCount;
    }

    public Object getPlayAuth() {
        return PlayAuth;
    }

    public void setPlayAuth(Object playAuth) {
        PlayAuth = playAuth;
    }

    public String getVideoId() {
        return VideoId;
    }

    public void setVideoId(String videoId) {
        VideoId = videoId;
    }

    public Object getOtherVideoInfo() {
        return OtherVideoInfo;
    }

    public void setOtherVideoInfo(Object otherVideoInfo) {
        OtherVideoInfo = otherVideoInfo;
    }

    public String getCate() {
        return Cate;
    }

    public void setCate(String cate) {
        Cate = cate;
    }

    public String getEnt_Contact_People() {
        return Ent_Contact_People;
    }

    public void setEnt_Contact_People(String ent_Contact_People) {
        Ent_Contact_People = ent_Contact_People;
    }

    public String getEnt_Contact_Title() {
        return Ent_Contact_Title;
    }

    public void setEnt_Contact_Title(String ent_Contact_Title) {
        Ent_Contact_Title = ent_Contact_Title;
    }
}
