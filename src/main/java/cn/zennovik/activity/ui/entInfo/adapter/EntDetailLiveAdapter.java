/*
 * Shows live-broadcast cards, each with a cover, a title, a formatted start time, job counts and a
 * state icon. The card also carries an action button whose label, colours and visibility depend on
 * the item's state and, for a not-yet-started broadcast, on whether the user has reserved it. The
 * button is registered as a child click target, so the host screen handles reserve, enter and
 * replay taps.
 */
package cn.zennovik.activity.ui.entInfo.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.entInfo.bean.TIMLiveItem;
import cn.stzp.framework.utils.AppImageHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppTimeHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import java.text.SimpleDateFormat;
import java.util.List;

public class EntDetailLiveAdapter extends BaseQuickAdapter<TIMLiveItem, BaseViewHolder> {
    public EntDetailLiveAdapter(@Nullable List<TIMLiveItem> data) {
        super(R.layout.entdetail_live_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TIMLiveItem item) {
        // In this library's holder, setGone(id, true) shows the view and false makes it GONE, so
        // the stub appears only on the first row. Both branches are needed because holders are
        // reused.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.ll_view_stub, true);
        } else {
            helper.setGone(R.id.ll_view_stub, false);
        }

        ImageView imageView = helper.getView(R.id.iv_tim_live_cover);
        // The cover loads through the shared image helper from the item's cover URL.
        AppImageHelper.setImageViewSrc(mContext, imageView, item.getCoverPicUrl());

        helper.setText(R.id.tv_tim_live_name, item.getTitle());
        // The title fills both the name and the title views.
        helper.setText(R.id.tv_tim_live_title, item.getTitle());
        // getStartTime is treated as epoch milliseconds and formatted as month, day, hour and
        // minute. A new formatter is created on each bind.
        helper.setText(R.id.tv_tim_live_time, AppTimeHelper.millis2String(item.getStartTime(), new SimpleDateFormat("MM月dd日 HH:mm")));
        // The job count is passed through %s, so a null count would print as "null".
        helper.setText(R.id.tv_tim_live_job_count, String.format("%s个职位", item.getJobCount()));
        helper.setText(R.id.tv_tim_live_content, item.getTag());


        ImageView ivState = helper.getView(R.id.iv_tim_live_state);
        RoundTextView rtvAppointment = helper.getView(R.id.ll_action_appointment);

        // This line holds the start date plus the job count, and the state-2 branch overwrites it
        // with a live-now message.
        helper.setText(R.id.tv_tim_live_job_count2, String.format("%s    职位数：%s", AppTimeHelper.millis2String(item.getStartTime(), new SimpleDateFormat("MM月dd日")), item.getJobCount()));
        // 1: not started yet, 2: live now, otherwise ended (with or without a recording)

        if (item.getState() == 1) {
            // Before start, the ready icon is shown. A reserved item gets a pale button with
            // primary text, and an unreserved one a primary button with white text.
            ivState.setImageResource(R.drawable.ic_tim_live_state_ready);

            if (item.isIsReserve()) {
                helper.setText(R.id.ll_action_appointment, "已预约");
                rtvAppointment.setVisibility(View.VISIBLE);
                rtvAppointment.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_primary_b_color));
                rtvAppointment.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
            } else {
                helper.setText(R.id.ll_action_appointment, "预约");
                rtvAppointment.setVisibility(View.VISIBLE);
                rtvAppointment.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
                rtvAppointment.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }

        } else if (item.getState() == 2) {
            // While live, the job-count line is replaced, and the button shows an enter label in
            // the pale style.
            helper.setText(R.id.tv_tim_live_job_count2, String.format("%s个职位正在直播答疑", item.getJobCount()));
            ivState.setImageResource(R.drawable.ic_tim_live_state_start);

            helper.setText(R.id.ll_action_appointment, "进入");
            rtvAppointment.setVisibility(View.VISIBLE);
            rtvAppointment.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_primary_b_color));
            rtvAppointment.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
        } else {
            // After the live ends, a non-empty record URL offers replay. Without one, the end icon
            // shows and the button is GONE.
            if (!AppTextHelper.isEmpty(item.getRecordUrl())) {
                ivState.setImageResource(R.drawable.ic_tim_live_state_playback);

                helper.setText(R.id.ll_action_appointment, "观看回放");
                rtvAppointment.setVisibility(View.VISIBLE);
                rtvAppointment.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_primary_b_color));
                rtvAppointment.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
            } else {
                ivState.setImageResource(R.drawable.ic_tim_live_state_end);
                rtvAppointment.setVisibility(View.GONE);
            }
        }

        // The listener is registered even when the button is GONE, so the handler must itself
        // check the item's state.
        helper.addOnClickListener(R.id.ll_action_appointment);
    }
}
