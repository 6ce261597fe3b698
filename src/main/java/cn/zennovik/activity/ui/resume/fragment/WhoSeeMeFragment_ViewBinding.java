/*
 * Wires the fragment's three view fields to their views by id. unbind later clears them and the
 * target reference.
 */
package cn.zennovik.activity.ui.resume.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class WhoSeeMeFragment_ViewBinding implements Unbinder {
  private WhoSeeMeFragment target;

  public WhoSeeMeFragment_ViewBinding(WhoSeeMeFragment target, View source) {
    this.target = target;

    // A missing id or wrong view type fails here, with the quoted field name in the error message.
    target.mTvAllCheck = Utils.findRequiredViewAsType(source, R.id.tv_all_check, "field 'mTvAllCheck'", TextView.class);
    target.mLLActionSendInvitation = Utils.findRequiredViewAsType(source, R.id.ll_action_send_invitation, "field 'mLLActionSendInvitation'", TextView.class);
    target.mLLActionCollectResume = Utils.findRequiredViewAsType(source, R.id.ll_action_collect_resume, "field 'mLLActionCollectResume'", TextView.class);
  }

  @Override
  public void unbind() {
    WhoSeeMeFragment target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAllCheck = null;
    target.mLLActionSendInvitation = null;
    target.mLLActionCollectResume = null;
  }
}
