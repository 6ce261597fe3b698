/*
 * Butter Knife binding for DepartmentAddFragment: the constructor looks up the add button and the
 * two text fields under the root view and assigns them to the fragment. It fails with the named
 * field if an id is missing or has another type. unbind works once; a second call throws because
 * target is already null.
 */
package cn.zennovik.activity.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.flyco.roundview.RoundTextView;

public class DepartmentAddFragment_ViewBinding implements Unbinder {
  private DepartmentAddFragment target;

  public DepartmentAddFragment_ViewBinding(DepartmentAddFragment target, View source) {
    this.target = target;

    target.mLLActionAdd = Utils.findRequiredViewAsType(source, R.id.ll_action_add, "field 'mLLActionAdd'", RoundTextView.class);
    target.mTvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_value, "field 'mTvDepartmentName'", EditText.class);
    target.mTvDeparementSort = Utils.findRequiredViewAsType(source, R.id.tv_department_sort, "field 'mTvDeparementSort'", EditText.class);
  }

  @Override
  public void unbind() {
    DepartmentAddFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLActionAdd = null;
    target.mTvDepartmentName = null;
    target.mTvDeparementSort = null;
  }
}
