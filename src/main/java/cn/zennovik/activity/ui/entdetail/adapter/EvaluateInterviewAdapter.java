/*
 * Binds each interview review into a list row whose layout depends on the interview result. Every
 * row shows a round avatar, a name or "匿名用户" when anonymous, and the date. A result of 4 shows
 * only a highlighted reason for not attending, a grey "没去面试" badge, and hides the like and reply
 * actions. Any other result shows the position, text, a difficulty score with a word, tag chips,
 * and a coloured badge for results 1 to 3, with the badge hidden for other values. Like count,
 * reply count, unread dot and child click targets are bound the same way in both cases.
 */
package cn.zennovik.activity.ui.entdetail.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.entdetail.bean.EvaluateInterview;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.SpanableHelper;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.nex3z.flowlayout.FlowLayout;

import java.util.List;

public class EvaluateInterviewAdapter extends BaseQuickAdapter<EvaluateInterview, BaseViewHolder> {

    public EvaluateInterviewAdapter(List<EvaluateInterview> data) {
        super(R.layout.evaluate_interview_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateInterview item) {
        ImageView mIvEmployeePortrait = helper.getView(R.id.iv_employee_portrait);
        GlideApp
                .with(mContext)
                .load(item.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(mIvEmployeePortrait);

        if (item.isAnonymous()) {
            helper.setText(R.id.tv_employee_name, "匿名用户");
        } else {
            helper.setText(R.id.tv_employee_name, item.getName());
        }

        helper.setText(R.id.tv_evaluate_time, item.getAddDate());

        // Result 4 selects the "did not attend" layout, and every other value selects the full
        // review layout. Both branches set the same set of views, so a recycled row never keeps
        // the wrong section showing.
        if (item.getInterviewResult() != 4) {

            helper.setGone(R.id.ll_evaluate_interview_content, true);
            helper.setGone(R.id.ll_evaluate_interview_dont_go, false);

            helper.setGone(R.id.ll_action_evaluate_like, true);
            helper.setGone(R.id.ll_action_evaluate_reply, true);

            helper.setText(R.id.tv_evaluate_content, item.getContent());

            // The position is shown with a fixed "已面试：" prefix.
            helper.setText(R.id.tv_evaluate_job, String.format("已面试：%s", item.getPosition()));

            String difficulty = "";
            // Maps difficulty 1 to 5 to a word; any other value leaves the word empty while the
            // number is still shown with "分".
            switch (item.getDifficulty()) {
                case 1:
                    difficulty = "容易";
                    break;
                case 2:
                    difficulty = "一般";
                    break;
                case 3:
                    difficulty = "有难度";
                    break;
                case 4:
                    difficulty = "困难";
                    break;
                case 5:
                    difficulty = "巨难";
                    break;
            }

            helper.setText(R.id.tv_evaluate_difficulty_value, String.format("%s分", item.getDifficulty()));
            helper.setText(R.id.tv_evaluate_difficulty_cn_value, difficulty);

            // 评价标签控件
            FlowLayout flowLayout = helper.getView(R.id.flow_layout_evaluate_interview);

            if (AppTextHelper.isEmpty(item.getTag())) {
                flowLayout.setVisibility(View.GONE);
            } else {
                flowLayout.setVisibility(View.VISIBLE);
                // Clears chips left from the item this recycled row showed before.
                flowLayout.removeAllViews();

                // 评价标签
                String[] splitTabs = item.getTag().split(",");
                for (String splitTab : splitTabs) {
                    flowLayout.addView(generateTagView(splitTab, flowLayout));
                }
            }

            // 面试评价结果
            RoundTextView mRoundTvEvaluateState = helper.getView(R.id.tv_evaluate_state);
            // Results 1 and 2 use the same green stroke, text and light background with different
            // labels, and 3 uses orange. Each case sets all its colours because a recycled badge
            // may still carry another result's styling; any other value hides the badge.
            switch (item.getInterviewResult()) {
                case 1:
                    mRoundTvEvaluateState.getDelegate().setStrokeColor(Color.parseColor("#99cc00"));
                    mRoundTvEvaluateState.getDelegate().setBackgroundColor(Color.parseColor("#F8FEE6"));
                    mRoundTvEvaluateState.setTextColor(Color.parseColor("#99cc00"));
                    mRoundTvEvaluateState.setText("面试成功");
                    mRoundTvEvaluateState.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mRoundTvEvaluateState.getDelegate().setStrokeColor(Color.parseColor("#99cc00"));
                    mRoundTvEvaluateState.setTextColor(Color.parseColor("#99cc00"));
                    mRoundTvEvaluateState.getDelegate().setBackgroundColor(Color.parseColor("#F8FEE6"));
                    mRoundTvEvaluateState.setText("感觉不错");
                    mRoundTvEvaluateState.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    mRoundTvEvaluateState.getDelegate().setStrokeColor(Color.parseColor("#ff9900"));
                    mRoundTvEvaluateState.setTextColor(Color.parseColor("#ff9900"));
                    mRoundTvEvaluateState.getDelegate().setBackgroundColor(Color.parseColor("#0DFF9900"));
                    mRoundTvEvaluateState.setText("感觉没戏");
                    mRoundTvEvaluateState.setVisibility(View.VISIBLE);
                    break;
                default:
                    mRoundTvEvaluateState.setVisibility(View.GONE);
                    break;
            }
        } else {
            helper.setGone(R.id.ll_evaluate_interview_dont_go, true);
            helper.setGone(R.id.ll_evaluate_interview_content, false);

            helper.setGone(R.id.ll_action_evaluate_like, false);
            helper.setGone(R.id.ll_action_evaluate_reply, false);

            // Builds the sentence from the content and passes the content itself as the keyword to
            // SpanableHelper.setLightKeyWord with colour #FF9900.
            helper.setText(R.id.tv_evaluate_interview_dont_go_causes,
                    SpanableHelper.setLightKeyWord(Color.parseColor("#FF9900"),
                            String.format("没去面试原因：%s", item.getContent()),
                            item.getContent()));

            // Stroke, background, text colour, label and visibility are all reset here because the
            // badge may still hold a result colour from a row bound through the other branch.
            RoundTextView mRoundTvEvaluateState = helper.getView(R.id.tv_evaluate_state);
            mRoundTvEvaluateState.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.color_aaaaaa));
            mRoundTvEvaluateState.getDelegate().setBackgroundColor(Color.parseColor("#F7F6F6"));
            mRoundTvEvaluateState.setTextColor(ContextCompat.getColor(mContext, R.color.color_aaaaaa));
            mRoundTvEvaluateState.setText("没去面试");
            mRoundTvEvaluateState.setVisibility(View.VISIBLE);
        }

        // The like text and icon are set even when result 4 has hidden this view, so they are
        // correct if the row is recycled for another result.
        TextView mLlActionEvaluateLike = helper.getView(R.id.ll_action_evaluate_like);
        mLlActionEvaluateLike.setText(String.valueOf(item.getLikeNum()));
        if (item.isLiked()) {
            mLlActionEvaluateLike.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext,  R.drawable.ic_evaluate_liked), null, null, null);
        } else {
            mLlActionEvaluateLike.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext,  R.drawable.ic_evaluate_like), null, null, null);
        }

        helper.setText(R.id.ll_action_evaluate_reply, String.valueOf(item.getCommentNum()));

        // The new-message dot shows only when the review is unread.
        if (item.isRead()) {
            helper.setGone(R.id.iv_new_msg_tip, false);
        } else {
            helper.setGone(R.id.iv_new_msg_tip, true);
        }

        // Child click targets reported to the adapter's item-child click listener by view id.
        helper.addOnClickListener(R.id.ll_item);
        helper.addOnClickListener(R.id.ll_action_evaluate_like);
        helper.addOnClickListener(R.id.tv_employee_name);
        helper.addOnClickListener(R.id.iv_employee_portrait);
    }

    /**
     * 构造评论标签流式布局的Item视图
     *
     * @param tab         标签文本
     * @param flowLayout  流式布局
     */
    protected View generateTagView(String tab, FlowLayout flowLayout) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_job_item_flow_item, flowLayout, false);
        TextView mTvAppJobItemFlowItem = view.findViewById(R.id.tv_app_job_item_flow_item);
        mTvAppJobItemFlowItem.setText(tab);
        return view;
    }
}
