/*
 * Connects a TIMLiveEntAnchorFragment to the views of its inflated layout. The constructor looks
 * up each id under source, checks its type and stores it in a fragment field, and unbind later
 * clears all of those fields. The fields cover the main and second video views, the chat list, the
 * action and more-panel buttons, the message input, the panel layouts, the room header and the
 * link-mic controls. Every lookup is required, so a layout that lacks one of these ids, or holds
 * it as another view type, fails inside the constructor.
 */
package cn.zennovik.activity.ui.live2.fragment;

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

public class TIMLiveEntAnchorFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; unbind sets it to null so that a second unbind can be
     * detected.
     */
    private TIMLiveEntAnchorFragment target;

    /**
     * source must be the root view containing every id below. The fragment's fields must not be
     * private, since they are assigned directly from this class.
     */
    public TIMLiveEntAnchorFragment_ViewBinding(TIMLiveEntAnchorFragment target, View source) {
        this.target = target;

        // The quoted text only names the field in the error raised when the view is missing or has
        // another type.
        target.mMainVideoViewWrapper = Utils.findRequiredViewAsType(source, R.id.ll_main_video_view_wrapper, "field 'mMainVideoViewWrapper'", FrameLayout.class);
        target.mMainVideoView = Utils.findRequiredViewAsType(source, R.id.ll_main_video_view, "field 'mMainVideoView'", TXCloudVideoView.class);
        target.mPkVideoViewWrapper = Utils.findRequiredViewAsType(source, R.id.ll_pk_video_view_wrapper, "field 'mPkVideoViewWrapper'", FrameLayout.class);
        target.mPkVideoView = Utils.findRequiredViewAsType(source, R.id.ll_pk_video_view, "field 'mPkVideoView'", TXCloudVideoView.class);
        // Field names do not always mirror ids: this list sits under rv_live_room, and
        // mLLActionStopLinkMic under ll_action_linkmic_wrapper. Follow the id when editing the
        // layout.
        target.mRvLiveRoomChat = Utils.findRequiredViewAsType(source, R.id.rv_live_room, "field 'mRvLiveRoomChat'", RecyclerView.class);
        target.mLLActionClose = Utils.findRequiredViewAsType(source, R.id.ll_action_close, "field 'mLLActionClose'", ImageView.class);
        // The class argument fixes each view's type, so changing a view's kind in the layout means
        // changing it here and in the fragment field.
        target.mLlActionAudience = Utils.findRequiredViewAsType(source, R.id.ll_action_audience_list, "field 'mLlActionAudience'", TextView.class);
        target.mLlActionJob = Utils.findRequiredViewAsType(source, R.id.ll_action_job, "field 'mLlActionJob'", TextView.class);
        target.mLLActionMore = Utils.findRequiredViewAsType(source, R.id.ll_action_more, "field 'mLLActionMore'", TextView.class);
        target.mLLActionMoreClose = Utils.findRequiredViewAsType(source, R.id.ll_action_more_close, "field 'mLLActionMoreClose'", ImageView.class);
        target.mLLActionMoreSwitchCamera = Utils.findRequiredViewAsType(source, R.id.ivMoreSwitchCamera, "field 'mLLActionMoreSwitchCamera'", ImageView.class);
        target.mLLActionMoreMute = Utils.findRequiredViewAsType(source, R.id.ivMoreMute, "field 'mLLActionMoreMute'", ImageView.class);
        // The message entry is bound as four separate views: the tappable input, its container,
        // the edit box and the send button.
        target.mLLLiveRoomInput = Utils.findRequiredViewAsType(source, R.id.ll_live_room_input, "field 'mLLLiveRoomInput'", RoundTextView.class);
        target.mLLActionSendMessageWrapper = Utils.findRequiredViewAsType(source, R.id.ll_action_send_message_wrappper, "field 'mLLActionSendMessageWrapper'", ConstraintLayout.class);
        target.mEditSendMessage = Utils.findRequiredViewAsType(source, R.id.edit_send_message, "field 'mEditSendMessage'", EditText.class);
        target.mLLActionSendMessage = Utils.findRequiredViewAsType(source, R.id.ll_action_send_message, "field 'mLLActionSendMessage'", ImageView.class);
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", ConstraintLayout.class);
        // Parent and child panel layouts from the airpanel widget package, each bound by its own
        // id.
        target.mAirPanelParentLayout = Utils.findRequiredViewAsType(source, R.id.airPanelParentLayout, "field 'mAirPanelParentLayout'", AirPanelLinearLayout.class);
        target.mAirPanelSubLayout = Utils.findRequiredViewAsType(source, R.id.airPanelSubLayout, "field 'mAirPanelSubLayout'", AirPanelRelativeLayout.class);
        target.mTIMLiveRoomCover = Utils.findRequiredViewAsType(source, R.id.tim_live_room_cover, "field 'mTIMLiveRoomCover'", ImageView.class);
        target.mTIMLiveRoomName = Utils.findRequiredViewAsType(source, R.id.tim_live_room_name, "field 'mTIMLiveRoomName'", TextView.class);
        target.mTIMLiveRoomcount = Utils.findRequiredViewAsType(source, R.id.tim_live_room_count, "field 'mTIMLiveRoomcount'", TextView.class);
        target.mIvLinkBridge = Utils.findRequiredViewAsType(source, R.id.iv_link_bridge, "field 'mIvLinkBridge'", ImageView.class);
        target.mLLControllerPlan = Utils.findRequiredViewAsType(source, R.id.ll_controller_plan, "field 'mLLControllerPlan'", ConstraintLayout.class);
        target.mMultiplePageView = Utils.findRequiredViewAsType(source, R.id.multiplepageview, "field 'mMultiplePageView'", MultiplePageView.class);
        target.mLLActionStopLinkMic = Utils.findRequiredViewAsType(source, R.id.ll_action_linkmic_wrapper, "field 'mLLActionStopLinkMic'", FrameLayout.class);
    }

    /**
     * Calling unbind twice throws, because target is cleared on the first call.
     */
    @Override
    public void unbind() {
        TIMLiveEntAnchorFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding holds no reference to the fragment afterwards.
        this.target = null;

        // Every field set in the constructor is nulled here, so a field added there must be added
        // here too.
        target.mMainVideoViewWrapper = null;
        target.mMainVideoView = null;
        target.mPkVideoViewWrapper = null;
        target.mPkVideoView = null;
        target.mRvLiveRoomChat = null;
        target.mLLActionClose = null;
        target.mLlActionAudience = null;
        target.mLlActionJob = null;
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
