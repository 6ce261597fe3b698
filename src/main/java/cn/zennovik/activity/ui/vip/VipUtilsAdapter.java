/*
 * Binds a right item to a utils-list row. The icon is loaded with Glide, the category, remaining
 * info and description go into three text views, and the record link is shown only when the item's
 * ShowRecord flag is set.
 */
package cn.zennovik.activity.ui.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VipUtilsAdapter extends BaseQuickAdapter<VipInfo.RightListBean, BaseViewHolder> {
    public VipUtilsAdapter(@Nullable List<VipInfo.RightListBean> data) {
        super(R.layout.vip_utils_adapter, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VipInfo.RightListBean item) {
        ImageView mVipAbilityIv = (ImageView) helper.getView(R.id.iv_vip_utils);
        GlideApp.with(mContext).load(item.getIconUrl()).into(mVipAbilityIv);
        helper.setText(R.id.tv_vip_utils_name, item.getCategory());
        helper.setText(R.id.tv_vip_utils_content, item.getRestInfo());
        helper.setText(R.id.tv_vip_utils_desc, item.getDesc());
        TextView record = helper.getView(R.id.tv_action_jump_record);
        // Both branches set the visibility because recycled rows keep the last state. Without the
        // else branch, a row bound after a ShowRecord item would still show the link.
        if (item.isShowRecord()) {
            record.setVisibility(View.VISIBLE);
        } else {
            record.setVisibility(View.GONE);
        }
    }
}
