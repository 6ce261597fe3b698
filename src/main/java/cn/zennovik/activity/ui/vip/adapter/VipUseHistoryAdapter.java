/*
 * Fills each use-history row from a VipUseHistoryData: category as the name, used time after a
 * fixed label, and the icon loaded by Glide.
 */
package cn.zennovik.activity.ui.vip.adapter;

import android.widget.ImageView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.vip.data.VipUseHistoryData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class VipUseHistoryAdapter extends BaseQuickAdapter<VipUseHistoryData, BaseViewHolder> {

    public  VipUseHistoryAdapter(){
        super(R.layout.vip_use_history_item_view);
    }
    @Override
    protected void convert(BaseViewHolder helper, VipUseHistoryData item) {
        helper.setText(R.id.tv_name,item.getCategory());
        helper.setText(R.id.tv_time,"使用日期："+item.getUsedTime());
        // mContext is supplied by BaseQuickAdapter; the icon string is passed to Glide as the
        // image source.
        GlideApp.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.iv_src));
    }
}
