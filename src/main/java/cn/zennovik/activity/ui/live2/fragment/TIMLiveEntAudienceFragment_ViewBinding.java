/*
 * Binds twenty-eight views of the audience fragment's inflated layout to its fields by id and
 * exact type, and clears them all on unbind. Each lookup throws IllegalStateException naming the
 * field when the id is missing or the view is of another class, so a layout change fails at bind
 * time rather than as a null later. unbind may run only once: the target reference is cleared
 * first, so a second call throws.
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

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TIMLiveEntAudienceFragment_ViewBinding implements Unbinder {
  private TIMLiveEntAudienceFragment target;

  public TIMLiveEntAudienceFragment_ViewBinding(TIMLiveEntAudienceFragment target, View source) {
    this.target = target;

    // The main and pk video surfaces are TXCloudVideoView instances from the Tencent RTMP SDK,
    // each bound along with its FrameLayout wrapper.
    target.mMainVideoViewWrapper = Utils.findRequiredViewAsType(source, R.id.ll_main_video_view_wrapper, "field 'mMainVideoViewWrapper'", FrameLayout.class);
    target.mMainVideoView = Utils.findRequiredViewAsType(source, R.id.ll_main_video_view, "field 'mMainVideoView'", TXCloudVideoView.class);
    target.mPkVideoViewWrapper = Utils.findRequiredViewAsType(source, R.id.ll_pk_video_view_wrapper, "field 'mPkVideoViewWrapper'", FrameLayout.class);
    target.mPkVideoView = Utils.findRequiredViewAsType(source, R.id.ll_pk_video_view, "field 'mPkVideoView'", TXCloudVideoView.class);
    // The pk view has two separate ConstraintLayout wrappers, under the normal-audience and
    // link-mic-audience ids, and both ids must exist in the layout.
    target.mLLPkVideoViewForNormalAudienceWrapper = Utils.findRequiredViewAsType(source, R.id.ll_pk_video_view_for_normal_audience_wrapper, "field 'mLLPkVideoViewForNormalAudienceWrapper'", ConstraintLayout.class);
    target.mLLPKVideoViewForLinkMicAudienceWrapper = Utils.findRequiredViewAsType(source, R.id.ll_pk_video_view_for_linkmic_audience_wrapper, "field 'mLLPKVideoViewForLinkMicAudienceWrapper'", ConstraintLayout.class);
    target.mRvLiveRoomChat = Utils.findRequiredViewAsType(source, R.id.rv_live_room, "field 'mRvLiveRoomChat'", RecyclerView.class);
    // Several LL-prefixed fields hold other types: this one is an ImageView, the input is a
    // RoundTextView, and the start button is a TextView, so the fragment must use them as those
    // types.
    target.mLLActionClose = Utils.findRequiredViewAsType(source, R.id.ll_action_close, "field 'mLLActionClose'", ImageView.class);
    target.mLLLiveRoomInput = Utils.findRequiredViewAsType(source, R.id.ll_live_room_input, "field 'mLLLiveRoomInput'", RoundTextView.class);
    target.mLLActionStopLinkMic = Utils.findRequiredViewAsType(source, R.id.ll_action_stop_linkmic, "field 'mLLActionStopLinkMic'", RoundLinearLayout.class);
    target.mLLActionStartLinkMic = Utils.findRequiredViewAsType(source, R.id.ll_action_start_linkmic, "field 'mLLActionStartLinkMic'", TextView.class);
    // From here on, some field names differ from their ids (tv_action_product_list,
    // ll_action_send_message_wrappper, tv_tim_live_job_state for the speak-state field). Renaming
    // an id therefore means changing this binding and the layout together.
    target.mLLActionProductList = Utils.findRequiredViewAsType(source, R.id.tv_action_product_list, "field 'mLLActionProductList'", TextView.class);
    target.mLLActionSendMessageWrapper = Utils.findRequiredViewAsType(source, R.id.ll_action_send_message_wrappper, "field 'mLLActionSendMessageWrapper'", ConstraintLayout.class);
    target.mEditSendMessage = Utils.findRequiredViewAsType(source, R.id.edit_send_message, "field 'mEditSendMessage'", EditText.class);
    target.mLLActionSendMessage = Utils.findRequiredViewAsType(source, R.id.ll_action_send_message, "field 'mLLActionSendMessage'", ImageView.class);
    // mRoot and the two air panel layouts must be exactly ConstraintLayout, AirPanelLinearLayout
    // and AirPanelRelativeLayout, or the lookup throws.
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", ConstraintLayout.class);
    target.mAirPanelParentLayout = Utils.findRequiredViewAsType(source, R.id.airPanelParentLayout, "field 'mAirPanelParentLayout'", AirPanelLinearLayout.class);
    target.mAirPanelSubLayout = Utils.findRequiredViewAsType(source, R.id.airPanelSubLayout, "field 'mAirPanelSubLayout'", AirPanelRelativeLayout.class);
    target.mTIMLiveRoomCover = Utils.findRequiredViewAsType(source, R.id.tim_live_room_cover, "field 'mTIMLiveRoomCover'", ImageView.class);
    target.mTIMLiveRoomName = Utils.findRequiredViewAsType(source, R.id.tim_live_room_name, "field 'mTIMLiveRoomName'", TextView.class);
    target.mTIMLiveRoomcount = Utils.findRequiredViewAsType(source, R.id.tim_live_room_count, "field 'mTIMLiveRoomcount'", TextView.class);
    // The product tip group is its wrapper, a close icon, and the product name and content texts,
    // all required.
    target.mLLLiveProductListTipWrapper = Utils.findRequiredViewAsType(source, R.id.ll_tim_live_product_tip_wrapper, "field 'mLLLiveProductListTipWrapper'", ConstraintLayout.class);
    target.mLLActionCloseProductTip = Utils.findRequiredViewAsType(source, R.id.ll_action_close_product_tip, "field 'mLLActionCloseProductTip'", ImageView.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_live_room_product_name, "field 'mTvProductName'", TextView.class);
    target.mTvProductContent = Utils.findRequiredViewAsType(source, R.id.tv_product_content, "field 'mTvProductContent'", TextView.class);
    target.mLLControllerPlan = Utils.findRequiredViewAsType(source, R.id.ll_controller_plan, "field 'mLLControllerPlan'", ConstraintLayout.class);
    target.mTvTimLiveSpeakState = Utils.findRequiredViewAsType(source, R.id.tv_tim_live_job_state, "field 'mTvTimLiveSpeakState'", TextView.class);
    target.mMultiplePageView = Utils.findRequiredViewAsType(source, R.id.multiplepageview, "field 'mMultiplePageView'", MultiplePageView.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local and nulling this.target before clearing the fields makes any
    // repeated unbind fail fast.
    TIMLiveEntAudienceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the references to the destroyed view tree, so the fragment must
    // not touch these views after unbind.
    target.mMainVideoViewWrapper = null;
    target.mMainVideoView = null;
    target.mPkVideoViewWrapper = null;
    target.mPkVideoView = null;
    target.mLLPkVideoViewForNormalAudienceWrapper = null;
    target.mLLPKVideoViewForLinkMicAudienceWrapper = null;
    target.mRvLiveRoomChat = null;
    target.mLLActionClose = null;
    target.mLLLiveRoomInput = null;
    target.mLLActionStopLinkMic = null;
    target.mLLActionStartLinkMic = null;
    target.mLLActionProductList = null;
    target.mLLActionSendMessageWrapper = null;
    target.mEditSendMessage = null;
    target.mLLActionSendMessage = null;
    target.mRoot = null;
    target.mAirPanelParentLayout = null;
    target.mAirPanelSubLayout = null;
    target.mTIMLiveRoomCover = null;
    target.mTIMLiveRoomName = null;
    target.mTIMLiveRoomcount = null;
    target.mLLLiveProductListTipWrapper = null;
    target.mLLActionCloseProductTip = null;
    target.mTvProductName = null;
    target.mTvProductContent = null;
    target.mLLControllerPlan = null;
    target.mTvTimLiveSpeakState = null;
    target.mMultiplePageView = null;
  }
}
