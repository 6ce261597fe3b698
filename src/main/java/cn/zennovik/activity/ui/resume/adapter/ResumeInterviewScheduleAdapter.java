/*
 * Renders interview notices grouped by day, each row holding a day label and a nested vertical
 * list of that day's notices. The label reads "今天" when the group's timestamp falls on the current
 * calendar day, and otherwise shows the group's own date string. Tapping a nested notice opens its
 * detail screen through InterviewNoticeDetailActivity.show. convert never reads mKeyWord.
 */
package cn.zennovik.activity.ui.resume.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.activity.InterviewNoticeDetailActivity;
import cn.zennovik.activity.ui.resume.data.InterViewNotice;
import cn.zennovik.activity.ui.resume.data.ResumeInterviewSchedule;
import cn.stzp.framework.utils.AppTimeHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ResumeInterviewScheduleAdapter extends BaseQuickAdapter<ResumeInterviewSchedule, BaseViewHolder> {
    public String mKeyWord = "";

    public ResumeInterviewScheduleAdapter(List<ResumeInterviewSchedule> data) {
        super(R.layout.interview_notify_schedule_item, data);
    }

    public String getKeyWord() {
        return mKeyWord;
    }

    public void setKeyWord(String keyWord) {
        this.mKeyWord = keyWord;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeInterviewSchedule item) {

        // Year, month and day are compared separately, so any time on the same calendar day counts
        // as today. Both sides come from AppTimeHelper and so share its month numbering.
        int year = AppTimeHelper.getYear(item.getTimeStamp());
        int month = AppTimeHelper.getMonth(item.getTimeStamp());
        int day = AppTimeHelper.getDayOfMonth(item.getTimeStamp());

        int nowYear = AppTimeHelper.getNowYear();
        int nowMonth = AppTimeHelper.getNowMonth();
        int nowDay = AppTimeHelper.getDayOfMonth(AppTimeHelper.getNowMills());

        if (year == nowYear && month == nowMonth && day == nowDay) {
            helper.setText(R.id.tv_date, "今天");
        } else {
            helper.setText(R.id.tv_date, item.getDate());
        }

        RecyclerView recyclerView = helper.getView(R.id.rv_list);
        // A new layout manager and sub-adapter are created on every bind, so a recycled row never
        // shows another group's notices.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        final InterviewScheduleSubAdapter subAdapter = new InterviewScheduleSubAdapter(item.getItems());
        recyclerView.setAdapter(subAdapter);

        // Turns off touch focus and nested scrolling on the inner list so the outer list handles
        // scrolling.
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        recyclerView.setNestedScrollingEnabled(false);
        subAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast expects every sub-adapter item to be an InterViewNotice.
                InterViewNotice notice = (InterViewNotice) adapter.getItem(position);
                InterviewNoticeDetailActivity.show(mContext, notice);
            }
        });
    }
}
