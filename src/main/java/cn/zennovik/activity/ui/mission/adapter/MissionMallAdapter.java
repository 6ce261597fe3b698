/*
 * Binds each mall item to a row with its cover image, name, info text and point price. The
 * exchange button is routed to the adapter's child-click listener.
 */
package cn.zennovik.activity.ui.mission.adapter;

import android.widget.ImageView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.mission.data.MallData;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MissionMallAdapter extends BaseQuickAdapter<MallData, BaseViewHolder> {
    public MissionMallAdapter() {
        super(R.layout.mission_mall_list_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallData item) {
        Glide.with(mContext).load(item.getPic())
                .into(((ImageView) helper.getView(R.id.ivCover)));
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvDesc, item.getInfo());
        // Appends the "积分" suffix to the point value: an Integral of 10 shows as "10积分".
        helper.setText(R.id.tvScore, String.format("%s积分", item.getIntegral()));
        // A tap on the exchange text reaches the listener that the screen sets, not the whole-row
        // click.
        helper.addOnClickListener(R.id.tvExchange);
    }
}
