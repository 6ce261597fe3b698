/*
 * ButterKnife view binding for TIMTRTCDialog: the constructor looks up each annotated view by id
 * in the source view and assigns it to the matching dialog field, failing if a view is missing or
 * has the wrong type, and unbind sets those fields back to null.
 */
package cn.zennovik.activity.ui.tim.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class TIMTRTCDialog_ViewBinding implements Unbinder {
  private TIMTRTCDialog target;

  public TIMTRTCDialog_ViewBinding(TIMTRTCDialog target) {
    // The single-argument form searches the dialog window's decor view. TIMTRTCDialog calls
    // ButterKnife.bind(this, inflate), which passes the inflated layout as the source instead.
    this(target, target.getWindow().getDecorView());
  }

  public TIMTRTCDialog_ViewBinding(TIMTRTCDialog target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the id is absent or the view
    // is not a TextView.
    target.mLLActionRefuseTelephone = Utils.findRequiredViewAsType(source, R.id.ll_action_refuse_telephone, "field 'mLLActionRefuseTelephone'", TextView.class);
    target.mLLActionListenTelephone = Utils.findRequiredViewAsType(source, R.id.ll_action_listen_telephone, "field 'mLLActionListenTelephone'", TextView.class);
    target.mTvImChatUserName = Utils.findRequiredViewAsType(source, R.id.im_chat_user_name, "field 'mTvImChatUserName'", TextView.class);
    target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.im_chat_user_avatar, "field 'mIvUserAvatar'", ImageView.class);
    target.mTvTrtcTip = Utils.findRequiredViewAsType(source, R.id.tv_trtc_tip, "field 'mTvTrtcTip'", TextView.class);
  }

  @Override
  public void unbind() {
    TIMTRTCDialog target = this.target;
    // A second unbind throws. The target reference is cleared before the fields are reset, so the
    // resets run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLActionRefuseTelephone = null;
    target.mLLActionListenTelephone = null;
    target.mTvImChatUserName = null;
    target.mIvUserAvatar = null;
    target.mTvTrtcTip = null;
  }
}
