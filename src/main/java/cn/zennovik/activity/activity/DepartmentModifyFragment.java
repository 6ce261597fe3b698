/*
 * Edit screen for an existing department, received as a Serializable argument. initArguments
 * stores it in mDepartment and fills the name and order fields from it. The title bar's right item
 * becomes a save action, and a delete button sits in the content. Save and delete both send
 * mDepartment's id to the view model. Each of the two result LiveData closes the activity only
 * when it emits true, so a false result leaves the form open for another try.
 */
package cn.zennovik.activity.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.Department;
import cn.stzp.framework.base.BaseDetailFragment;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.flyco.roundview.RoundTextView;

public class DepartmentModifyFragment extends BaseDetailFragment<DepartmentViewModel> {

	@BindView(R.id.ll_action_delete)
	RoundTextView mLLActionDelete;

	@BindView(R.id.tv_department_value)
	EditText mTvDepartmentName;

	@BindView(R.id.tv_department_sort)
	EditText mTvDeparementSort;

	/**
	 * Holds the department passed in; its id keys both modify and delete, and it stays null until
	 * initArguments runs.
	 */
	private Department mDepartment;

	public static DepartmentModifyFragment newInstance(Bundle bundle) {
		DepartmentModifyFragment fragment = new DepartmentModifyFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected void initTitleBar(View rootView) {
		super.initTitleBar(rootView);
		mRightTitle.setVisibility(View.VISIBLE);
		mRightTitle.setText("保存");
		mRightTitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (AppTextHelper.isEmpty(mTvDepartmentName.getText().toString())) {
					AppToastHelper.error("请填写部门名称");
					return;
				}
				if (AppTextHelper.isEmpty(mTvDeparementSort.getText().toString())) {
					AppToastHelper.error("请填写显示顺序");
					return;
				}
				// The id comes from the department as it was received, while the name and order
				// come from the edited fields.
				mViewModel.modifyDepartment(mDepartment.getDept_ID(), mTvDepartmentName.getText().toString(), mTvDeparementSort.getText().toString());
			}
		});

	}

	@Override
	protected void initLifeCycles(Lifecycle lifecycle) {
		super.initLifeCycles(lifecycle);
		mViewModel.getModifyActionResultLiveData().observe(this, new Observer<Boolean>() {
			@Override
			public void onChanged(Boolean success) {
				if (success) {
					getActivity().finish();
				}
			}
		});

		mViewModel.getDeleteActionResultLiveData().observe(this, new Observer<Boolean>() {
			@Override
			public void onChanged(Boolean success) {
				if (success) {
					getActivity().finish();
				}
			}
		});
	}

	@Override
	protected void initView() {
		super.initView();

		mLLActionDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Delete is sent at once, with no confirmation and no field checks.
				mViewModel.deleteDepartment(mDepartment.getDept_ID());
			}
		});
	}

	@Override
	protected void initArguments(Bundle bundle) {
		super.initArguments(bundle);
		mDepartment = (Department) bundle.getSerializable(DepartmentModifyActivity.ARGUMENT_CLASS_DEPARTMENT);
		// mDepartment is used without a null check, so the arguments must carry a department under
		// ARGUMENT_CLASS_DEPARTMENT.
		mTvDepartmentName.setText(mDepartment.getDept_Name());
		mTvDeparementSort.setText(mDepartment.getPx());
	}

	@Override
	protected int getTitleId() {
		return R.layout.app_base_title_white_full;
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.department_modify_fragment;
	}
}
