package cn.zennovik.activity.view.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Full-width player of a recorded video (a live room's playback, a résumé video, the company's
 * explore-shop video) with the standard controls: play / pause, progress, full screen.
 */
public class AppVideoLiveView extends StandardGSYVideoPlayer {

    public AppVideoLiveView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public AppVideoLiveView(Context context) {
        super(context);
    }

    public AppVideoLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
