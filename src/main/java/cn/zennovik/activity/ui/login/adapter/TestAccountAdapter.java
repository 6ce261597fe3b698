/*
 * Binds a list of TestAccount items to a shared keyword-item layout, showing each account's name
 * and hiding the right divider line on odd adapter positions.
 */
package cn.zennovik.activity.ui.login.adapter;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.login.TestAccount;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TestAccountAdapter extends BaseQuickAdapter<TestAccount, BaseViewHolder> {

    public TestAccountAdapter(List<TestAccount> dataList) {
        super(R.layout.search_keyword_list_section_item, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestAccount item) {
        // Positions 0, 2 and 4 show the line, and 1, 3 and 5 hide it. Both branches set visibility
        // because a recycled holder keeps the state from its last item.
        if (helper.getAdapterPosition() % 2 == 1) {
            helper.setVisible(R.id.search_item_right_line, false);
        } else {
            helper.setVisible(R.id.search_item_right_line, true);
        }
        helper.setText(R.id.tv_item, item.getAccountName());
    }
}
