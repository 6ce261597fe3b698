/*
 * Lists saved quick messages, each with pin-to-top, edit and delete actions.
 */
package cn.zennovik.activity.ui.im.adapter;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.im.dao.IMQuickMessageEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IMQuickMessageListItemAdapter extends BaseQuickAdapter<IMQuickMessageEntity, BaseViewHolder> {

    public IMQuickMessageListItemAdapter(List<IMQuickMessageEntity> data) {
        super(R.layout.im_quick_message_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IMQuickMessageEntity item) {
        helper.setText(R.id.tv_quicke_messge_content, item.getQuickMessage());

        // These three areas send taps to the adapter's item-child click listener with their view
        // id, so the listener tells the actions apart by id.
        helper.addOnClickListener(R.id.ll_action_totop_quick_message);
        helper.addOnClickListener(R.id.ll_action_modify_quick_message);
        helper.addOnClickListener(R.id.ll_action_delete_quick_message);
    }
}
