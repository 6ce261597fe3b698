/*
 * Small company video record that can travel through Android's Parcelable mechanism: writeToParcel
 * writes four strings, and the Parcel constructor reads them back in the same order.
 */
package cn.zennovik.activity.ui.discovery.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EntVideoBaseItem implements Parcelable {

    private String mVideoId;
    private String mVideoUrl;
    private String mTitle;
    private String mEntName;

    /**
     * Only the id is set here; the URL, title and company name stay null until their setters run.
     */
    public EntVideoBaseItem(String videoId) {
        mVideoId = videoId;
    }

    /**
     * The read order must match writeToParcel exactly, or the fields swap values.
     */
    protected EntVideoBaseItem(Parcel in) {
        mVideoId = in.readString();
        mVideoUrl = in.readString();
        mTitle = in.readString();
        mEntName = in.readString();
    }

    /**
     * Android uses this static CREATOR field to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<EntVideoBaseItem> CREATOR = new Creator<EntVideoBaseItem>() {
        @Override
        public EntVideoBaseItem createFromParcel(Parcel in) {
            return new EntVideoBaseItem(in);
        }

        @Override
        public EntVideoBaseItem[] newArray(int size) {
            return new EntVideoBaseItem[size];
        }
    };

    public String getVideoId() {
        return mVideoId;
    }

    public void setVideoId(String VideoId) {
        this.mVideoId = VideoId;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public void setVideoUrl(String VideoUrl) {
        this.mVideoUrl = VideoUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
    }

    public String getEntName() {
        return mEntName;
    }

    public void setEntName(String EntName) {
        this.mEntName = EntName;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mVideoId);
        dest.writeString(mVideoUrl);
        dest.writeString(mTitle);
        dest.writeString(mEntName);
    }
}
