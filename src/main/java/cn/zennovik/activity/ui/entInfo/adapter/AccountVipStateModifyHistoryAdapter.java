/*
 * Shows one row per VIP-state change, with its title, date and status text, and colours the status
 * label by whether it equals the activated status string.
 */
package cn.zennovik.activity.ui.entInfo.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.entInfo.bean.AccountVipStateModifyHistory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AccountVipStateModifyHistoryAdapter extends BaseQuickAdapter<AccountVipStateModifyHistory, BaseViewHolder> {
    public AccountVipStateModifyHistoryAdapter(@Nullable List<AccountVipStateModifyHistory> data) {
        // Every row is inflated from the same item layout, and the list passed in becomes the
        // adapter's backing data.
        super(R.layout.account_vip_state_histrory_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountVipStateModifyHistory item) {
        helper.setText(R.id.tv_modify_user, item.getTitle());
        helper.setText(R.id.tv_modify_time, item.getDate());
        // Activated entries are shown in the primary color
        if (item.getStatus().equals("激活")) {
            // The status is compared with equals called on it, so getStatus must never return null
            // for any row.
            helper.setTextColor(R.id.tv_vip_state, ContextCompat.getColor(mContext, R.color.app_primary_color));
        } else {
            // Any status other than the exact activated string, including a differently spaced or
            // cased one, takes the secondary colour.
            helper.setTextColor(R.id.tv_vip_state, ContextCompat.getColor(mContext, R.color.app_third_primary_color));
        }


        // The raw status string itself is shown as the label, so whatever the server sends appears
        // unchanged.
        helper.setText(R.id.tv_vip_state, item.getStatus());
    }
}
