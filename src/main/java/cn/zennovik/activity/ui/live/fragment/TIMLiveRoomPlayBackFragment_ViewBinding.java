/*
 * Binds views for TIMLiveRoomPlayBackFragment. The constructor looks up each required view by id
 * in the inflated source, casts it and stores it in the matching fragment field; unbind later
 * clears those fields. The constructor must run before the fragment touches its views.
 */
package cn.zennovik.activity.ui.live.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.zennovik.activity.view.video.AppVideoLiveView;

public class TIMLiveRoomPlayBackFragment_ViewBinding implements Unbinder {
  private TIMLiveRoomPlayBackFragment target;

  /**
   * The quoted field names are only used in error messages when a lookup fails; a missing view or
   * a wrong type throws rather than leaving a field null.
   */
  public TIMLiveRoomPlayBackFragment_ViewBinding(TIMLiveRoomPlayBackFragment target, View source) {
    this.target = target;

    target.mLLActionClose = Utils.findRequiredViewAsType(source, R.id.ll_action_close, "field 'mLLActionClose'", ImageView.class);
    target.mTIMLiveRoomName = Utils.findRequiredViewAsType(source, R.id.tim_live_room_name, "field 'mTIMLiveRoomName'", TextView.class);
    target.mTIMLiveRoomcount = Utils.findRequiredViewAsType(source, R.id.tim_live_room_count, "field 'mTIMLiveRoomcount'", TextView.class);
    target.mTIMLiveRoomCover = Utils.findRequiredViewAsType(source, R.id.tim_live_room_cover, "field 'mTIMLiveRoomCover'", ImageView.class);
    target.mAppVideoView = Utils.findRequiredViewAsType(source, R.id.gsyvideo_palyer, "field 'mAppVideoView'", AppVideoLiveView.class);
    target.mLLActionJobList = Utils.findRequiredViewAsType(source, R.id.tv_action_job_list, "field 'mLLActionJobList'", TextView.class);
    target.mTvTIMLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_tim_live_title, "field 'mTvTIMLiveTitle'", TextView.class);
    target.mTvTIMLiveContent = Utils.findRequiredViewAsType(source, R.id.tv_tim_live_content, "field 'mTvTIMLiveContent'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying and then nulling target makes a second unbind call hit the IllegalStateException
    // instead of clearing fields twice.
    TIMLiveRoomPlayBackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to views that belong to the destroyed
    // view hierarchy.
    target.mLLActionClose = null;
    target.mTIMLiveRoomName = null;
    target.mTIMLiveRoomcount = null;
    target.mTIMLiveRoomCover = null;
    target.mAppVideoView = null;
    target.mLLActionJobList = null;
    target.mTvTIMLiveTitle = null;
    target.mTvTIMLiveContent = null;
  }
}
