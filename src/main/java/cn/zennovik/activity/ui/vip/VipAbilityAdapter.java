/*
 * Binds each membership right item to one row of the ability list: the icon is loaded from the
 * item's icon URL with Glide, and the item's category and remaining-info strings fill the two text
 * views of the row layout.
 */
package cn.zennovik.activity.ui.vip;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VipAbilityAdapter extends BaseQuickAdapter<VipInfo.RightListBean, BaseViewHolder> {
    public VipAbilityAdapter(@Nullable List<VipInfo.RightListBean> data) {
        super(R.layout.vip_ability_adapter, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VipInfo.RightListBean item) {
        // The image view is looked up on every bind because rows are recycled, so each bind must
        // overwrite the icon left by an earlier item.
        ImageView mVipAbilityIv = (ImageView) helper.getView(R.id.iv_vip_ability);
        GlideApp.with(mContext).load(item.getIconUrl()).into(mVipAbilityIv);
        helper.setText(R.id.tv_vip_ability_name, item.getCategory());
        helper.setText(R.id.tv_vip_ability_content, item.getRestInfo());
    }
}
