/*
 * Binds a flat list in which items of type "-1" are group headers and all other items are
 * selectable tag chips, and keeps track of which chips are selected. Tapping a chip toggles it in
 * mSelectTagList, up to ten, then redraws every row so the colours follow the selection.
 * getSelectTagListStr turns the selection into the string the fragment returns.
 */
package cn.zennovik.activity.analysis;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import cn.zennovik.activity.R;
import cn.stzp.framework.utils.AppToastHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class AnalysisTagAdapter extends BaseQuickAdapter<AnalysisTag, BaseViewHolder> {
    /**
     * Selection is matched with List.contains and remove, which use AnalysisTag.equals. Tags
     * parsed from a saved string therefore match server items only as far as that equals method
     * allows.
     */
    List<AnalysisTag> mSelectTagList = new ArrayList<>();

    public AnalysisTagAdapter() {
        super(R.layout.resume_tag_item_view);
    }


    public void setSelectTagList(List<AnalysisTag> selectTagList) {
        // Keeps the caller's list itself, so later toggles change that same list.
        mSelectTagList = selectTagList;
    }

    /**
     * Joins the selected tags as name|type separated by commas. For example, (Java, 1) and (Bank,
     * 2) give "Java|1,Bank|2", and an empty selection gives an empty string.
     */
    public String getSelectTagListStr() {
        String selectTagStr = "";
        for (AnalysisTag tag : mSelectTagList) {
            String tagStr = tag.getName() + "|" + tag.getType();
            if (!TextUtils.isEmpty(selectTagStr)) {
                selectTagStr += ",";
            }
            selectTagStr += tagStr;
        }
        return selectTagStr;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, AnalysisTag item) {
        if ("-1".equals(item.getType())) {
            //分组标题
            viewHolder.setGone(R.id.llTitle, true);
            viewHolder.setGone(R.id.tvTag, false);
            viewHolder.setText(R.id.tvTitle, item.getName());
        } else {
            //显示标签部分
            viewHolder.setGone(R.id.llTitle, false);
            viewHolder.setGone(R.id.tvTag, true);
            viewHolder.setText(R.id.tvTag, item.getName());
            RoundTextView view = viewHolder.getView(R.id.tvTag);
            if (mSelectTagList.contains(item)) {
                view.getDelegate().setStrokeColor(Color.parseColor("#5C6BEF"));
                view.setTextColor(Color.parseColor("#5C6BEF"));
            } else {
                view.getDelegate().setStrokeColor(Color.parseColor("#F9FAFF"));
                view.setTextColor(Color.parseColor("#333333"));
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelectTagList.contains(item)) {
                        mSelectTagList.remove(item);
                    } else {
                        // The cap applies only to adding: with ten selected, a new tap shows a
                        // toast and returns without refreshing, while deselecting always works.
                        if (mSelectTagList.size() >= 10) {
                            AppToastHelper.error("最多选择10个标签");
                            return;
                        } else {
                            mSelectTagList.add(item);
                        }

                    }
                    notifyDataSetChanged();
                }
            });
        }

    }
}
