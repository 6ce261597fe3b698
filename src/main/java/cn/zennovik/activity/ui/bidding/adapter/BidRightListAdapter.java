/*
 * Fills a plain ListView with LocalBean rows. Each row shows the bean's name and a check box that
 * mirrors isClicked. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package cn.zennovik.activity.ui.bidding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.LocalBean;

import java.util.List;

public class BidRightListAdapter extends BaseAdapter {
	private List<LocalBean> mDataList;
	private LayoutInflater mInflater;

	public BidRightListAdapter(Context context, List<LocalBean> data) {
		mDataList = data;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// mDataList must not be null, or this throws.
		return mDataList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position, so callers must read items from the list they passed
		// in.
		return null;
	}

	@Override
	public long getItemId(int pos) {
		return 0;
	}

	@Override
	public View getView(int pos, View view, ViewGroup viewGroup) {
		ViewHolder holder = null;
		// A new row is inflated only when there is no recycled view. Otherwise the holder cached
		// in the tag is reused.
		if (view == null) {
			holder = new ViewHolder();
			view = mInflater.inflate(R.layout.list_row_right, null);
			holder.content = (TextView) view.findViewById(R.id.content);
			holder.checkBox = (CheckBox) view.findViewById(R.id.checkBox);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// Sets both states, because a recycled row still holds the check state of the item it
		// showed before.
		if(mDataList.get(pos).isClicked()){
			holder.checkBox.setChecked(true);
		}else{
			holder.checkBox.setChecked(false);
		}
		holder.content.setText(mDataList.get(pos).getName());
		return view;
	}

	/**
	 * Holds the row's views so findViewById runs only once per inflated row.
	 */
	private class ViewHolder {
		CheckBox checkBox;
		TextView content;
	}
}
