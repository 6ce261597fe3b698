/*
 * Shows question-and-answer pairs, putting fixed question and answer prefixes before each text and
 * a spacer stub only on the first row.
 */
package cn.zennovik.activity.ui.entInfo.adapter;

import androidx.annotation.Nullable;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.question.bean.EntQuestionBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EntDetailQuestionAdapter extends BaseQuickAdapter<EntQuestionBean, BaseViewHolder> {

    public EntDetailQuestionAdapter(@Nullable List<EntQuestionBean> data) {
        super(R.layout.entdetail_question_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, EntQuestionBean item) {
        // setGone(id, true) shows the stub, so only position 0 gets it, and both branches reset
        // recycled holders.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.ll_view_stub, true);
        } else {
            helper.setGone(R.id.ll_view_stub, false);
        }

        // String.format with %s prints a null asking or answer as the text "null".
        helper.setText(R.id.tv_ent_question_content, String.format("问:%s", item.getAsking()));
        helper.setText(R.id.tv_ent_answer_content, String.format("答:%s", item.getAnswer1()));
    }
}
