/*
 * Wires eight views from an inflated layout into the fields of a
 * ResumeSearcherJobCategoryFilterViewHolder and clears them again. The constructor does every
 * lookup at once and unbind undoes them. A binding can be unbound only once, and afterwards the
 * holder's view fields are null.
 */
package cn.zennovik.activity.ui.filter.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.nex3z.flowlayout.FlowLayout;

public class ResumeSearcherJobCategoryFilterViewHolder_ViewBinding implements Unbinder {
  private ResumeSearcherJobCategoryFilterViewHolder target;

  public ResumeSearcherJobCategoryFilterViewHolder_ViewBinding(
      ResumeSearcherJobCategoryFilterViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is not of
    // the given class, so a layout change that drops or retypes one of these ids shows up when the
    // holder is bound.
    target.mRvIndustry = Utils.findRequiredViewAsType(source, R.id.rv_industry, "field 'mRvIndustry'", RecyclerView.class);
    target.mRvPerfession = Utils.findRequiredViewAsType(source, R.id.rv_profession, "field 'mRvPerfession'", RecyclerView.class);
    target.mRvJob = Utils.findRequiredViewAsType(source, R.id.rv_job, "field 'mRvJob'", RecyclerView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mTvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'mTvSelectCount'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowLayout'", FlowLayout.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", FrameLayout.class);
    target.mBtnResetFilter = Utils.findRequiredViewAsType(source, R.id.btn_reset_filter, "field 'mBtnResetFilter'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled before the views are cleared, so a
    // second call throws instead of silently repeating.
    ResumeSearcherJobCategoryFilterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvIndustry = null;
    target.mRvPerfession = null;
    target.mRvJob = null;
    target.mDrawerLayout = null;
    target.mTvSelectCount = null;
    target.mFlowLayout = null;
    target.mBtnSave = null;
    target.mBtnResetFilter = null;
  }
}
