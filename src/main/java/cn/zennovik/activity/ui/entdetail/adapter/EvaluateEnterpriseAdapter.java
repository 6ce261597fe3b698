/*
 * Binds each company review into a list row. Each row shows a round-cropped avatar and a name with
 * an identity tag that depends on anonymity. It also shows the date, the text, the score in digits
 * and as a word, and the review's comma-separated tags as chips. A like count with a filled or
 * outline icon, a reply count and an unread dot follow. The header, like, name and avatar views
 * are registered as child click targets for whoever listens on the adapter.
 */
package cn.zennovik.activity.ui.entdetail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.entdetail.bean.EvaluateEnterprise;
import cn.stzp.framework.utils.AppTextHelper;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nex3z.flowlayout.FlowLayout;

import java.util.List;

public class EvaluateEnterpriseAdapter extends BaseQuickAdapter<EvaluateEnterprise, BaseViewHolder> {

    public EvaluateEnterpriseAdapter(List<EvaluateEnterprise> data) {
        super(R.layout.evaluate_enterprise_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateEnterprise item) {
        ImageView mIvEmployeePortrait = helper.getView(R.id.iv_employee_portrait);
        GlideApp
                .with(mContext)
                .load(item.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(mIvEmployeePortrait);

        // Anonymous with no name shows "匿名用户" and hides the identity tag; anonymous with a name
        // shows the name and the tag; a non-anonymous review shows the name without the tag.
        if (item.isAnonymous()) {
            if (AppTextHelper.isEmpty(item.getName())) {
                helper.setText(R.id.tv_employee_name, "匿名用户");
                helper.setVisible(R.id.tv_evaluate_identity, false);
            } else {
                helper.setText(R.id.tv_employee_name, item.getName());
                helper.setVisible(R.id.tv_evaluate_identity, true);
            }
        } else {
            helper.setText(R.id.tv_employee_name, item.getName());
            helper.setVisible(R.id.tv_evaluate_identity, false);
        }

        helper.setText(R.id.tv_evaluate_time, item.getAddDate());
        helper.setText(R.id.tv_evaluate_content, item.getContent());
        helper.setText(R.id.tv_evaluate_satisfaction_value, String.format("%s分 ", item.getOverall()));
        // Each bucket includes its upper bound and the first match wins: a score of 2 fails the
        // check against 1 and matches 2, giving "不满意". Anything above 5 gets an empty label.
        helper.setText(R.id.tv_evaluate_satisfaction_cn_value,
                item.getOverall() <= 1 ? "很差" :
                        item.getOverall() <= 2 ? "不满意" :
                                item.getOverall() <= 3 ? "一般" :
                                        item.getOverall() <= 4 ? "满意" :
                                                item.getOverall() <= 5 ? "很满意" : ""
        );

        // 评价标签控件
        FlowLayout flowLayout = helper.getView(R.id.flow_layout);

        // With no tags the whole chip area is hidden rather than left empty.
        if (AppTextHelper.isEmpty(item.getTag())) {
            flowLayout.setVisibility(View.GONE);
        } else {
            flowLayout.setVisibility(View.VISIBLE);
            // Rows are recycled, so chips from the item previously bound to this row are cleared
            // before adding new ones.
            flowLayout.removeAllViews();

            // 评价标签
            String[] splitTabs = item.getTag().split(",");
            for (String splitTab : splitTabs) {
                flowLayout.addView(generateTagView(splitTab, flowLayout));
            }
        }

        TextView mLlActionEvaluateLike = helper.getView(R.id.ll_action_evaluate_like);
        mLlActionEvaluateLike.setText(String.valueOf(item.getLikeNum()));
        if (item.isLiked()) {
            mLlActionEvaluateLike.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext,  R.drawable.ic_evaluate_liked), null, null, null);
        } else {
            mLlActionEvaluateLike.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext,  R.drawable.ic_evaluate_like), null, null, null);
        }

        helper.setText(R.id.ll_action_evaluate_reply, String.valueOf(item.getCommentNum()));

        // In BaseQuickAdapter, setGone with true makes the view visible, so the new-message dot
        // shows only for unread reviews.
        if (item.isRead()) {
            helper.setGone(R.id.iv_new_msg_tip, false);
        } else {
            helper.setGone(R.id.iv_new_msg_tip, true);
        }

        // Registers these child views so clicks reach the adapter's item-child click listener,
        // which tells them apart by view id.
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
        // Inflated without attaching, since the caller adds the chip to the flow layout itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_job_item_flow_item, flowLayout, false);
        TextView mTvAppJobItemFlowItem = view.findViewById(R.id.tv_app_job_item_flow_item);
        mTvAppJobItemFlowItem.setText(tab);
        return view;
    }
}
