/*
 * Looks up four required views inside the given root view by resource id and stores each one, cast
 * to its expected type, in the matching field of the job-description fragment. unbind clears those
 * fields and drops the stored fragment, so the fragment no longer holds the views.
 */
package cn.zennovik.activity.ui.recruitManage.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.nex3z.flowlayout.FlowLayout;

public class RecruitJobDescriptionModifyFragment_ViewBinding implements Unbinder {
  private RecruitJobDescriptionModifyFragment target;

  public RecruitJobDescriptionModifyFragment_ViewBinding(
      RecruitJobDescriptionModifyFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or the view has another type;
    // the quoted field name is used in that error message.
    target.mEditBlanckSpacesValue = Utils.findRequiredViewAsType(source, R.id.edit_blank_spaces_value, "field 'mEditBlanckSpacesValue'", EditText.class);
    target.mEditBlanckSpacesValueCount = Utils.findRequiredViewAsType(source, R.id.edit_blank_spaces_value_count, "field 'mEditBlanckSpacesValueCount'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlowLayout'", FlowLayout.class);
    target.mLLRecruitJobDescriptionTempleteTags = Utils.findRequiredViewAsType(source, R.id.ll_recruit_job_description_templete_tags, "field 'mLLRecruitJobDescriptionTempleteTags'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecruitJobDescriptionModifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call fails the null check above
    // instead of silently repeating.
    this.target = null;

    target.mEditBlanckSpacesValue = null;
    target.mEditBlanckSpacesValueCount = null;
    target.mFlowLayout = null;
    target.mLLRecruitJobDescriptionTempleteTags = null;
  }
}
