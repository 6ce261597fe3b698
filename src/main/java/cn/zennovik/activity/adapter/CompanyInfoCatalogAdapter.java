/*
 * Shows a list of catalog rows, each an icon and a name taken from a CompanyInfoCatelog entry, and
 * reports a tap on a row by its position to the listener given to the constructor. getView
 * inflates or reuses a row and stores its views in the shared mViewHolder field. initVars and
 * setOnClickListeners then read that same field, so both must run right after it is set for the
 * row being bound.
 */
package cn.zennovik.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.CompanyInfoCatelog;

import java.util.LinkedList;

public class CompanyInfoCatalogAdapter extends BaseAdapter {
	private LinkedList<CompanyInfoCatelog> mData = null;
	private Context mContext = null;

	/**
	 * Holds the holder of the row currently being bound; every getView call overwrites it, so it
	 * is only meaningful until that call returns.
	 */
	private ViewHolder mViewHolder = null;
	private LayoutInflater mInflater = null;
	private ListRowSelectionListener mListRowSelectionListener = null;

	public interface ListRowSelectionListener {
		public void onClick(int pos);

	}

	public CompanyInfoCatalogAdapter(Context context,
			LinkedList<CompanyInfoCatelog> data,
			ListRowSelectionListener listRowSelectionListener) {
		mContext = context;
		mData = data;
		mInflater = LayoutInflater.from(mContext);
		mListRowSelectionListener = listRowSelectionListener;
	}

	@Override
	public int getCount() {
		// mData is read without a null check, so the constructor must receive a non-null list.
		return mData.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}
	@Override
	public View getView(final int pos, View convertView, ViewGroup arg2) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.row_company_info_catalog, null);
			mViewHolder = new ViewHolder();
			mViewHolder.background = (View) convertView.findViewById(R.id.background);
			mViewHolder.ivIcon = (ImageView) convertView.findViewById(R.id.catalog_icon);
			mViewHolder.tvCatalogItem = (TextView) convertView.findViewById(R.id.catelog_name);
			// The tag keeps the holder with the recycled row, so later binds skip the findViewById
			// lookups.
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		initVars(pos);
		setOnClickListeners(pos);
		return convertView;
	}
	private void initVars(int pos) {
		CompanyInfoCatelog catelog = mData.get(pos);
		mViewHolder.ivIcon.setImageResource(catelog.drawableId);
		mViewHolder.tvCatalogItem.setText(catelog.catalogName);
	}

	/**
	 * Each bind replaces the previous click listener, so a recycled row reports its current
	 * position rather than the one it was first built for.
	 */
	private void setOnClickListeners(final int pos) {

	    mViewHolder.background.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mListRowSelectionListener.onClick(pos);
			}
		});
	}
	class ViewHolder {
		View background;
		ImageView ivIcon;
		TextView tvCatalogItem;
	}
}
