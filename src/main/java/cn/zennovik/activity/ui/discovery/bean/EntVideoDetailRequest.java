/*
 * Request body for one video's detail, keyed by ID and sent with a site code, an IP and JwSn.
 */
package cn.zennovik.activity.ui.discovery.bean;

public class EntVideoDetailRequest {
    public String SiteCode;//站点ID
    public String Ip;
    public String JwSn;
    String ID;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
