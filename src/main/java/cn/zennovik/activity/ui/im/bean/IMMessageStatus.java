/*
 * Integer codes for a message's send, transfer and playback states; the values run from -1 to 6,
 * and each one is distinct.
 */
package cn.zennovik.activity.ui.im.bean;

/**
 * 消息的状态
 */
public class IMMessageStatus {
    public static final int UNSEND = -1;
    public static final int LOADING = 0;
    public static final int COMPLETED = 1;
    public static final int UPLOAD_SUCCESS = 2;
    public static final int DOWNLOAD_ERROR = 3;
    public static final int ERROR = 4;
    public static final int PLAYING = 5;
    public static final int PLAYSTOP = 6;
}
