/*
 * Butter Knife binding for DepartmentModifyFragment: the constructor finds the delete button and
 * the name and order fields under the root view and stores them in the fragment. It fails with the
 * quoted field name if an id is missing or has the wrong type. The two field ids are the same as
 * in DepartmentAddFragment, with the delete button in place of the add button. unbind clears all
 * three fields.
 */
package cn.zennovik.activity.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.flyco.roundview.RoundTextView;

public class DepartmentModifyFragment_ViewBinding implements Unbinder {
  private DepartmentModifyFragment target;

  public DepartmentModifyFragment_ViewBinding(DepartmentModifyFragment target, View source) {
    this.target = target;

    target.mLLActionDelete = Utils.findRequiredViewAsType(source, R.id.ll_action_delete, "field 'mLLActionDelete'", RoundTextView.class);
    target.mTvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_value, "field 'mTvDepartmentName'", EditText.class);
    target.mTvDeparementSort = Utils.findRequiredViewAsType(source, R.id.tv_department_sort, "field 'mTvDeparementSort'", EditText.class);
  }

  @Override
  public void unbind() {
    DepartmentModifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLActionDelete = null;
    target.mTvDepartmentName = null;
    target.mTvDeparementSort = null;
  }
}
