/*
 * Assigns the play item fragment's video view, two text views and the post layout from the
 * inflated layout, and nulls them on unbind. Each id must exist and hold the expected view type.
 * After unbind mVideoView is null, which the fragment's cover callback, onResume and onPause check
 * before use.
 */
package cn.zennovik.activity.ui.discovery.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.zennovik.activity.view.video.AppVideoPortraitView;

public class ExploreShopPlayItemFragment_ViewBinding implements Unbinder {
  private ExploreShopPlayItemFragment target;

  @UiThread
  public ExploreShopPlayItemFragment_ViewBinding(ExploreShopPlayItemFragment target, View source) {
    this.target = target;

    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", AppVideoPortraitView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvLessonContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvLessonContent'", TextView.class);
    target.mLlPostVideo = Utils.findRequiredViewAsType(source, R.id.llPostVideo, "field 'mLlPostVideo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreShopPlayItemFragment target = this.target;
    // Unbind may run only once. The cleared target makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the video view lets the fragment's null checks skip late callbacks.
    target.mVideoView = null;
    target.mTvUserName = null;
    target.mTvLessonContent = null;
    target.mLlPostVideo = null;
  }
}
