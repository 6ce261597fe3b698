/*
 * Finds the holder's six view fields by id under the given root view and assigns them; unbind
 * clears those fields again.
 */
package cn.zennovik.activity.ui.filter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.nex3z.flowlayout.FlowLayout;

public class ResumeSearcherJobPartCategoryFilterViewHolder_ViewBinding implements Unbinder {
  private ResumeSearcherJobPartCategoryFilterViewHolder target;

  public ResumeSearcherJobPartCategoryFilterViewHolder_ViewBinding(
      ResumeSearcherJobPartCategoryFilterViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so the
    // layout must contain all six views.
    target.mRvPerfession = Utils.findRequiredViewAsType(source, R.id.rv_profession, "field 'mRvPerfession'", RecyclerView.class);
    target.mRvJob = Utils.findRequiredViewAsType(source, R.id.rv_job, "field 'mRvJob'", RecyclerView.class);
    target.mTvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'mTvSelectCount'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowLayout'", FlowLayout.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", TextView.class);
    target.mBtnResetFilter = Utils.findRequiredViewAsType(source, R.id.btn_reset_filter, "field 'mBtnResetFilter'", TextView.class);
  }

  @Override
  public void unbind() {
    ResumeSearcherJobPartCategoryFilterViewHolder target = this.target;
    // unbind may run only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call is caught by the check above.
    this.target = null;

    target.mRvPerfession = null;
    target.mRvJob = null;
    target.mTvSelectCount = null;
    target.mFlowLayout = null;
    target.mBtnSave = null;
    target.mBtnResetFilter = null;
  }
}
