/*
 * Shows a question-category message as a three-column grid. The bean's JSON content becomes a list
 * of category entities that is handed to the adapter. Tapping a cell posts that entity on the
 * tim_service_question_type bus key for an observer elsewhere to handle. The adapter and layout
 * manager are rebuilt on every bind because the holder is reused.
 */
package cn.zennovik.activity.ui.tim.data;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.tim.adapter.IMChatServiceQuestionTypeAdapter;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

import java.util.List;

public class TIMServiceQuestionTypeMsgViewHolder extends MessageItemHolder {
    public TIMServiceQuestionTypeMsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(TUIMessageBean tuiMessageBean, int i) {
        super.layoutViews(tuiMessageBean, i);
        if (tuiMessageBean instanceof TIMServiceQuestionTypeMsg) {
            // The TypeToken gives Gson the List element type; without it the items would not be
            // typed as category entities.
            List<TIMServiceQuestionTypeEntity> data = GsonConvert.fromJson(((TIMServiceQuestionTypeMsg) tuiMessageBean).content, new TypeToken<List<TIMServiceQuestionTypeEntity>>() {
            }.getType());
            // A null result returns before the grid is touched, so its current adapter stays in
            // place; an empty list still goes through and builds an empty grid.
            if (data == null) {
                return;
            }
            RecyclerView recyclerView = itemView.findViewById(R.id.im_chat_service_question_set);
            //防止滑动冲突
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setFocusableInTouchMode(false);
            recyclerView.requestFocus();
            // Span count 3 fills rows left to right: seven categories give rows of 3, 3 and 1.
            recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
            IMChatServiceQuestionTypeAdapter imChatServiceQuestionTypeAdapter = new IMChatServiceQuestionTypeAdapter(data);
            recyclerView.setAdapter(imChatServiceQuestionTypeAdapter);
            imChatServiceQuestionTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    TIMServiceQuestionTypeEntity bean = imChatServiceQuestionTypeAdapter.getItem(position);
                    LiveEventBus.get("tim_service_question_type").post(bean);
                }
            });
        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.im_chat_item_service_question_type_msg;
    }
}
