/*
 * Shows interview comment tags as chips that can be toggled, and keeps the chosen tags in
 * mSelectTags. When editing is allowed, a click adds or removes the clicked tag and redraws every
 * chip. convert colors a chip as selected when its text equals an entry in that list. setSelectTag
 * seeds the selection, which can be read back as the list itself or as one comma-joined string.
 */
package cn.zennovik.activity.ui.resume.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.zennovik.activity.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class InterviewTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Texts of the selected tags. Clicks never add a tag that is already in the list.
     */
    private ArrayList<String> mSelectTags = new ArrayList<>();

    private boolean mIsEditable = true;

    public InterviewTagAdapter(List<String> data) {
        super(R.layout.interview_comment_item_tag, data);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Read-only mode ignores clicks and leaves the selection unchanged.
                if (mIsEditable == false) {
                    return;
                }
                String tag = getData().get(position);
                if (mSelectTags.contains(tag)) {
                    mSelectTags.remove(tag);
                } else {
                    mSelectTags.add(tag);
                }
                // Redraws all rows because convert reads the whole selection for each chip.
                notifyDataSetChanged();
            }
        });
    }

    public void setEditable(boolean isEditable) {
        this.mIsEditable = isEditable;
    }


    /**
     * Adopts the caller's list itself, not a copy, so later clicks change that same list. Null is
     * ignored and the old selection stays.
     */
    public void setSelectTag(ArrayList<String> selectedTag) {
        if (selectedTag == null) return;
        mSelectTags = selectedTag;
    }

    /**
     * Returns the live selection list, not a copy.
     */
    public ArrayList<String> getSelectJobCategory() {
        return mSelectTags;
    }

    /**
     * Joins the non-empty selected tags with commas in selection order, so ["A", "", "B"] gives
     * "A,B". With no selection the result is an empty string.
     */
    public String getSelectedTagStr() {
        StringBuilder stringBuilder = new StringBuilder();
        if (mSelectTags != null && mSelectTags.size() > 0) {
            for (int i = 0; i < mSelectTags.size(); i++) {
                String selectItem = mSelectTags.get(i);
                if (!TextUtils.isEmpty(selectItem)) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(selectItem);
                }
            }
        }
        return stringBuilder.toString();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        RoundTextView tvTag = helper.getView(R.id.tv_comment_tag);
        //初始值
        tvTag.setTextColor(Color.parseColor("#8a8a8a"));
        tvTag.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f5f5f5));
        tvTag.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.color_f5f5f5));
        if (!mSelectTags.isEmpty()) {
            for (String s : mSelectTags) {
                if (s.equals(item)) {
                    tvTag.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
                    tvTag.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
                    tvTag.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_primary_b_color));
                }
            }
        }
        tvTag.setText(item);
    }
}
