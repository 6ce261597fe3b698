/*
 * Renders each question record as a list row and patches one row after an answer is posted.
 * convert builds the row from two inputs, whether answerdate is empty and the estate code, and
 * from them picks the answer text or hint, the reply button and the review badge. The list
 * fragment receives the reply-button taps registered here, and after a successful post it calls
 * updateItem.
 */
package cn.zennovik.activity.ui.question.adapter;

import android.graphics.Color;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.question.bean.EntQuestionBean;
import cn.stzp.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

public class EntQuestionAdapter extends BaseQuickAdapter<EntQuestionBean, BaseViewHolder> {

    public EntQuestionAdapter() {
        super(R.layout.personal_ent_question_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, EntQuestionBean item) {
        helper.setText(R.id.tv_ent_question_content, item.getAsking());

        // Recycled rows may still have the badge hidden, so it is shown again before the checks
        // below decide.
        helper.setVisible(R.id.tv_ent_question_state, true);
        // An unanswered or unapproved question shows the answer only as a hint. For example,
        // estate 2 with an answerdate gives the 重新回答 button and the 审核不通过 badge, while estate 0
        // hides the button.
        if (AppTextHelper.isEmpty(item.getAnswerdate()) || item.getEstate() != 1) {
            ((TextView) helper.getView(R.id.tv_ent_answer_content)).setHint(item.getAnswer1());
            // Empty text lets the hint show and clears any text left from a recycled row.
            helper.setText(R.id.tv_ent_answer_content,"");
            helper.setGone(R.id.tv_ent_to_answer, true);
            helper.setText(R.id.tv_ent_to_answer, "回答");
            if (item.getEstate() == 2) {
                helper.setText(R.id.tv_ent_to_answer, "重新回答");
            } else if (item.getEstate() == 0) {
                helper.setGone(R.id.tv_ent_to_answer, false);
            }
        } else {
            helper.setText(R.id.tv_ent_answer_content, item.getAnswer1());
            helper.setGone(R.id.tv_ent_to_answer, false);
        }
        if (AppTextHelper.isEmpty(item.getAnswerdate())) {
            helper.setVisible(R.id.tv_ent_question_state, false);
        }

        // These defaults give the 待审核 badge, which stays for estate 0 and for any code other than
        // 1 or 2.
        int stateTextColor = Color.parseColor("#0378D8");
        int stateStrokeColor = Color.parseColor("#0378D8");
        int stateBgColor = Color.parseColor("#EFF8FF");
        String stateString = "待审核";

        if (item.getEstate() == 1) {
            stateTextColor = Color.parseColor("#FF9900");
            stateStrokeColor = Color.parseColor("#FF9900");
            stateBgColor = Color.parseColor("#FFF7EB");
            stateString = "通过审核";
        } else if (item.getEstate() == 2) {
            stateTextColor = Color.parseColor("#666666");
            stateStrokeColor = Color.parseColor("#EEEEEE");
            stateBgColor = Color.parseColor("#F6F6F6");
            stateString = "审核不通过";
        }

        RoundTextView textView = helper.getView(R.id.tv_ent_question_state);
        textView.getDelegate().setStrokeColor(stateStrokeColor);
        textView.getDelegate().setBackgroundColor(stateBgColor);

        textView.setTextColor(stateTextColor);
        textView.setText(stateString);

        helper.setText(R.id.tv_ent_question_date, item.getPostdate());


        helper.addOnClickListener(R.id.tv_ent_to_answer);
    }

    /**
     * Copies answer1 and answerdate onto the first row with the same id and sets estate to 1 so
     * convert shows the answer as approved text. Only that row is redrawn, and an id with no match
     * changes nothing.
     */
    public void updateItem(EntQuestionBean item) {
        for (EntQuestionBean data : getData()) {
            if (data.getId() == item.getId()) {
                data.setAnswer1(item.getAnswer1());
                data.setAnswerdate(item.getAnswerdate());
                data.setEstate(1);
                notifyItemChanged(getData().indexOf(data));
                break;
            }
        }
    }
}
