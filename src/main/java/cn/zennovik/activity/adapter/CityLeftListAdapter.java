package cn.zennovik.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import cn.stzp.framework.select.bean.City;

/**
 * A column of the region picker (provinces, or the cities of one): one name per row, the row the
 * user opened ({@link City#isClicked()}) on a white ground, the others grey.
 */
public class CityLeftListAdapter extends BaseAdapter {
    protected final Context mContext;
    protected final List<City> mList;

    public CityLeftListAdapter(Context context, List<City> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public City getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            view = new TextView(mContext);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics());
            view.setPadding(padding, padding, padding, padding);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        City city = getItem(position);
        view.setText(city.getName());
        bind(view, city.isClicked());
        return view;
    }

    /** Marks the row of the opened region. */
    protected void bind(TextView view, boolean clicked) {
        view.setBackgroundColor(clicked ? Color.WHITE : Color.parseColor("#F2F2F2"));
        view.setTextColor(clicked ? Color.parseColor("#1E88E5") : Color.parseColor("#333333"));
    }
}
