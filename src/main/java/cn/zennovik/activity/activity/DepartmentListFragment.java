/*
 * List of departments that either opens the tapped one for editing or, in selection mode, returns
 * it as the activity result. The list is requested from the view model on every onResume, so
 * coming back from the add or modify screens reloads it, and the LiveData observer replaces the
 * adapter's data with each emitted list. The title bar's right item becomes an add icon that opens
 * DepartmentAddActivity.
 */
package cn.zennovik.activity.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.Department;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;

import java.util.ArrayList;

public class DepartmentListFragment extends BaseRvListNoRefreshAndMoreFragment<DepartmentViewModel> {

	/**
	 * Set from the isselect argument in initArguments; false means a tap on an item opens the edit
	 * screen.
	 */
	boolean isSelectMode = false;
	@Override
	protected BaseQuickAdapter getListAdapter() {
		return new DepartmentManageAdapter(null);
	}

	public static DepartmentListFragment newInstance(Bundle bundle) {
		DepartmentListFragment fragment = new DepartmentListFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected void initTitleBar(View rootView) {
		super.initTitleBar(rootView);
		mRightTitle.setVisibility(View.VISIBLE);
		mRightTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_department_add, 0, 0, 0);
		// The text is cleared so only the add icon shows.
		mRightTitle.setText("");
		mRightTitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DepartmentAddActivity.show(getActivity());
			}
		});
	}

	@Override
	protected void initView() {
		super.initView();
		mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				Department item = (Department) adapter.getData().get(position);
				if (isSelectMode) {
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					// Stored under the key "department"; the caller that reads the result must use
					// the same key.
					bundle.putSerializable("department", item);
					intent.putExtras(bundle);
					getActivity().setResult(Activity.RESULT_OK, intent);
					getActivity().finish();
				} else {
					DepartmentModifyActivity.show(getActivity(), item);
				}
			}
		});
	}

	@Override
	protected void initLifeCycles(Lifecycle lifecycle) {
		super.initLifeCycles(lifecycle);
		mViewModel.getDepartInfoLiveData().observe(this, new Observer<ArrayList<Department>>() {
			@Override
			public void onChanged(ArrayList<Department> department) {
				// The whole list is replaced, not merged.
				mBaseAdapter.setNewData(department);
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		mViewModel.getDepartmentList();
	}

	@Override
	protected void initArguments(Bundle bundle) {
		super.initArguments(bundle);
		XLog.e("触发选择部门");
		// Reads mBundle, not the bundle parameter; the key matches
		// DepartmentListAcitvity.ARGUMENT_BOOLEAN_SELECTED_MODE, and a missing key gives browse
		// mode.
		isSelectMode = mBundle.getBoolean("isselect", false);

	}

	@Override
	protected int getTitleId() {
		return R.layout.app_base_title_white_full;
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.department_fragment;
	}
}
