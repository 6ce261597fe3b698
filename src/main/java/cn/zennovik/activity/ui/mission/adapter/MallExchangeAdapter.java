/*
 * Binds each exchange record to one list row, showing its name, the points it cost and its date
 * text.
 */
package cn.zennovik.activity.ui.mission.adapter;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.mission.data.MallExchangeData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MallExchangeAdapter extends BaseQuickAdapter<MallExchangeData, BaseViewHolder> {
    public MallExchangeAdapter() {
        super(R.layout.mission_mall_exchange_list_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallExchangeData item) {
        helper.setText(R.id.tvTitle, item.getName());
        // Integral is a String here, so the minus sign is added as text: "20" shows as "-20", and
        // a null value shows as "-null".
        helper.setText(R.id.tvScore, String.format("-%s", item.getIntegral()));
        helper.setText(R.id.tvExpireInfo, item.getDate());
    }
}
