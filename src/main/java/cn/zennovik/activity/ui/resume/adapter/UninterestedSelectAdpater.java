/*
 * Shows each string item as a reason label.
 */
package cn.zennovik.activity.ui.resume.adapter;

import cn.zennovik.activity.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class UninterestedSelectAdpater extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * No data is passed here, so items are supplied after construction.
     */
    public UninterestedSelectAdpater() {
        super(R.layout.uninterested_select_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_reason, item);
    }

}
