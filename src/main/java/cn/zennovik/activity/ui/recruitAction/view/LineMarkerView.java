/*
 * Chart marker that inflates the given layout, keeps its one text view, and on each touch shows
 * the touched entry's y value rounded to a whole number.
 */
package cn.zennovik.activity.ui.recruitAction.view;

import android.content.Context;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.stzp.thirdparty.widget.charting.components.MarkerView;
import cn.stzp.thirdparty.widget.charting.data.Entry;

/**
 * Pop of the weekly KPI line chart: the touched day's completed-task count.
 */
public class LineMarkerView extends MarkerView {

    private final TextView mTvContent;

    public LineMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        mTvContent = findViewById(R.id.tv_marker_content);
    }

    @Override
    public void refreshContent(Entry entry) {
        // Math.round on the float gives an int, so 3.6 shows as "4" and 2.4 as "2".
        mTvContent.setText(String.valueOf(Math.round(entry.getY())));
    }
}
