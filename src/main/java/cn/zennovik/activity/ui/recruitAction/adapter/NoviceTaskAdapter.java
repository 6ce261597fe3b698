/*
 * Binds each NoviceTaskAction.TasksBean to one novice_task_action_item row through
 * BaseQuickAdapter, which calls convert for every visible item with a recycled view holder.
 * convert copies the title, description and a formatted reward into text views, loads the logo
 * with Glide, and styles the action button from the task's status code.
 */
package cn.zennovik.activity.ui.recruitAction.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.recruitAction.bean.NoviceTaskAction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class NoviceTaskAdapter extends BaseQuickAdapter<NoviceTaskAction.TasksBean, BaseViewHolder> {
    public NoviceTaskAdapter(List<NoviceTaskAction.TasksBean> data) {
        super(R.layout.novice_task_action_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoviceTaskAction.TasksBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_desc, item.getDescription());
        // getReward already returns a String in this bean, so String.valueOf passes it through
        // unchanged; a reward of 5 becomes "+5元".
        helper.setText(R.id.tv_reward, String.format("+%s元", String.valueOf(item.getReward())));

        ImageView ivTypePic = helper.getView(R.id.iv_type_pic);
        GlideApp.with(mContext).load(item.getLogo()).into(ivTypePic);

        RoundTextView btnAction = helper.getView(R.id.btn_action);
        // Statuses 4, 64 and 128 share the grey "已领取" style. Any value not listed falls to
        // default, which leaves the stroke, text color and text as the layout or an earlier
        // binding of this recycled view left them.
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
            default:
        }
    }
}
