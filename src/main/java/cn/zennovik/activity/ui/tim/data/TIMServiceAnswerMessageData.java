/*
 * Holds a service answer as an ordered list of parts, each either text or an image.
 * TIMServiceAnswerMsgViewHolder renders the parts top to bottom in list order.
 */
package cn.zennovik.activity.ui.tim.data;

import java.util.List;

public class TIMServiceAnswerMessageData {

    private List<AnswerExt> mExtList;

    public List<AnswerExt> getExtList() {
        return mExtList;
    }

    public void setExtList(List<AnswerExt> extList) {
        this.mExtList = extList;
    }

    public static class AnswerExt {
        /**
         * When true, the part is rendered as an image from mImg. When false, mText is rendered,
         * and it may contain <a> links.
         */
        public boolean mIsImg;
        public String mText;
        public String mImg;
        public int mImgWidth;
        public int mImgHeight;

        public boolean isImg() {
            return mIsImg;
        }

        public void setIsImg(boolean img) {
            this.mIsImg = img;
        }

        public String getText() {
            return mText;
        }

        public void setText(String text) {
            this.mText = text;
        }

        public String getImg() {
            return mImg;
        }

        public void setImg(String img) {
            this.mImg = img;
        }

        public int getImgWidth() {
            return mImgWidth;
        }

        public void setImgWidth(int imgWidth) {
            this.mImgWidth = imgWidth;
        }

        public int getImgHeight() {
            return mImgHeight;
        }

        public void setImgHeight(int imgHeight) {
            this.mImgHeight = imgHeight;
        }
    }
}
