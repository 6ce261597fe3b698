package cn.stzp.framework.base;

/**
 * What a web page screen opens and shows: the URL (plus extra query text), title bar, and the
 * share action with its title, text and link.
 */
public class AppWebViewParams extends BaseBean {
    private String jumpUrl;
    private String jumpUrlExtraParams;
    private String title;
    private int titleColor;
    private boolean needRefreshTitle;
    private boolean needShare;
    private boolean callShare;
    private String shareTitle;
    private String shareUrl;
    private String descript;

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getJumpUrlExtraParams() {
        return jumpUrlExtraParams;
    }

    public void setJumpUrlExtraParams(String jumpUrlExtraParams) {
        this.jumpUrlExtraParams = jumpUrlExtraParams;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** 0 = the screen's own colour. */
    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    /** Whether the title follows the page's own title. */
    public boolean getNeedRefreshTitle() {
        return needRefreshTitle;
    }

    public void setNeedRefreshTitle(boolean needRefreshTitle) {
        this.needRefreshTitle = needRefreshTitle;
    }

    public boolean getNeedShare() {
        return needShare;
    }

    public void setNeedShare(boolean needShare) {
        this.needShare = needShare;
    }

    /** Whether the page is told (called back) when it is shared. */
    public boolean isCallShare() {
        return callShare;
    }

    public void setCallShare(boolean callShare) {
        this.callShare = callShare;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }
}
