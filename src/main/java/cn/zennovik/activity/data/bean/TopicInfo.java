/*
 * Serializable topic record with id, repost count, PV, share URL, title and pictures. Fields are
 * private and reached only through the getters and setters.
 */
package cn.zennovik.activity.data.bean;

import java.io.Serializable;

/**
 *  数据映射对象
 */
public class TopicInfo implements Serializable {
    private static final long serialVersionUID = -8093908806356366104L;
    /**
     * Field names are written to serialized streams; renaming one while keeping serialVersionUID
     * means older streams leave the renamed field at its default.
     */
    private int Id;
    private int NumRepost;
    private int PV;
    private String ShareUrl;
    private String Title;
    /**
     * A single String, so any list of pictures inside it must be split by the caller.
     */
    private String Pics;

    public int getId() {
        return Id;
    }

    public int getNumRepost() {
        return NumRepost;
    }

    public int getPV() {
        return PV;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public String getTitle() {
        return Title;
    }

    public String getPics() {
        return Pics;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setNumRepost(int numRepost) {
        NumRepost = numRepost;
    }

    /**
     * The parameter shares the field's name, so this. is needed to assign the field.
     */
    public void setPV(int PV) {
        this.PV = PV;
    }

    public void setShareUrl(String shareUrl) {
        ShareUrl = shareUrl;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setPics(String pics) {
        Pics = pics;
    }
}
