package cn.stzp.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.stzp.framework.base.DataInfo;

/**
 * Filter row with a title and one-of-many chips. The chosen item is read with
 * getSelectDataInfo; a tap on a chip chooses it and tells OnDataInfoSelectListener.
 * Layout attributes: fw_title, fw_columns.
 */
public class SeamlessFLowItemLayout extends LinearLayout {

    public interface OnDataInfoSelectListener {
        void onDataInfoSelect(DataInfo dataInfo);
    }

    private final AverageFlowLayout mFlow;
    private ArrayList<DataInfo> mDatas = new ArrayList<>();
    private DataInfo mSelectDataInfo;
    private OnDataInfoSelectListener mListener;

    public SeamlessFLowItemLayout(Context context) {
        this(context, null);
    }

    public SeamlessFLowItemLayout(Context context, AttributeSet attrs) {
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

    /** Shows the items as chips. A choice made before stays if its id is among them, else the first checked or first item is chosen. */
    public void setFlowDatas(ArrayList<DataInfo> datas) {
        mDatas = datas == null ? new ArrayList<DataInfo>() : datas;
        mFlow.removeAllViews();
        for (final DataInfo dataInfo : mDatas) {
            TextView chip = SeamlessViews.chip(getContext(), dataInfo.getName());
            chip.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectDataInfo = dataInfo;
                    refreshChips();
                    if (mListener != null) {
                        mListener.onDataInfoSelect(dataInfo);
                    }
                }
            });
            mFlow.addView(chip);
        }
        DataInfo selected = mSelectDataInfo == null ? null : findById(mSelectDataInfo.getId());
        if (selected == null) {
            for (DataInfo dataInfo : mDatas) {
                if (dataInfo.getCheck()) {
                    selected = dataInfo;
                    break;
                }
            }
        }
        if (selected == null && !mDatas.isEmpty()) {
            selected = mDatas.get(0);
        }
        if (selected != null) {
            mSelectDataInfo = selected;
        }
        refreshChips();
    }

    /** Chooses the item with the given one's id (the given item itself if none has it). Does not tell the listener. */
    public void setSelectDataInfo(DataInfo dataInfo) {
        DataInfo match = dataInfo == null ? null : findById(dataInfo.getId());
        mSelectDataInfo = match != null ? match : dataInfo;
        refreshChips();
    }

    public DataInfo getSelectDataInfo() {
        return mSelectDataInfo;
    }

    public void setOnDataInfoSelectListener(OnDataInfoSelectListener listener) {
        mListener = listener;
    }

    private DataInfo findById(String id) {
        for (DataInfo dataInfo : mDatas) {
            if (dataInfo.getId() == null ? id == null : dataInfo.getId().equals(id)) {
                return dataInfo;
            }
        }
        return null;
    }

    private void refreshChips() {
        for (int i = 0; i < mFlow.getChildCount() && i < mDatas.size(); i++) {
            mFlow.getChildAt(i).setSelected(mDatas.get(i) == mSelectDataInfo);
        }
    }
}
