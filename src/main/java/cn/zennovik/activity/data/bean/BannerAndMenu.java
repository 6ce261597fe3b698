/*
 * Models a Gson-read response holding three lists. The first holds banner entries of a link plus a
 * picture. The second is a menu of items with title, code, colour, link and two pictures, and the
 * third is a menu whose items carry pictures in three sizes. The outer class only stores the
 * lists. Each nested class is a static holder whose accessors read or write one field, so list
 * items are built without an outer instance.
 */
package cn.zennovik.activity.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * banner menu
 */

public class BannerAndMenu {

    /**
     * Any of the three lists stays null when its key is missing from the JSON, so callers should
     * check before iterating.
     */
    @SerializedName("LxResult")
    private List<LxResultBean> mLxResult;

    @SerializedName("FuncMenuV2")
    private List<FuncMenuV2Bean> mFuncMenuV2;

    @SerializedName("FuncSecMenu")
    private List<FuncSecMenuBean> mFuncSecMenu;

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<LxResultBean> getLxResult() {
        return mLxResult;
    }

    /**
     * Stores the caller's list directly without copying it.
     */
    public void setLxResult(List<LxResultBean> LxResult) {
        this.mLxResult = LxResult;
    }

    public List<FuncMenuV2Bean> getFuncMenuV2() {
        return mFuncMenuV2;
    }

    public void setFuncMenuV2(List<FuncMenuV2Bean> FuncMenuV2) {
        this.mFuncMenuV2 = FuncMenuV2;
    }

    public List<FuncSecMenuBean> getFuncSecMenu() {
        return mFuncSecMenu;
    }

    public void setFuncSecMenu(List<FuncSecMenuBean> FuncSecMenu) {
        this.mFuncSecMenu = FuncSecMenu;
    }

    /**
     * One banner entry: a link URL and the picture shown for it.
     */
    public static class LxResultBean {
        @SerializedName("Url")
        private String mUrl;
        @SerializedName("PicUrl")
        private String mPicUrl;

        public String getUrl() {
            return mUrl;
        }

        public void setUrl(String Url) {
            this.mUrl = Url;
        }

        public String getPicUrl() {
            return mPicUrl;
        }

        public void setPicUrl(String PicUrl) {
            this.mPicUrl = PicUrl;
        }
    }

    /**
     * A first-menu item that keeps both a PicUrlV2 and a PicUrl image; nothing here picks between
     * them.
     */
    public static class FuncMenuV2Bean {
        @SerializedName("PicUrlV2")
        private String mPicUrlV2;
        @SerializedName("PicUrl")
        private String mPicUrl;
        @SerializedName("Title")
        private String mTitle;
        /**
         * Read as an int, so a missing key leaves 0.
         */
        @SerializedName("Code")
        private int mCode;
        /**
         * Kept as the raw colour string; no parsing happens in this class.
         */
        @SerializedName("Color")
        private String mColor;
        @SerializedName("Url")
        private String mUrl;

        public String getPicUrlV2() {
            return mPicUrlV2;
        }

        public void setPicUrlV2(String PicUrlV2) {
            this.mPicUrlV2 = PicUrlV2;
        }

        public String getPicUrl() {
            return mPicUrl;
        }

        public void setPicUrl(String PicUrl) {
            this.mPicUrl = PicUrl;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setTitle(String Title) {
            this.mTitle = Title;
        }

        public int getCode() {
            return mCode;
        }

        public void setCode(int Code) {
            this.mCode = Code;
        }

        public String getColor() {
            return mColor;
        }

        public void setColor(String Color) {
            this.mColor = Color;
        }

        public String getUrl() {
            return mUrl;
        }

        public void setUrl(String Url) {
            this.mUrl = Url;
        }
    }

    /**
     * A second-menu item with a base picture plus big, middle and small picture URLs, each under
     * its own JSON key.
     */
    public static class FuncSecMenuBean {
        @SerializedName("PicUrl")
        private String mPicUrl;
        @SerializedName("Title")
        private String mTitle;
        /**
         * Same int handling as the first-menu code: 0 when the key is absent.
         */
        @SerializedName("Code")
        private int mCode;
        @SerializedName("Color")
        private String mColor;
        @SerializedName("BigPicUrl")
        private String mBigPicUrl;
        @SerializedName("MiddlePicUrl")
        private String mMiddlePicUrl;
        @SerializedName("SmallPicUrl")
        private String mSmallPicUrl;

        public String getPicUrl() {
            return mPicUrl;
        }

        public void setPicUrl(String PicUrl) {
            this.mPicUrl = PicUrl;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setTitle(String Title) {
            this.mTitle = Title;
        }

        public int getCode() {
            return mCode;
        }

        public void setCode(int Code) {
            this.mCode = Code;
        }

        public String getColor() {
            return mColor;
        }

        public void setColor(String Color) {
            this.mColor = Color;
        }

        public String getBigPicUrl() {
            return mBigPicUrl;
        }

        public void setBigPicUrl(String BigPicUrl) {
            this.mBigPicUrl = BigPicUrl;
        }

        public String getMiddlePicUrl() {
            return mMiddlePicUrl;
        }

        public void setMiddlePicUrl(String MiddlePicUrl) {
            this.mMiddlePicUrl = MiddlePicUrl;
        }

        public String getSmallPicUrl() {
            return mSmallPicUrl;
        }

        public void setSmallPicUrl(String SmallPicUrl) {
            this.mSmallPicUrl = SmallPicUrl;
        }
    }
}
