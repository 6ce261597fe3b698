/*
 * Gson model of one result page, holding a list of videos. Each video carries its id, title and
 * description, cover and play addresses, and the shop's short name and logo.
 */
package cn.zennovik.activity.ui.discovery.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the explore-shop video search (TanDian/GetList.ashx action=getlist). The videos are
 * passed between screens in Bundles, so Video is Serializable.
 */
public class ExploreShopData implements Serializable {

    /**
     * Has no initializer, so it stays null when the response carries no Videos field.
     */
    @SerializedName("Videos")
    private ArrayList<Video> mVideos;

    public ArrayList<Video> getVideos() {
        return mVideos;
    }

    public static class Video implements Serializable {
        /**
         * Stays 0 when VideoID is missing from the JSON.
         */
        @SerializedName("VideoID")
        private int mVideoID;
        @SerializedName("Title")
        private String mTitle;
        @SerializedName("Description")
        private String mDescription;
        @SerializedName("CoverURL")
        private String mCoverUrl;
        @SerializedName("PlayURL")
        private String mPlayUrl;
        @SerializedName("EntShortName")
        private String mEntShortName;
        @SerializedName("EntLogo")
        private String mEntLogo;

        public int getVideoID() {
            return mVideoID;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getDescription() {
            return mDescription;
        }

        public String getCoverUrl() {
            return mCoverUrl;
        }

        public String getPlayUrl() {
            return mPlayUrl;
        }

        public String getEntShortName() {
            return mEntShortName;
        }

        public String getEntLogo() {
            return mEntLogo;
        }
    }
}
