/*
 * Shows a list of integers, each as plain text in the count_1 view of an ad_count_item row.
 */
package cn.zennovik.activity.ui.attracttalent.adapter;

import cn.zennovik.activity.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DialogRVAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public DialogRVAdapter() {
        super(R.layout.ad_count_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // String concatenation turns a null element into "null" rather than throwing.
        helper.setText(R.id.count_1, item + "");
    }
}
