/*
 * Decides which video in a list plays. onScroll stores the visible count and releases all playback
 * as soon as a playing row leaves the band. onScrollStateChanged picks a row once scrolling stops.
 * The list's scroll listener has to call both, and onScroll must run before the list settles,
 * because playVideo loops over the count that onScroll stored.
 */
package cn.zennovik.activity.ui.discovery;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

/**
 * Auto-play of a video list: the row players (view id playId) whose whole height lies inside the
 * screen band [rangeTop, rangeBottom] qualify; when scrolling stops the first qualifying one
 * starts, and a playing one that leaves the band while scrolling is released.
 */
public class ScrollCalculatorHelper {

    private final int mPlayId;
    private final int mRangeTop;
    private final int mRangeBottom;
    /**
     * Set only by onScroll. playVideo reads the count, so before the first onScroll it checks
     * child 0 alone.
     */
    private int mFirstVisible;
    private int mVisibleCount;

    public ScrollCalculatorHelper(int playId, int rangeTop, int rangeBottom) {
        mPlayId = playId;
        mRangeTop = rangeTop;
        mRangeBottom = rangeBottom;
    }

    public void onScrollStateChanged(RecyclerView view, int scrollState) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            playVideo(view);
        }
    }

    public void onScroll(RecyclerView view, int firstVisibleItem, int lastVisibleItem, int visibleItemCount) {
        mFirstVisible = firstVisibleItem;
        mVisibleCount = visibleItemCount;
        // i <= count checks one child past the visible count, and the child-count bound keeps
        // getChildAt in range.
        for (int i = 0; i <= visibleItemCount && i < view.getChildCount(); i++) {
            GSYBaseVideoPlayer player = playerAt(view, i);
            if (player != null && isPlaying(player) && !inBand(player)) {
                // Releases every player, not only this row's, and stops at the first such player.
                GSYVideoManager.releaseAllVideos();
                return;
            }
        }
    }

    private void playVideo(RecyclerView view) {
        GSYBaseVideoPlayer target = null;
        for (int i = 0; i <= mVisibleCount && i < view.getChildCount(); i++) {
            GSYBaseVideoPlayer player = playerAt(view, i);
            if (player == null || !inBand(player)) {
                continue;
            }
            // If a player inside the band is already playing, nothing new starts, so a small
            // scroll keeps the current video running.
            if (isPlaying(player)) {
                return;
            }
            // The qualifying player with the lowest child index wins.
            if (target == null) {
                target = player;
            }
        }
        if (target != null) {
            target.startPlayLogic();
        }
    }

    private GSYBaseVideoPlayer playerAt(RecyclerView view, int index) {
        View child = view.getChildAt(index);
        if (child == null) {
            return null;
        }
        View player = child.findViewById(mPlayId);
        return player instanceof GSYBaseVideoPlayer ? (GSYBaseVideoPlayer) player : null;
    }

    private boolean isPlaying(GSYBaseVideoPlayer player) {
        // Preparing and buffering count as playing, so a video that is still loading is neither
        // restarted nor released while it stays in the band.
        int state = player.getCurrentPlayer().getCurrentState();
        return state == GSYVideoView.CURRENT_STATE_PLAYING || state == GSYVideoView.CURRENT_STATE_PREPAREING
                || state == GSYVideoView.CURRENT_STATE_PLAYING_BUFFERING_START;
    }

    private boolean inBand(View player) {
        Rect rect = new Rect();
        // A player that is partly clipped fails: height 300 with only 200 px visible gives a rect
        // height of 200, which is less than 300.
        if (!player.getLocalVisibleRect(rect) || rect.height() < player.getHeight()) {
            return false;
        }
        int[] location = new int[2];
        player.getLocationOnScreen(location);
        // Uses screen y. With a band of 100..1500, a top of 120 and a height of 600 give a bottom
        // of 720, which fits; a top of 950 gives 1550, which does not.
        return location[1] >= mRangeTop && location[1] + player.getHeight() <= mRangeBottom;
    }
}
