/*
 * Builds share-poster pages for job postings: each page shows a date header, the poster text,
 * contact and company lines, job details, a QR bitmap and two images loaded through Glide. Job
 * details take one of two layouts, chosen by whether the item carries a salary: a single-job
 * layout with salary plus place, experience and education, or a multi-job layout with a hiring
 * label and a job count. getMonthStr and getWeekDayStr turn Calendar field values into upper-case
 * English names for the header.
 */
package cn.zennovik.activity.ui.job.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.job.bean.JobPosterShareData;
import cn.stzp.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Calendar;
import java.util.List;

public class JobPosterAdapter extends BaseQuickAdapter<JobPosterShareData, BaseViewHolder> {

    /**
     * Captured once when the adapter is built, so every page shows that moment's date even if
     * binding happens later or on another day.
     */
    Calendar mCalendar = Calendar.getInstance();

    public JobPosterAdapter(List<JobPosterShareData> data) {
        super(R.layout.job_poster_share_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobPosterShareData item) {
        helper.setText(R.id.tv_poster_day, String.valueOf(mCalendar.get(Calendar.DAY_OF_MONTH)));
        helper.setText(R.id.tv_poster_week_day, getWeekDayStr(mCalendar.get(Calendar.DAY_OF_WEEK)));
        // Calendar.MONTH is zero-based, which is why getMonthStr maps 0 to JANUARY; e.g. a March
        // date gives "MARCH / " followed by the year.
        helper.setText(R.id.tv_poster_year_month, getMonthStr(mCalendar.get(Calendar.MONTH)) + " / " + mCalendar.get(Calendar.YEAR));
        ((TextView) helper.getView(R.id.tv_poster_content)).setText(item.mPosterText);
        // setGone shows the view when the flag is true and hides it otherwise, so the sub content
        // appears only on the page at adapter position 6.
        helper.setGone(R.id.tv_poster_sub_content, helper.getAdapterPosition() == 6);
        helper.setText(R.id.tv_poster_ent_name, item.mContactName + "·" + item.mContactPosition);
        helper.setText(R.id.tv_poster_ent_position, item.mEntName);
        ((TextView) helper.getView(R.id.tv_poster_job_name)).setText(item.mJobNames);
        // A non-empty salary selects the single-job layout, otherwise the multi-job layout is
        // used; both branches set text, size and color on the same views because recycled views
        // keep whatever the previous page left.
        if (AppTextHelper.isNoEmpty(item.mSalary)) {
            //单个职位显示
            ((TextView) helper.getView(R.id.tv_poster_salary)).setText(item.mSalary);
            ((TextView) helper.getView(R.id.tv_poster_salary)).setTextSize(13);
            ((TextView) helper.getView(R.id.tv_poster_salary)).setTextColor(Color.parseColor("#5D6BF0"));
            ((TextView) helper.getView(R.id.tv_poster_job_count)).setText(item.mWorkPlace + "·" + item.mExpr + "·" + item.mLearn);
            ((TextView) helper.getView(R.id.tv_poster_job_count)).setTextColor(Color.parseColor("#7E7E7E"));
            ((TextView) helper.getView(R.id.tv_poster_job_count)).setTextSize(10);
            ((TextView) helper.getView(R.id.tv_poster_job_name)).setTextColor(Color.parseColor("#343434"));
        } else {
            //多个职位显示
            ((TextView) helper.getView(R.id.tv_poster_salary)).setText("正在招聘");
            ((TextView) helper.getView(R.id.tv_poster_salary)).setTextSize(12);
            ((TextView) helper.getView(R.id.tv_poster_salary)).setTextColor(Color.parseColor("#343434"));
            ((TextView) helper.getView(R.id.tv_poster_job_count)).setText(item.mJobCount + "个职位");
            ((TextView) helper.getView(R.id.tv_poster_job_count)).setTextSize(13);
            ((TextView) helper.getView(R.id.tv_poster_job_count)).setTextColor(Color.parseColor("#343434"));
            ((TextView) helper.getView(R.id.tv_poster_job_name)).setTextColor(Color.parseColor("#5D6BF0"));
        }
        // The QR code arrives as a ready bitmap on the item, while the background and avatar are
        // loaded asynchronously through Glide into their image views.
        helper.setImageBitmap(R.id.iv_poster_qr, item.mQRCode);
        GlideApp.with(mContext).load(item.mPosterBg).into((ImageView) helper.getView(R.id.iv_poster_bg));
        GlideApp.with(mContext).load(item.mContactUrl).into((ImageView) helper.getView(R.id.iv_poster_ent_avatar));
    }

    /**
     * Expects a zero-based month as returned by Calendar.MONTH; any value outside 0 to 11 returns
     * the empty string.
     */
    public static String getMonthStr(int month) {
        String monthStr = "";
        switch (month) {
            case 0:
                monthStr = "JANUARY";
                break;
            case 1:
                monthStr = "FEBRUARY";
                break;
            case 2:
                monthStr = "MARCH";
                break;
            case 3:
                monthStr = "APRIL";
                break;
            case 4:
                monthStr = "MAY";
                break;
            case 5:
                monthStr = "JUNE";
                break;
            case 6:
                monthStr = "JULY";
                break;
            case 7:
                monthStr = "AUGUST";
                break;
            case 8:
                monthStr = "SEPTEMBER";
                break;
            case 9:
                monthStr = "OCTOBER";
                break;
            case 10:
                monthStr = "NOVEMBER";
                break;
            case 11:
                monthStr = "DECEMBER";
                break;
        }
        return monthStr;
    }

    /**
     * Expects a Calendar.DAY_OF_WEEK value, where SUNDAY is 1 and SATURDAY is 7; e.g. 4 gives
     * WEDNESDAY, and an unmatched value returns the empty string.
     */
    public static String getWeekDayStr(int weekDay) {
        String day = "";
        switch (weekDay) {
            case Calendar.SUNDAY:
                day = "SUNDAY";
                break;
            case Calendar.MONDAY:
                day = "MONDAY";
                break;
            case Calendar.TUESDAY:
                day = "TUESDAY";
                break;
            case Calendar.WEDNESDAY:
                day = "WEDNESDAY";
                break;
            case Calendar.THURSDAY:
                day = "THURSDAY";
                break;
            case Calendar.FRIDAY:
                day = "FRIDAY";
                break;
            case Calendar.SATURDAY:
                day = "SATURDAY";
                break;
        }
        return day;
    }

}
