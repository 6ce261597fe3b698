package cn.zennovik.activity.ui.im.bean;

/** Extra of an IM push: who sent it, their name and the link it opens. */
public class IMXgParams {
    private String toUserid;
    private String toUsername;
    private String url;

    public String getToUserid() {
        return toUserid;
    }

    public void setToUserid(String toUserid) {
        this.toUserid = toUserid;
    }

    public String getToUsername() {
        return toUsername;
    }

    public void setToUsername(String toUsername) {
        this.toUsername = toUsername;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
