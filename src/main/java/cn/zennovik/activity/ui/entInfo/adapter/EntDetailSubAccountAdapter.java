/*
 * Shows one row per sub-account, with its avatar loaded through the company-face image helper, its
 * title and its name.
 */
package cn.zennovik.activity.ui.entInfo.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.entInfo.bean.EntDetailBean;
import cn.stzp.framework.utils.AppImageHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EntDetailSubAccountAdapter extends BaseQuickAdapter<EntDetailBean.SubAccount, BaseViewHolder> {
    public EntDetailSubAccountAdapter(@Nullable List<EntDetailBean.SubAccount> data) {
        super(R.layout.entdetail_sub_account, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EntDetailBean.SubAccount item) {
        ImageView imageView = helper.getView(R.id.iv_sub_account_logo);
        // This helper, rather than Glide directly, loads avatars, so avatar defaults and styling
        // stay in one place.
        AppImageHelper.setEntFaceImageViewSrc(mContext, imageView, item.getAvatar());

        // The title goes in the position slot and the name in the name slot.
        helper.setText(R.id.tv_sub_account_position, item.getTitle());
        helper.setText(R.id.tv_sub_account_name, item.getName());
    }
}
