/*
 * Renders question categories for the service chat: each row shows the category name and loads the
 * category icon through Glide into the row's image view.
 */
package cn.zennovik.activity.ui.tim.adapter;

import android.widget.ImageView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.tim.data.TIMServiceQuestionTypeEntity;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IMChatServiceQuestionTypeAdapter extends BaseQuickAdapter<TIMServiceQuestionTypeEntity,BaseViewHolder> {
    public IMChatServiceQuestionTypeAdapter(List<TIMServiceQuestionTypeEntity> data) {
        super(R.layout.im_chat_item_service_question_type_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TIMServiceQuestionTypeEntity item) {
        helper.setText(R.id.tv_question_title,item.mName);
        // Glide binds the request to mContext and replaces any earlier load on a recycled image
        // view, so a reused row does not keep loading an old icon.
        Glide.with(mContext)
                .load(item.mIcon)
                .into((ImageView) helper.getView(R.id.iv_question_icon));
    }
}
