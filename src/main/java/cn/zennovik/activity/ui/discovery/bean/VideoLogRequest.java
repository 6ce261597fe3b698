/*
 * Carries a video id, device and JwSn as public String fields; it has setters but no getters.
 */
package cn.zennovik.activity.ui.discovery.bean;

public class VideoLogRequest {
    public String VideoID;
    public String Device;
    public String JwSn;

    public void setVideoID(String videoID) {
        VideoID = videoID;
    }


    public void setDevice(String device) {
        Device = device;
    }


    public void setJwSn(String jwSn) {
        JwSn = jwSn;
    }
}
