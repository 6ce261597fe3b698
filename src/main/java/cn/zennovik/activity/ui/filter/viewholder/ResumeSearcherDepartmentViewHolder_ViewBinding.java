/*
 * Connects ResumeSearcherDepartmentViewHolder to its layout by looking up the department and job
 * RecyclerViews by id and assigning them to its fields.
 */
package cn.zennovik.activity.ui.filter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class ResumeSearcherDepartmentViewHolder_ViewBinding implements Unbinder {
  private ResumeSearcherDepartmentViewHolder target;

  public ResumeSearcherDepartmentViewHolder_ViewBinding(ResumeSearcherDepartmentViewHolder target,
                                                        View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.mRvDepartment = Utils.findRequiredViewAsType(source, R.id.rv_department, "field 'mRvDepartment'", RecyclerView.class);
    target.mRvJob = Utils.findRequiredViewAsType(source, R.id.rv_job, "field 'mRvJob'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ResumeSearcherDepartmentViewHolder target = this.target;
    // A second unbind call fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDepartment = null;
    target.mRvJob = null;
  }
}
