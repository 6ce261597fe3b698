/*
 * Binds history keyword entities to rounded tags in a single-selection list. The row whose layout
 * position equals mCheckPosition is drawn with a fixed highlight fill and stroke and the primary
 * text color; every other row is outlined in white on a transparent background. changeSelect moves
 * the selection and redraws, and getCheckPositionData reads the entity at that index.
 */
package cn.zennovik.activity.ui.searcher.adapter;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import cn.zennovik.activity.R;
import cn.zennovik.activity.dao.ResumeSearchHistoryKeyWordEntity;
import cn.stzp.framework.utils.AppCollectionHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class ResumeSearcherGuideAdapter extends BaseQuickAdapter<ResumeSearchHistoryKeyWordEntity, BaseViewHolder> {

    /**
     * Starts at 0, so the first row shows as selected before any tap.
     */
    public int mCheckPosition = 0;


    public ResumeSearcherGuideAdapter(List<ResumeSearchHistoryKeyWordEntity> data) {
        super(R.layout.resume_searcher_guide_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeSearchHistoryKeyWordEntity item) {
        RoundTextView textView = helper.getView(R.id.tv_resume_searcher_guide_item);
        // Compared against the layout position, so the index must match the row order of
        // getData().
        if(helper.getLayoutPosition() == mCheckPosition){
            textView.getDelegate().setBackgroundColor(Color.parseColor("#FCE805"));
            textView.getDelegate().setStrokeColor(Color.parseColor("#FCE805"));
            textView.setTextColor(ContextCompat.getColor(mContext,R.color.app_primary_color));
        }else{
            textView.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext,R.color.transparent));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.app_color_white));
            textView.getDelegate().setStrokeColor(ContextCompat.getColor(mContext,R.color.app_color_white));
        }
        textView.setText(item.getKeyWord());
    }

    public void changeSelect(int position){
        this.mCheckPosition = position;
        // A full refresh is used because both the previously selected row and the new one change
        // appearance.
        notifyDataSetChanged();
    }

    public int getCheckPosition(){
        return this.mCheckPosition;
    }

    /**
     * Returns null for an empty list; otherwise the entity at mCheckPosition.
     */
    public ResumeSearchHistoryKeyWordEntity getCheckPositionData(){
        if(AppCollectionHelper.isEmpty(getData())){
            return null;
        }
        return getData().get(mCheckPosition);
    }
}
