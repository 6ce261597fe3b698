/*
 * Shows one NumberPicker of option names inside the WheelDialog bar and reports the chosen
 * DataInfo. Callers set the options, an optional preselected item and a listener before showing.
 * setUiBeforShow rebuilds the wheel from the current list on every show. onConfirm uses the wheel
 * value directly as a list index, because the wheel range is 0 to size - 1.
 */
package cn.stzp.framework.widget.picker;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.ArrayList;

import cn.stzp.framework.base.DataInfo;

/**
 * Bottom dialog with one wheel over a list of options. {@link #setDataInfo(DataInfo)} preselects
 * the option with the same id; confirm reports the option on the wheel.
 */
public class AppWheelPickerDialog extends WheelDialog<AppWheelPickerDialog> {
    private ArrayList<DataInfo> mDataInfos = new ArrayList<>();
    private DataInfo mDataInfo;
    private OnDataInfoSelectListener mOnDataInfoSelectListener;
    private NumberPicker mWheel;

    public AppWheelPickerDialog(Context context) {
        super(context);
    }

    public void setDataInfos(ArrayList<DataInfo> dataInfos) {
        // A null list becomes an empty one. The list is kept by reference, not copied, and is read
        // again at each show and on confirm.
        mDataInfos = dataInfos == null ? new ArrayList<DataInfo>() : dataInfos;
    }

    public void setDataInfo(DataInfo dataInfo) {
        mDataInfo = dataInfo;
    }

    public void setOnDataInfoSelectListener(OnDataInfoSelectListener onDataInfoSelectListener) {
        mOnDataInfoSelectListener = onDataInfoSelectListener;
    }

    @Override
    View onCreateWheels(Context context) {
        mWheel = new NumberPicker(context);
        mWheel.setWrapSelectorWheel(false);
        // Wrapping is off so the wheel stops at the first and last option. Blocking descendant
        // focus keeps the picker's inner text field from taking focus.
        mWheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        return mWheel;
    }

    @Override
    public void setUiBeforShow() {
        super.setUiBeforShow();
        // The array has at least one slot, so an empty list still shows a single blank row instead
        // of an empty range.
        String[] names = new String[Math.max(1, mDataInfos.size())];
        int selected = 0;
        for (int i = 0; i < mDataInfos.size(); i++) {
            DataInfo info = mDataInfos.get(i);
            // A null name shows as a blank row.
            names[i] = info.getName() == null ? "" : info.getName();
            // Matching is by id. With duplicate ids the last match wins, and with no match the
            // first option stays selected.
            if (mDataInfo != null && mDataInfo.getId() != null && mDataInfo.getId().equals(info.getId())) {
                selected = i;
            }
        }
        if (mDataInfos.isEmpty()) {
            names[0] = "";
        }
        // Cleared first so the old, possibly shorter, name array is not paired with the new range
        // while min and max change.
        mWheel.setDisplayedValues(null);
        mWheel.setMinValue(0);
        mWheel.setMaxValue(names.length - 1);
        mWheel.setDisplayedValues(names);
        mWheel.setValue(selected);
    }

    @Override
    void onConfirm() {
        // Nothing is reported for an empty list, because the single row shown then is only the
        // blank placeholder.
        if (mOnDataInfoSelectListener != null && !mDataInfos.isEmpty()) {
            mOnDataInfoSelectListener.onDataInfoSelect(mDataInfos.get(mWheel.getValue()));
        }
    }

    public interface OnDataInfoSelectListener {
        void onDataInfoSelect(DataInfo dataInfo);
    }
}
