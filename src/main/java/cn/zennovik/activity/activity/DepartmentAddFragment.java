/*
 * Form for creating a department from a name and a display order, both typed as text. The add
 * button checks each field in turn, shows an error toast and stops at the first empty one, then
 * passes both strings to the view model's addDepartment. When the view model's add-result LiveData
 * emits, the fragment closes its activity.
 */
package cn.zennovik.activity.activity;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.stzp.framework.base.BaseDetailFragment;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.flyco.roundview.RoundTextView;

public class DepartmentAddFragment extends BaseDetailFragment<DepartmentViewModel> {

  @BindView(R.id.ll_action_add)
  RoundTextView mLLActionAdd;

  @BindView(R.id.tv_department_value)
  EditText mTvDepartmentName;

  @BindView(R.id.tv_department_sort)
  EditText mTvDeparementSort;

  public static DepartmentAddFragment newInstance() {
    return new DepartmentAddFragment();
  }

  @Override
  protected void initView() {
    super.initView();

    mLLActionAdd.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The name is checked before the order, so when both are empty only the name message
        // appears.
        if (AppTextHelper.isEmpty(mTvDepartmentName.getText().toString())) {
          AppToastHelper.error("请填写部门名称");
          return;
        }
        if (AppTextHelper.isEmpty(mTvDeparementSort.getText().toString())) {
          AppToastHelper.error("请填写显示顺序");
          return;
        }
        // The order is sent as raw text; nothing here checks that it is numeric.
        mViewModel.addDepartment(mTvDepartmentName.getText().toString(), mTvDeparementSort.getText().toString());
      }
    });
  }

  @Override
  protected void initLifeCycles(Lifecycle lifecycle) {
    super.initLifeCycles(lifecycle);
    mViewModel.getAddActionResultLiveData().observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean success) {
        // The Boolean is not examined, so any emitted value, true or false, closes the screen.
        getActivity().finish();
      }
    });
  }

  @Override
  protected int getTitleId() {
    return R.layout.app_base_title_white;
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.department_add_fragment;
  }
}
