package cn.stzp.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.stzp.framework.base.DataInfo;

/**
 * Filter row with a title and many-of-many chips; an item's check flag is its choice. A tap
 * first tells OnDataInfoSelectListener (which may reset the row or adjust the item) and then
 * flips the tapped item. The choice is read as a comma-separated id list.
 * Layout attributes: fw_title, fw_columns.
 */
public class SeamlessFLowMultipleItemLayout extends LinearLayout {

    public interface OnDataInfoSelectListener {
        void onDataInfoSelect(DataInfo dataInfo);
    }

    private final AverageFlowLayout mFlow;
    private ArrayList<DataInfo> mDatas = new ArrayList<>();
    private OnDataInfoSelectListener mListener;

    public SeamlessFLowMultipleItemLayout(Context context) {
        this(context, null);
    }

    public SeamlessFLowMultipleItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int[] columns = {4};
        TextView title = SeamlessViews.titleView(context, SeamlessViews.readTitle(context, attrs, columns));
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mFlow = new AverageFlowLayout(context);
        mFlow.setColumns(columns[0]);
        LayoutParams flowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        flowParams.topMargin = (int) (10 * SeamlessViews.density(context));
        addView(mFlow, flowParams);
    }

    public void setFlowDatas(ArrayList<DataInfo> datas) {
        mDatas = datas == null ? new ArrayList<DataInfo>() : datas;
        mFlow.removeAllViews();
        for (final DataInfo dataInfo : mDatas) {
            TextView chip = SeamlessViews.chip(getContext(), dataInfo.getName());
            chip.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onDataInfoSelect(dataInfo);
                    }
                    dataInfo.setCheck(!dataInfo.getCheck());
                    refreshChips();
                }
            });
            mFlow.addView(chip);
        }
        refreshChips();
    }

    /** Checks exactly the items whose ids are in the comma-separated list ("" checks an item with an empty id). */
    public void setSelectDataInfoIds(String ids) {
        List<String> idList = Arrays.asList((ids == null ? "" : ids).split(",", -1));
        for (DataInfo dataInfo : mDatas) {
            String id = dataInfo.getId() == null ? "" : dataInfo.getId();
            dataInfo.setCheck(idList.contains(id));
        }
        refreshChips();
    }

    /** Ids of the checked items, comma-separated; items with an empty id are left out. */
    public String getSelectDataInfoIds() {
        StringBuilder ids = new StringBuilder();
        for (DataInfo dataInfo : mDatas) {
            if (dataInfo.getCheck() && dataInfo.getId() != null && !dataInfo.getId().isEmpty()) {
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(dataInfo.getId());
            }
        }
        return ids.toString();
    }

    public int getSelectDataInfoCount() {
        int count = 0;
        for (DataInfo dataInfo : mDatas) {
            if (dataInfo.getCheck()) {
                count++;
            }
        }
        return count;
    }

    /** Unchecks every item. */
    public void reset() {
        for (DataInfo dataInfo : mDatas) {
            dataInfo.setCheck(false);
        }
        refreshChips();
    }

    public void setOnDataInfoSelectListener(OnDataInfoSelectListener listener) {
        mListener = listener;
    }

    private void refreshChips() {
        for (int i = 0; i < mFlow.getChildCount() && i < mDatas.size(); i++) {
            mFlow.getChildAt(i).setSelected(mDatas.get(i).getCheck());
        }
    }
}
