/*
 * Lists the jobs of a live room, each with a button that moves through three explaining states: 0
 * not yet explained, 1 being explained, and 2 explained. convert sets the button's label and
 * colour from that state and records the job in state 1 in mLastSpeakJobSn. speakJob later uses
 * that record to close the previous job when a new one starts. Inactive jobs are greyed out and
 * their button ignores taps, and simple mode hides the button.
 */
package cn.zennovik.activity.ui.live.adapter;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.live.data.LiveJobData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

public class LiveRoomJobAdapter extends BaseQuickAdapter<LiveJobData, BaseViewHolder> {

    public LiveRoomJobAdapter() {
        super(R.layout.live_room_job_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveJobData liveJobData) {
        helper.setText(R.id.tvJobName, liveJobData.getJobName());
        helper.setText(R.id.tvLocation, liveJobData.getWorkplace());
        helper.setText(R.id.tvWorkYear, liveJobData.getExprYears());
        helper.setText(R.id.tvCollege, liveJobData.getLearn());
        helper.setText(R.id.tvSalary, liveJobData.getMoney());

        // The button is visible only when simple mode is off.
        helper.setGone(R.id.tvSpeak,!mSimpleMode);

        final RoundTextView roundTextView = helper.getView(R.id.tvSpeak);
        switch (liveJobData.getExplainingStatus()) {
            case 0:
                roundTextView.setText("开始讲解");
                roundTextView.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.app_primary_color));
                break;
            case 1:
                // Only rows that are bound update this value. It holds the state-1 job drawn most
                // recently and starts at 0 before any such row.
                mLastSpeakJobSn=liveJobData.getJobSn();
                roundTextView.setText("结束讲解");
                roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#ff9900"));
                break;
            case 2:
                roundTextView.setText("已讲解");
                roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#aaaaaa"));
                break;
            default:
                break;
        }

        // This check runs after the switch, so an inactive job's grey button background overrides
        // the colour set for its state.
        if (!liveJobData.isActive()) {
            helper.setTextColor(R.id.tvJobName, ContextCompat.getColor(mContext, R.color.color_E7E7E7));
            helper.setTextColor(R.id.tvSalary, ContextCompat.getColor(mContext, R.color.color_E7E7E7));
            helper.setTextColor(R.id.tvLocation, ContextCompat.getColor(mContext, R.color.color_E7E7E7));
            helper.setTextColor(R.id.tvCollege, ContextCompat.getColor(mContext, R.color.color_E7E7E7));
            helper.setTextColor(R.id.tvWorkYear, ContextCompat.getColor(mContext, R.color.color_E7E7E7));

            roundTextView.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_E7E7E7));
            // Clearing the listener makes taps on an inactive row do nothing. Active rows register
            // the button as a child click instead.
            roundTextView.setOnClickListener(null);

        } else {
            helper.setTextColor(R.id.tvJobName, ContextCompat.getColor(mContext, R.color.color_333333));
            helper.setTextColor(R.id.tvSalary, ContextCompat.getColor(mContext, R.color.app_salary_color));
            helper.setTextColor(R.id.tvLocation, ContextCompat.getColor(mContext, R.color.color_555555));
            helper.setTextColor(R.id.tvCollege, ContextCompat.getColor(mContext, R.color.color_555555));
            helper.setTextColor(R.id.tvWorkYear, ContextCompat.getColor(mContext, R.color.color_555555));

            helper.addOnClickListener(R.id.tvSpeak);
        }
    }

    /**
     * Advances the state of every item with the given jobSn, since the loop does not break. For
     * example, say job 7 is in state 1 and mLastSpeakJobSn is 7: speakJob(9) moves job 9 from 0 to
     * 1, and when the loop reaches job 7 it sets it to 2. mLastSpeakJobSn becomes 9 only after the
     * redraw binds job 9's row.
     */
    public void speakJob(int jobSn) {
        for (int i = 0; i < getData().size(); i++) {
            final LiveJobData item = getItem(i);
            if(item.getJobSn()==jobSn) {
                //未讲解或结束讲解状态
                if(item.getExplainingStatus()==0){
                    item.setExplainingStatus(1);
                }else if(item.getExplainingStatus()==1){
                    item.setExplainingStatus(2);
                }
            }
            //标注上一个讲解过的职位，需要结束讲解
            if(item.getJobSn()==mLastSpeakJobSn){
                item.setExplainingStatus(2);
            }
        }
        notifyDataSetChanged();
    }
    private int mLastSpeakJobSn;
    /**
     * Simple mode is false by default, so the button is shown unless the caller turns simple mode
     * on.
     */
    private boolean mSimpleMode;
    public void setSimpleMode(boolean mSimpleMode) {
        this.mSimpleMode = mSimpleMode;
    }
}
