/*
 * Holds a title, a description and an int image value for one guide entry. All three are set once
 * by the constructor and read back through getters, with no setters.
 */
package cn.zennovik.activity.ui.attracttalent.bean;

public class AppUtilsGuideData {

    String title;

    String descripition;

    int imgUrl;

    public AppUtilsGuideData(String title, String descripition, int imgUrl) {
        this.title = title;
        this.descripition = descripition;
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescripition() {
        return descripition;
    }

    public int getImgUrl() {
        return imgUrl;
    }
}
