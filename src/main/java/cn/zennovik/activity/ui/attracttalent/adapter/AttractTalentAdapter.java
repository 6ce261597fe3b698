/*
 * Renders one row per AttractTalent campaign. It styles a port badge by portType and shows or
 * hides a job-category label by showType. It colours the status text by its exact string and
 * builds an info line from the consume type and the showing period. It also sets the counters and
 * tints the two action buttons. The adapter starts with no data, so rows appear only after a list
 * is supplied. Clicks on the modify and buy-more buttons go through the library's child-click
 * mechanism rather than listeners held here.
 */
package cn.zennovik.activity.ui.attracttalent.adapter;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.attracttalent.bean.AttractTalent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

public class AttractTalentAdapter extends BaseQuickAdapter<AttractTalent, BaseViewHolder> {


    /**
     * Passing null starts the adapter empty; the library treats it as an empty list until data is
     * set.
     */
    public AttractTalentAdapter() {
        super(R.layout.attract_talent_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttractTalent item) {
        helper.setText(R.id.tv_attract_talent_target, item.getTarget());
        RoundTextView roundTextView = helper.getView(R.id.tv_attract_talent_port);
        // Port types 1 to 4 map to web, touch screen, app and all three. Each case sets text, text
        // colour, stroke and background together. Any other value matches no case, so the badge
        // keeps whatever a recycled view last showed.
        switch (item.getPortType()) {
            case 1:
                roundTextView.setText("网页");
                roundTextView.setTextColor(Color.parseColor("#FF9900"));
                roundTextView.getDelegate().setStrokeColor(Color.parseColor("#FF9900"));
                roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#FEF0DA"));
                break;
            case 2:
                roundTextView.setText("触屏");
                roundTextView.setTextColor(Color.parseColor("#98CB00"));
                roundTextView.getDelegate().setStrokeColor(Color.parseColor("#98CB00"));
                roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#F8FEE8"));
                break;
            case 3:
                roundTextView.setText("APP");
                roundTextView.setTextColor(Color.parseColor("#FF6168"));
                roundTextView.getDelegate().setStrokeColor(Color.parseColor("#FF6168"));
                roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#FDE2E3"));
                break;
            case 4:
                roundTextView.setText("网页/触屏/APP");
                roundTextView.setTextColor(ContextCompat.getColor(mContext,R.color.app_primary_color));
                roundTextView.getDelegate().setStrokeColor(ContextCompat.getColor(mContext,R.color.app_primary_color));
                roundTextView.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext,R.color.app_primary_b_color));
                break;
            default:
                break;

        }
        // getShowType must not be null, since equals is called on it. A value of "1" hides both
        // the category and its placeholder. Any other value shows them, with the category prefixed
        // by an opening parenthesis.
        if (item.getShowType().equals("1")) {
            helper.setGone(R.id.tv_attract_talent_job_category, false);
            helper.setGone(R.id.tv_attract_talent_job_category_placeholder,false);

        } else {
            helper.setGone(R.id.tv_attract_talent_job_category, true);
            helper.setGone(R.id.tv_attract_talent_job_category_placeholder,true);
            helper.setText(R.id.tv_attract_talent_job_category,String.format("(%s",item.getJobCategoryName()));
        }


        helper.setText(R.id.tv_attract_talent_state,item.getStatusText());
        // The switch matches the literal status strings, so a null status throws here. Normal uses
        // the primary colour, under review and paused use the second primary colour,
        // terminated-and-refunded and expired use red, and taken down uses grey. An unknown status
        // keeps the previous text colour.
        switch (item.getStatusText()) {
            case "正常":
                helper.setTextColor(R.id.tv_attract_talent_state,ContextCompat.getColor(mContext,R.color.app_primary_color));
                break;
            case "审核中":
                helper.setTextColor(R.id.tv_attract_talent_state,ContextCompat.getColor(mContext,R.color.app_second_primary_color));
                break;
            case "暂停":
                helper.setTextColor(R.id.tv_attract_talent_state,ContextCompat.getColor(mContext,R.color.app_second_primary_color));
                break;
            case "终止并退款":
                helper.setTextColor(R.id.tv_attract_talent_state, Color.parseColor("#ff1800"));
                break;
            case "过期":
                helper.setTextColor(R.id.tv_attract_talent_state, Color.parseColor("#ff1800"));
                break;
            case "下架":
                helper.setTextColor(R.id.tv_attract_talent_state,Color.parseColor("#ff999999"));
                break;
            default:
                break;
        }

        // For example, with consumeType 2 and times S and E, the text is "/点击付费/投放时间：S - E"; the
        // leading slash follows whatever text precedes it in the layout.
        helper.setText(R.id.tv_attract_talent_info, "/" + getConsumeState(item.getConsumeType()) + "/投放时间：" + item.getShowStartTime() + " - " + item.getShowEndTime());
        helper.setText(R.id.tv_rest_count, String.valueOf(item.getRestCount()));
        helper.setText(R.id.tv_show_count, String.valueOf(item.getBrowseCount()));
        helper.setText(R.id.tv_click_count, String.valueOf(item.getHitCount()));
        helper.setText(R.id.tv_click_rate, String.valueOf(item.getHitRate()));

        RoundTextView ll_action_buy_more_count = helper.getView(R.id.ll_action_buy_more_count);
        RoundTextView ll_action_modify_attract_talent = helper.getView(R.id.ll_action_modify_attract_talent);


        // Only the terminated-and-refunded status greys both buttons, and every other status
        // restores the primary colour so recycled rows don't stay grey. The tint alone does not
        // block clicks.
        if(item.getStatusText().equals("终止并退款")) {
            ll_action_buy_more_count.getDelegate().setStrokeColor(ContextCompat.getColor(mContext,R.color.color_aaaaaa));
            ll_action_buy_more_count.setTextColor(ContextCompat.getColor(mContext,R.color.color_aaaaaa));

            ll_action_modify_attract_talent.getDelegate().setStrokeColor(ContextCompat.getColor(mContext,R.color.color_aaaaaa));
            ll_action_modify_attract_talent.setTextColor(ContextCompat.getColor(mContext,R.color.color_aaaaaa));
        }else {
            ll_action_buy_more_count.getDelegate().setStrokeColor(ContextCompat.getColor(mContext,R.color.app_primary_color));
            ll_action_buy_more_count.setTextColor(ContextCompat.getColor(mContext,R.color.app_primary_color));

            ll_action_modify_attract_talent.getDelegate().setStrokeColor(ContextCompat.getColor(mContext,R.color.app_primary_color));
            ll_action_modify_attract_talent.setTextColor(ContextCompat.getColor(mContext,R.color.app_primary_color));
        }

        // Both buttons are registered on every bind, whatever the status, so the host's
        // child-click listener receives taps even on greyed buttons.
        helper.addOnClickListener(R.id.ll_action_modify_attract_talent);
        helper.addOnClickListener(R.id.ll_action_buy_more_count);
    }

    /**
     * Maps 1 to pay per show, 2 to pay per click and 3 to pay per resume. Any other value,
     * including 0, yields "无".
     */
    private String getConsumeState(int consumeType){
        String consumeStr;
        switch (consumeType) {
            case 1:
                consumeStr = "展现付费";
                break;
            case 2:
                consumeStr = "点击付费";
                break;
            case 3:
                consumeStr = "简历付费";
                break;
            default:
                consumeStr = "无";
                break;
        }
        return consumeStr;
    }
}
