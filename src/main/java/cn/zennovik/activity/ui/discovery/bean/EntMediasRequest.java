/*
 * Request body for a company's media list, with optional paging fields.
 */
package cn.zennovik.activity.ui.discovery.bean;

public class EntMediasRequest {
    int EntSn;
    public String SiteCode;//站点ID
    public String Ip;
    /**
     * Boxed fields stay null when unset, and by default Gson leaves null fields out of the JSON it
     * writes.
     */
    public Boolean IsPage;
    public Integer PageIndex;
    public Integer PageSize;

    public void setEntSn(String EntSn) {
        // Parses text, so "1024" becomes 1024; null or non-numeric text throws
        // NumberFormatException.
        this.EntSn = Integer.parseInt(EntSn);
    }

    public int getEntSn() {
        return EntSn;
    }

    public String getSiteCode() {
        return SiteCode;
    }

    public void setSiteCode(String SiteCode) {
        this.SiteCode = SiteCode;
    }
}
