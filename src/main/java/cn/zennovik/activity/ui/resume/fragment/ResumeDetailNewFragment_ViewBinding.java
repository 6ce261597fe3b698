/*
 * Binds five views from the inflated resume detail layout onto ResumeDetailNewFragment's fields,
 * looking each up by its resource id and casting it to the field's type, and clears them again on
 * unbind. The string passed with each lookup names the field, so a missing or wrongly typed view
 * fails with a message that points at it.
 */
package cn.zennovik.activity.ui.resume.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.AppScrollView;

import com.flyco.roundview.RoundTextView;

public class ResumeDetailNewFragment_ViewBinding implements Unbinder {
  private ResumeDetailNewFragment target;

  public ResumeDetailNewFragment_ViewBinding(ResumeDetailNewFragment target, View source) {
    this.target = target;

    target.mSvResumeDetailView = Utils.findRequiredViewAsType(source, R.id.sv_resume_detail_view, "field 'mSvResumeDetailView'", AppScrollView.class);
    target.mTvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'mTvInvite'", RoundTextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.mLLBottomButtom = Utils.findRequiredViewAsType(source, R.id.ll_bottom_button, "field 'mLLBottomButtom'", ConstraintLayout.class);
    target.mTvIM = Utils.findRequiredViewAsType(source, R.id.tv_im, "field 'mTvIM'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    ResumeDetailNewFragment target = this.target;
    // Unbind works only once: the target reference is dropped straight after this check, so a
    // second call has nothing to clear and throws instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSvResumeDetailView = null;
    target.mTvInvite = null;
    target.mTvRemark = null;
    target.mLLBottomButtom = null;
    target.mTvIM = null;
  }
}
