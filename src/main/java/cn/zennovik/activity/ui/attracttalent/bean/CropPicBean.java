package cn.zennovik.activity.ui.attracttalent.bean;

import cn.stzp.framework.base.BaseBean;

/**
 * What UCropBaseActivity crops: the picture's local path, the crop frame's aspect ratio and the
 * size (px) of the picture it hands back.
 */
public class CropPicBean extends BaseBean {
    private String mSourceUri;
    private int mRatioX;
    private int mRatioY;
    private int mCroppedWidth;
    private int mCroppedHeight;

    public String getSourceUri() {
        return mSourceUri;
    }

    public void setSourceUri(String sourceUri) {
        mSourceUri = sourceUri;
    }

    public int getRatioX() {
        return mRatioX;
    }

    public void setRatioX(int ratioX) {
        mRatioX = ratioX;
    }

    public int getRatioY() {
        return mRatioY;
    }

    public void setRatioY(int ratioY) {
        mRatioY = ratioY;
    }

    public int getCroppedWidth() {
        return mCroppedWidth;
    }

    public void setCroppedWidth(int croppedWidth) {
        mCroppedWidth = croppedWidth;
    }

    public int getCroppedHeight() {
        return mCroppedHeight;
    }

    public void setCroppedHeight(int croppedHeight) {
        mCroppedHeight = croppedHeight;
    }
}
