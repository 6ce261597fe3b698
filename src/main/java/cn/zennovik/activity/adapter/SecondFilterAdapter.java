/*
 * Shows a plain list of filter value strings and colours the one equal to the selected value with
 * the primary colour, and every other row gray. setFilterValues swaps the list and redraws.
 * setSelectedValue only stores the value, so its effect appears at the next redraw.
 */
package cn.zennovik.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.zennovik.activity.App;
import cn.zennovik.activity.R;

import java.util.List;

public class SecondFilterAdapter extends BaseAdapter {

    private Context context;
    private List<String> filterValues;
    /**
     * While this is empty nothing is highlighted, since getView checks for emptiness before
     * comparing.
     */
    private String mSelectedValue = "";

    public SecondFilterAdapter(Context context) {
        this.context = context;
    }

    public void setFilterValues(List<String> filterValues) {
        this.filterValues = filterValues;
        notifyDataSetChanged();
    }

    public void setSelectedValue(String selectedValue) {
        this.mSelectedValue = selectedValue;
    }

    /**
     * Returns "" before any list is set; otherwise position must be within the list.
     */
    public String getValue(int position) {
        if (filterValues == null) {
            return "";
        }
        return filterValues.get(position);
    }

    @Override
    public int getCount() {
        if (filterValues == null) {
            return 0;
        }
        return filterValues.size();
    }

    @Override
    public Object getItem(int position) {
        // The item is the boxed position itself, matching getItemId; the strings are read through
        // getValue.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AdapterViewHolder holder;
        if (convertView == null) {
            holder = new AdapterViewHolder();
            convertView = View
                    .inflate(context, R.layout.item_filter_second, null);
            holder.tv_filter_value = (TextView) convertView
                    .findViewById(R.id.tv_filter_value);
            convertView.setTag(holder);
        } else {
            holder = (AdapterViewHolder) convertView.getTag();
        }
        holder.tv_filter_value.setText(filterValues.get(position));
        // The match is exact string equality, so a selected value that differs in case or spacing
        // highlights no row.
        if (!TextUtils.isEmpty(mSelectedValue) && mSelectedValue.equals(filterValues.get(position))) {
            holder.tv_filter_value.setTextColor(ContextCompat.getColor(App.getContext(), R.color.app_primary_color));
        } else {
            holder.tv_filter_value.setTextColor(ContextCompat.getColor(App.getContext(), R.color.gray_word));
        }
        return convertView;
    }

    class AdapterViewHolder {
        TextView tv_filter_value;
    }
}
