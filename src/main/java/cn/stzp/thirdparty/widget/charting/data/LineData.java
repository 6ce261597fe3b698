/*
 * Groups the line data sets one chart shows.
 */
package cn.stzp.thirdparty.widget.charting.data;

import java.util.Arrays;
import java.util.List;

/**
 * The data sets a LineChart draws.
 */
public class LineData {

    private final List<LineDataSet> mDataSets;

    public LineData(LineDataSet... dataSets) {
        // Arrays.asList wraps the varargs array, so the list has a fixed size and no arguments
        // give an empty list.
        mDataSets = Arrays.asList(dataSets);
    }

    public List<LineDataSet> getDataSets() {
        return mDataSets;
    }
}
