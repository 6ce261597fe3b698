/*
 * Shows customer-service questions as a list, writing only each entity's question text into its
 * row.
 */
package cn.zennovik.activity.ui.tim.adapter;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.tim.data.TIMServiceQuestionEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IMChatServiceQuestionAdapter extends BaseQuickAdapter<TIMServiceQuestionEntity,BaseViewHolder> {
    public IMChatServiceQuestionAdapter(List<TIMServiceQuestionEntity> data) {
        // Every item uses this same row layout; the list passed in becomes the base adapter's
        // data.
        super(R.layout.im_chat_item_service_question_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TIMServiceQuestionEntity item) {
        helper.setText(R.id.tv_question,item.getQuestion());
    }
}
