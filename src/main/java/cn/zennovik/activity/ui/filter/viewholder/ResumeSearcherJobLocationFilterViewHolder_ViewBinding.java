/*
 * Binds and releases the view fields of ResumeSearcherJobLocationFilterViewHolder with
 * ButterKnife's Utils helpers. The constructor looks up each view by id under the source view,
 * checks its type and assigns it, failing with a message naming the field if it is absent; unbind
 * nulls the same fields once.
 */
package cn.zennovik.activity.ui.filter.viewholder;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.nex3z.flowlayout.FlowLayout;

public class ResumeSearcherJobLocationFilterViewHolder_ViewBinding implements Unbinder {
  private ResumeSearcherJobLocationFilterViewHolder target;

  /**
   * All eight lookups are required, so the layout must contain every id or construction throws.
   */
  public ResumeSearcherJobLocationFilterViewHolder_ViewBinding(
      ResumeSearcherJobLocationFilterViewHolder target, View source) {
    this.target = target;

    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.sl_parent, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
    target.mLvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'mLvLeft'", ListView.class);
    target.mLvMid = Utils.findRequiredViewAsType(source, R.id.lv_mid, "field 'mLvMid'", ListView.class);
    target.mLvRight = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'mLvRight'", ListView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowLayout'", FlowLayout.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'mTvCount'", TextView.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", TextView.class);
    target.mBtnResetFilter = Utils.findRequiredViewAsType(source, R.id.btn_reset_filter, "field 'mBtnResetFilter'", TextView.class);
  }

  @Override
  public void unbind() {
    ResumeSearcherJobLocationFilterViewHolder target = this.target;
    // A second unbind call throws because target is cleared by the first; afterwards the holder's
    // view fields are null, which its delayed scroll callback checks for.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHorizontalScrollView = null;
    target.mLvLeft = null;
    target.mLvMid = null;
    target.mLvRight = null;
    target.mFlowLayout = null;
    target.mTvCount = null;
    target.mBtnSave = null;
    target.mBtnResetFilter = null;
  }
}
