/*
 * Binds each RecruitAction.TasksBean to a recruit_action_item row. It shapes the rounded card
 * container by adapter position, fills in the title, description and a points reward, loads the
 * logo with Glide, and styles the action button from the task's status code. The status-to-button
 * mapping matches NoviceTaskAdapter; only the card shaping and the "分" reward suffix differ.
 */
package cn.zennovik.activity.ui.recruitAction.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.recruitAction.bean.RecruitAction;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.RoundConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class RecruitActionAdapter extends BaseQuickAdapter<RecruitAction.TasksBean, BaseViewHolder> {
    public RecruitActionAdapter(List<RecruitAction.TasksBean> data) {
        super(R.layout.recruit_action_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecruitAction.TasksBean item) {
        RoundConstraintLayout llRecruitActionItem = helper.getView(R.id.ll_recruit_action_item);
        // Position 1 gets no top padding, square top corners and 7dp bottom corners, so its top
        // edge is flat. Every other row gets 22dp top and bottom padding and all four corners
        // rounded at 7dp.
        if (helper.getAdapterPosition() == 1) {
            llRecruitActionItem.setPadding(0, UIHelper.dpToPx(mContext, 0), 0, UIHelper.dpToPx(mContext, 22));
            llRecruitActionItem.getDelegate().setCornerRadius_TR(UIHelper.dpToPx(mContext, 0));
            llRecruitActionItem.getDelegate().setCornerRadius_TL(UIHelper.dpToPx(mContext, 0));
            llRecruitActionItem.getDelegate().setCornerRadius_BR(UIHelper.dpToPx(mContext, 7));
            llRecruitActionItem.getDelegate().setCornerRadius_BL(UIHelper.dpToPx(mContext, 7));
        } else {
            // Both branches set the padding and all four radii, so a recycled view that once held
            // position 1 is fully restored to the rounded style.
            llRecruitActionItem.setPadding(0, UIHelper.dpToPx(mContext, 22), 0, UIHelper.dpToPx(mContext, 22));
            llRecruitActionItem.getDelegate().setCornerRadius_TR(UIHelper.dpToPx(mContext, 7));
            llRecruitActionItem.getDelegate().setCornerRadius_TL(UIHelper.dpToPx(mContext, 7));
            llRecruitActionItem.getDelegate().setCornerRadius_BR(UIHelper.dpToPx(mContext, 7));
            llRecruitActionItem.getDelegate().setCornerRadius_BL(UIHelper.dpToPx(mContext, 7));
        }
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_desc, item.getDescription());
        // getReward returns an int in this bean, so String.valueOf converts it; a reward of 10
        // becomes "+10分".
        helper.setText(R.id.tv_reward, String.format("+%s分", String.valueOf(item.getReward())));


        ImageView ivTypePic = helper.getView(R.id.iv_type_pic);
        GlideApp.with(mContext).load(item.getLogo()).into(ivTypePic);

        RoundTextView btnAction = helper.getView(R.id.btn_action);
        switch (item.getTaskStatus()) {
            case 2:
                btnAction.getDelegate().setStrokeColor(Color.parseColor("#0378D8"));
                btnAction.setTextColor(Color.parseColor("#0378D8"));
                btnAction.setText("去完成");
                break;
            case 4:
            case 64:
            case 128:
                btnAction.getDelegate().setStrokeColor(Color.parseColor("#999999"));
                btnAction.setTextColor(Color.parseColor("#999999"));
                btnAction.setText("已领取");
                break;
            case 32:
                btnAction.getDelegate().setStrokeColor(Color.parseColor("#FF9900"));
                btnAction.setTextColor(Color.parseColor("#FF9900"));
                btnAction.setText("领取奖励");
                break;
            // Statuses other than 2, 4, 32, 64 and 128 leave the button as the layout or a prior
            // binding of this recycled row left it.
            default:
        }

    }
}
