/*
 * Binds six views of ResumeReceiverFragment by id from the inflated layout, and nulls all six on
 * unbind. Five lookups also check the view's class, while mLLResumeUnread is bound as a plain View
 * with no type check. Butterknife's lookup helpers throw when an id is missing, and the message
 * names the field. unbind can run only once, because a second call finds the stored target already
 * null.
 */
package cn.zennovik.activity.ui.resume.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.flyco.roundview.RoundTextView;

public class ResumeReceiverFragment_ViewBinding implements Unbinder {
  private ResumeReceiverFragment target;

  @UiThread
  public ResumeReceiverFragment_ViewBinding(ResumeReceiverFragment target, View source) {
    this.target = target;

    target.mTvAllCheck = Utils.findRequiredViewAsType(source, R.id.tv_all_check, "field 'mTvAllCheck'", TextView.class);
    target.mTvRefuseResume = Utils.findRequiredViewAsType(source, R.id.tv_refuse_resume, "field 'mTvRefuseResume'", RoundTextView.class);
    target.mTvSendInterView = Utils.findRequiredViewAsType(source, R.id.tv_send_interview, "field 'mTvSendInterView'", RoundTextView.class);
    target.mLLTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'mLLTip'", ConstraintLayout.class);
    // Uses findRequiredView rather than the typed lookup, so any view with this id is accepted.
    target.mLLResumeUnread = Utils.findRequiredView(source, R.id.ll_resume_unread, "field 'mLLResumeUnread'");
    target.mTvDeleteResume = Utils.findRequiredViewAsType(source, R.id.tv_delete_resume, "field 'mTvDeleteResume'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeReceiverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields means a second unbind throws instead of
    // running again.
    this.target = null;

    target.mTvAllCheck = null;
    target.mTvRefuseResume = null;
    target.mTvSendInterView = null;
    target.mLLTip = null;
    target.mLLResumeUnread = null;
    target.mTvDeleteResume = null;
  }
}
