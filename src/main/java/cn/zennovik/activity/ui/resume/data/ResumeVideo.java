/*
 * Gson-mapped, serializable record of a resume video: status, id, play and cover URLs, demo play
 * and cover URLs, and a reason. Each field is reached only through a getter and setter pair with
 * no extra logic.
 */
package cn.zennovik.activity.ui.resume.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResumeVideo implements Serializable {
    /**
     * An instance made by the no-argument constructor starts at 10, and keeps it until a setter or
     * a JSON Status value replaces it.
     */
    @SerializedName("Status")
    private int Status = 10;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getDemoPlayUrl() {
        return DemoPlayUrl;
    }

    public void setDemoPlayUrl(String demoPlayUrl) {
        DemoPlayUrl = demoPlayUrl;
    }

    @SerializedName("DemoPlayUrl")
    private String DemoPlayUrl;


    @SerializedName("Id")
    private int id;
    /**
     * CoverUrl and Reason are typed as Object, so Gson fills them with whatever JSON type arrives,
     * such as a string, a number or a map, and callers must cast.
     */
    @SerializedName("CoverUrl")
    private Object coverUrl;
    @SerializedName("PlayUrl")
    private String playUrl;
    @SerializedName("Reason")
    private Object reason;
    @SerializedName("DemoCoverUrl")
    private String DemoCoverUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(Object coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public Object getReason() {
        return reason;
    }

    public void setReason(Object reason) {
        this.reason = reason;
    }

    public String getDemoCoverUrl() {
        return DemoCoverUrl;
    }

    public void setDemoCoverUrl(String demoCoverUrl) {
        DemoCoverUrl = demoCoverUrl;
    }
}
