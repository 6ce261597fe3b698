/*
 * Shows a plain list of strings, each bound as the text of one enterprise-name row; the data is
 * supplied later because the constructor passes none.
 */
package cn.zennovik.activity.ui.tim.adapter;

import cn.zennovik.activity.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TIMLiveEntAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TIMLiveEntAdapter() {
        super(R.layout.tim_live_room_ent_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_tim_live_ent_name, item);
    }
}
