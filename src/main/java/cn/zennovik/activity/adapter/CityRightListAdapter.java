package cn.zennovik.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import java.util.List;

import cn.stzp.framework.select.bean.City;

/**
 * The last column of the region picker (a city and its districts): the chosen places
 * ({@link City#isClicked()}) are ticked and coloured.
 */
public class CityRightListAdapter extends CityLeftListAdapter {

    public CityRightListAdapter(Context context, List<City> list) {
        super(context, list);
    }

    @Override
    protected void bind(TextView view, boolean clicked) {
        view.setBackgroundColor(Color.WHITE);
        view.setTextColor(clicked ? Color.parseColor("#1E88E5") : Color.parseColor("#333333"));
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, clicked ? android.R.drawable.checkbox_on_background : 0, 0);
    }
}
