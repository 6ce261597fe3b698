/*
 * Binds the views of TIMLiveEmpAnchorFragment's layout to that fragment's fields through Butter
 * Knife's Unbinder contract. The constructor looks each view up by id under the given root and
 * casts it to the type its field declares. unbind clears the same fields in the same order. The
 * views cover two video surfaces with their wrappers, the chat list, close, share, audience, job
 * and more actions, camera-switch and mute controls, the message input and send controls, two
 * air-panel layouts, the room cover, name and count, a link image, a controller panel, a
 * multi-page view and a link-mic wrapper. The fragment's fields must exist with matching types for
 * these assignments to work.
 */
package cn.zennovik.activity.ui.live.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.MultiplePageView;
import cn.stzp.framework.widget.airpanel.AirPanelLinearLayout;
import cn.stzp.framework.widget.airpanel.AirPanelRelativeLayout;

import com.flyco.roundview.RoundTextView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TIMLiveEmpAnchorFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind; a null value marks that unbinding already
   * happened.
   */
  private TIMLiveEmpAnchorFragment target;

  /**
   * source must be the inflated root view that holds every id below.
   */
  public TIMLiveEmpAnchorFragment_ViewBinding(TIMLiveEmpAnchorFragment target, View source) {
    this.target = target;

    // Each video view is bound separately from its FrameLayout wrapper, so the fragment can handle
    // the wrapper and the render surface independently.
    target.mMainVideoViewWrapper = Utils.findRequiredViewAsType(source, R.id.ll_main_video_view_wrapper, "field 'mMainVideoViewWrapper'", FrameLayout.class);
    target.mMainVideoView = Utils.findRequiredViewAsType(source, R.id.ll_main_video_view, "field 'mMainVideoView'", TXCloudVideoView.class);
    target.mPkVideoViewWrapper = Utils.findRequiredViewAsType(source, R.id.ll_pk_video_view_wrapper, "field 'mPkVideoViewWrapper'", FrameLayout.class);
    target.mPkVideoView = Utils.findRequiredViewAsType(source, R.id.ll_pk_video_view, "field 'mPkVideoView'", TXCloudVideoView.class);
    // Any lookup fails with an exception if its id is missing from source or its view has another
    // type, so the layout and these casts must agree.
    target.mRvLiveRoomChat = Utils.findRequiredViewAsType(source, R.id.rv_live_room, "field 'mRvLiveRoomChat'", RecyclerView.class);
    // Several fields whose names start with mLL are bound as ImageView, TextView, RoundTextView or
    // ConstraintLayout rather than a linear layout. The class in each call, not the name, decides
    // what the field holds.
    target.mLLActionClose = Utils.findRequiredViewAsType(source, R.id.ll_action_close, "field 'mLLActionClose'", ImageView.class);
    target.mLLActionShare = Utils.findRequiredViewAsType(source, R.id.ll_action_share, "field 'mLLActionShare'", ImageView.class);
    target.mLLActionAudience = Utils.findRequiredViewAsType(source, R.id.ll_action_audience_list, "field 'mLLActionAudience'", TextView.class);
    target.mLLActionJob = Utils.findRequiredViewAsType(source, R.id.ll_action_job, "field 'mLLActionJob'", TextView.class);
    target.mLLActionMore = Utils.findRequiredViewAsType(source, R.id.ll_action_more, "field 'mLLActionMore'", TextView.class);
    target.mLLActionMoreClose = Utils.findRequiredViewAsType(source, R.id.ll_action_more_close, "field 'mLLActionMoreClose'", ImageView.class);
    // The camera-switch and mute controls come from ids named differently from their fields.
    // Renaming an id in the layout means changing the id here as well.
    target.mLLActionMoreSwitchCamera = Utils.findRequiredViewAsType(source, R.id.ivMoreSwitchCamera, "field 'mLLActionMoreSwitchCamera'", ImageView.class);
    target.mLLActionMoreMute = Utils.findRequiredViewAsType(source, R.id.ivMoreMute, "field 'mLLActionMoreMute'", ImageView.class);
    // The input field is a RoundTextView. The text actually typed goes into mEditSendMessage,
    // bound below.
    target.mLLLiveRoomInput = Utils.findRequiredViewAsType(source, R.id.ll_live_room_input, "field 'mLLLiveRoomInput'", RoundTextView.class);
    target.mLLActionSendMessageWrapper = Utils.findRequiredViewAsType(source, R.id.ll_action_send_message_wrappper, "field 'mLLActionSendMessageWrapper'", ConstraintLayout.class);
    target.mEditSendMessage = Utils.findRequiredViewAsType(source, R.id.edit_send_message, "field 'mEditSendMessage'", EditText.class);
    target.mLLActionSendMessage = Utils.findRequiredViewAsType(source, R.id.ll_action_send_message, "field 'mLLActionSendMessage'", ImageView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", ConstraintLayout.class);
    target.mAirPanelParentLayout = Utils.findRequiredViewAsType(source, R.id.airPanelParentLayout, "field 'mAirPanelParentLayout'", AirPanelLinearLayout.class);
    target.mAirPanelSubLayout = Utils.findRequiredViewAsType(source, R.id.airPanelSubLayout, "field 'mAirPanelSubLayout'", AirPanelRelativeLayout.class);
    target.mTIMLiveRoomCover = Utils.findRequiredViewAsType(source, R.id.tim_live_room_cover, "field 'mTIMLiveRoomCover'", ImageView.class);
    target.mTIMLiveRoomName = Utils.findRequiredViewAsType(source, R.id.tim_live_room_name, "field 'mTIMLiveRoomName'", TextView.class);
    target.mTIMLiveRoomcount = Utils.findRequiredViewAsType(source, R.id.tim_live_room_count, "field 'mTIMLiveRoomcount'", TextView.class);
    target.mIvLinkBridge = Utils.findRequiredViewAsType(source, R.id.iv_link_bridge, "field 'mIvLinkBridge'", ImageView.class);
    target.mLLControllerPlan = Utils.findRequiredViewAsType(source, R.id.ll_controller_plan, "field 'mLLControllerPlan'", ConstraintLayout.class);
    target.mMultiplePageView = Utils.findRequiredViewAsType(source, R.id.multiplepageview, "field 'mMultiplePageView'", MultiplePageView.class);
    // The field named for stopping link-mic is bound to the link-mic wrapper id, as a FrameLayout.
    target.mLLActionStopLinkMic = Utils.findRequiredViewAsType(source, R.id.ll_action_linkmic_wrapper, "field 'mLLActionStopLinkMic'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TIMLiveEmpAnchorFragment target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is cleared here. A field added to one list must be
    // added to the other too, or the fragment will keep a stale view.
    target.mMainVideoViewWrapper = null;
    target.mMainVideoView = null;
    target.mPkVideoViewWrapper = null;
    target.mPkVideoView = null;
    target.mRvLiveRoomChat = null;
    target.mLLActionClose = null;
    target.mLLActionShare = null;
    target.mLLActionAudience = null;
    target.mLLActionJob = null;
    target.mLLActionMore = null;
    target.mLLActionMoreClose = null;
    target.mLLActionMoreSwitchCamera = null;
    target.mLLActionMoreMute = null;
    target.mLLLiveRoomInput = null;
    target.mLLActionSendMessageWrapper = null;
    target.mEditSendMessage = null;
    target.mLLActionSendMessage = null;
    target.mRoot = null;
    target.mAirPanelParentLayout = null;
    target.mAirPanelSubLayout = null;
    target.mTIMLiveRoomCover = null;
    target.mTIMLiveRoomName = null;
    target.mTIMLiveRoomcount = null;
    target.mIvLinkBridge = null;
    target.mLLControllerPlan = null;
    target.mMultiplePageView = null;
    target.mLLActionStopLinkMic = null;
  }
}
