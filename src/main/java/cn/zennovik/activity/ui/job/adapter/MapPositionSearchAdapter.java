/*
 * Shows location search results with the typed keyword marked in each name and the address below
 * it.
 */
package cn.zennovik.activity.ui.job.adapter;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.tim.data.TIMLocation;
import cn.stzp.framework.utils.SpanableHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MapPositionSearchAdapter extends BaseQuickAdapter<TIMLocation, BaseViewHolder> {

    /**
     * Starts empty rather than null and is read on every bind, so set it before refreshing with
     * new results.
     */
    private String mKeyword = "";
    public MapPositionSearchAdapter() {
        super(R.layout.map_position_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TIMLocation item) {
        helper.setText(R.id.tv_title, SpanableHelper.setBlueKeyWord(item.getName(),mKeyword));
        helper.setText(R.id.tv_sub_title, item.getAddress());
    }

    public void setKeyword(String pKeyword) {
        mKeyword = pKeyword;
    }
}
