/*
 * Binds MeSeeWhoFragment's three TextView fields to views found by id in the given root view, and
 * clears them again on unbind. findRequiredViewAsType is called with the field name, so a missing
 * or mistyped view is reported against that field.
 */
package cn.zennovik.activity.ui.resume.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class MeSeeWhoFragment_ViewBinding implements Unbinder {
  private MeSeeWhoFragment target;

  public MeSeeWhoFragment_ViewBinding(MeSeeWhoFragment target, View source) {
    this.target = target;

    target.mTvAllCheck = Utils.findRequiredViewAsType(source, R.id.tv_all_check, "field 'mTvAllCheck'", TextView.class);
    target.mLLActionSendInvitation = Utils.findRequiredViewAsType(source, R.id.ll_action_send_invitation, "field 'mLLActionSendInvitation'", TextView.class);
    target.mLLActionCollectResume = Utils.findRequiredViewAsType(source, R.id.ll_action_collect_resume, "field 'mLLActionCollectResume'", TextView.class);
  }

  @Override
  public void unbind() {
    MeSeeWhoFragment target = this.target;
    // unbind may run once per binding; the target is nulled, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAllCheck = null;
    target.mLLActionSendInvitation = null;
    target.mLLActionCollectResume = null;
  }
}
