/*
 * Gson-mapped model holding a list of suggestion entries, each read from capitalised JSON keys via
 * @SerializedName. Each entry has an image, title, navigation type, content, button label and
 * background image. Both the outer class and the nested entry implement Serializable, so the
 * object graph can go through Java serialization. That works only while the list itself is a
 * serializable implementation, such as the ArrayList Gson creates.
 */
package cn.zennovik.activity.ui.recruitAction.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BehaviorAnalysis implements Serializable {
    /**
     * Stays null when the JSON has no "SuggestionList" key, so iterating it without a check throws
     * NullPointerException.
     */
    @SerializedName("SuggestionList")
    private List<SuggestionListBean> mSuggestionList;

    public List<SuggestionListBean> getSuggestionList() {
        return mSuggestionList;
    }

    public void setSuggestionList(List<SuggestionListBean> SuggestionList) {
        this.mSuggestionList = SuggestionList;
    }

    public static class SuggestionListBean implements Serializable {
        @SerializedName("Image")
        private String mImage;
        @SerializedName("Title")
        private String mTitle;
        /**
         * Kept as a raw int whose values this class does not interpret; a missing key leaves it at
         * 0.
         */
        @SerializedName("NavType")
        private int mNavType;
        @SerializedName("Content")
        private String mContent;
        @SerializedName("Button")
        private String mButton;
        @SerializedName("BackgroundImage")
        private String mBackgroundImage;

        public String getImage() {
            return mImage;
        }

        public void setImage(String Image) {
            this.mImage = Image;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setTitle(String Title) {
            this.mTitle = Title;
        }

        public int getNavType() {
            return mNavType;
        }

        public void setNavType(int NavType) {
            this.mNavType = NavType;
        }

        public String getContent() {
            return mContent;
        }

        public void setContent(String Content) {
            this.mContent = Content;
        }

        public String getButton() {
            return mButton;
        }

        public void setButton(String Button) {
            this.mButton = Button;
        }

        public String getBackgroundImage() {
            return mBackgroundImage;
        }

        public void setBackgroundImage(String BackgroundImage) {
            this.mBackgroundImage = BackgroundImage;
        }
    }
}
