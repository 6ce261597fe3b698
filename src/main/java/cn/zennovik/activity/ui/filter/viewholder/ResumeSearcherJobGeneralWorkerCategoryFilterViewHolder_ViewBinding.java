/*
 * Binds the six views the general-worker job filter needs from an inflated layout into that
 * holder's fields and releases them in unbind. Save and reset are looked up as TextView, matching
 * the holder's field types.
 */
package cn.zennovik.activity.ui.filter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.nex3z.flowlayout.FlowLayout;

public class ResumeSearcherJobGeneralWorkerCategoryFilterViewHolder_ViewBinding implements Unbinder {
  private ResumeSearcherJobGeneralWorkerCategoryFilterViewHolder target;

  public ResumeSearcherJobGeneralWorkerCategoryFilterViewHolder_ViewBinding(
      ResumeSearcherJobGeneralWorkerCategoryFilterViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this constructor throw, naming the field,
    // rather than leaving a null or mistyped reference in the holder.
    target.mRvPerfession = Utils.findRequiredViewAsType(source, R.id.rv_profession, "field 'mRvPerfession'", RecyclerView.class);
    target.mRvJob = Utils.findRequiredViewAsType(source, R.id.rv_job, "field 'mRvJob'", RecyclerView.class);
    target.mTvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'mTvSelectCount'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowLayout'", FlowLayout.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", TextView.class);
    target.mBtnResetFilter = Utils.findRequiredViewAsType(source, R.id.btn_reset_filter, "field 'mBtnResetFilter'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is nulled first, so a repeated unbind throws instead of clearing the fields a
    // second time.
    ResumeSearcherJobGeneralWorkerCategoryFilterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPerfession = null;
    target.mRvJob = null;
    target.mTvSelectCount = null;
    target.mFlowLayout = null;
    target.mBtnSave = null;
    target.mBtnResetFilter = null;
  }
}
