/*
 * Adapter that draws each Department with the department_item layout, showing its name and its
 * display order.
 */
package cn.zennovik.activity.activity;

import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.Department;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

class DepartmentManageAdapter extends BaseQuickAdapter<Department, BaseViewHolder> {

	public DepartmentManageAdapter(List<Department> baseBeanList) {
		super(R.layout.department_item, baseBeanList);
	}

	@Override
	protected void convert(BaseViewHolder helper, Department item) {
		// Formatting with %s turns a null getter result into the text null instead of throwing.
		helper.setText(R.id.tv_name, String.format("%s", item.getDept_Name()));
		helper.setText(R.id.tv_number, String.format("%s", item.getPx()));
	}
}
