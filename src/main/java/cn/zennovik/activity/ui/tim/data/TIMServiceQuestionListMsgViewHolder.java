/*
 * Turns a question-list message into an inline list. The bean's JSON content is parsed into
 * question entities, the first entity's question type becomes the heading, and the whole list is
 * handed to an adapter on a vertical RecyclerView. Tapping a row posts that entity on the
 * tim_service_question bus key, so whatever observes that key, not this holder, decides what
 * asking a question does. Each bind builds a fresh adapter and layout manager because the holder
 * is reused for other messages.
 */
package cn.zennovik.activity.ui.tim.data;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.tim.adapter.IMChatServiceQuestionAdapter;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

import java.util.List;

public class TIMServiceQuestionListMsgViewHolder extends MessageItemHolder {

    public TIMServiceQuestionListMsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(TUIMessageBean tuiMessageBean, int i) {
        super.layoutViews(tuiMessageBean, i);
        if (tuiMessageBean instanceof TIMServiceQuestionListMsg) {
            // content is the raw JSON array string kept by TIMServiceQuestionListMsg; the
            // TypeToken supplies the generic List element type that Gson needs.
            List<TIMServiceQuestionEntity> data = GsonConvert.fromJson(((TIMServiceQuestionListMsg) tuiMessageBean).content, new TypeToken<List<TIMServiceQuestionEntity>>() {
            }.getType());
            // A null or empty list clears the heading and question list before returning, because
            // holders are reused and would otherwise keep whatever an earlier bind put there.
            if (data == null || data.size() == 0) {
                ((TextView) itemView.findViewById(R.id.tv_question_type_name)).setText("");
                ((RecyclerView) itemView.findViewById(R.id.im_chat_service_question_list)).setAdapter(null);
                return;
            }
            TextView tvQuestionTypeName = itemView.findViewById(R.id.tv_question_type_name);
            // Only entry 0 supplies the heading: with three questions of types A, A and B, the
            // heading reads A.
            tvQuestionTypeName.setText(data.get(0).getQuestionType());
            RecyclerView recyclerView = itemView.findViewById(R.id.im_chat_service_question_list);
            //防止滑动冲突
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setFocusableInTouchMode(false);
            recyclerView.requestFocus();
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            IMChatServiceQuestionAdapter imChatServiceQuestionAdapter = new IMChatServiceQuestionAdapter(data);
            recyclerView.setAdapter(imChatServiceQuestionAdapter);
            imChatServiceQuestionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position maps into the list passed to the adapter, so the posted object
                    // is one of the entities parsed above.
                    TIMServiceQuestionEntity bean = imChatServiceQuestionAdapter.getItem(position);
                    LiveEventBus.get("tim_service_question").post(bean);
                }
            });
        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.im_chat_item_service_question_list_msg;
    }
}
