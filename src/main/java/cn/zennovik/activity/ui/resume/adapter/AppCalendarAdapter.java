/*
 * Draws each day cell of a calendar widget for the calendar library's CalendarAdapter. Every cell
 * uses one inflated app_calendar_item layout, and separate bind callbacks restyle its tv_item,
 * tv_lunar and tv_circle views for today, for days of the shown month or week, for days of
 * neighbouring months and for disabled days. Callers set two fields that are read at bind time:
 * the interview schedule list, whose timestamps mark matching days with a visible tv_circle, and
 * mTime, which is shown under the selected day. The setters only store values, so a cell shows new
 * values the next time it is bound.
 */
package cn.zennovik.activity.ui.resume.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.zennovik.activity.App;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.data.ResumeInterviewSchedule;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppTimeHelper;

import com.necer.painter.CalendarAdapter;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

public class AppCalendarAdapter extends CalendarAdapter {

    /**
     * Text placed in tv_lunar under a selected day; the empty default, or any value AppTextHelper
     * treats as empty, hides that label instead.
     */
    public String mTime = "";
    /**
     * Schedules whose timestamps mark days with a dot; null or empty means no day gets one. The
     * setter stores the given list reference as is.
     */
    ArrayList<ResumeInterviewSchedule> mResumeInterviewScheduleArrayList;

    public AppCalendarAdapter() {
        super();
    }

    public void setTime(String time) {
        this.mTime = time;
    }

    public String getTime() {
        return mTime;
    }

    public ArrayList<ResumeInterviewSchedule> getResumeInterviewScheduleArrayList() {
        return mResumeInterviewScheduleArrayList;
    }

    public void setResumeInterviewScheduleArrayList(ArrayList<ResumeInterviewSchedule> resumeInterviewScheduleArrayList) {
        this.mResumeInterviewScheduleArrayList = resumeInterviewScheduleArrayList;
    }

    @Override
    public View getCalendarItemView(Context context) {
        // Inflated with a null parent, so no parent layout params are attached to the root at
        // inflation time.
        return LayoutInflater.from(context).inflate(R.layout.app_calendar_item, null);
    }

    @Override
    public void onBindToadyView(View view, LocalDate currentDay, List<LocalDate> selectList) {
        TextView tv_circle = view.findViewById(R.id.tv_circle);
        // Hidden first because cell views are rebound, and the loop below can only turn the dot
        // on.
        tv_circle.setVisibility(View.INVISIBLE);
        if (!AppCollectionHelper.isEmpty(mResumeInterviewScheduleArrayList)) {
            // Linear scan per cell: AppTimeHelper splits each schedule timestamp into year, month
            // and day, which are compared with the cell's date, so time of day is ignored. The
            // first match shows the dot and stops the scan.
            for (ResumeInterviewSchedule schedule : mResumeInterviewScheduleArrayList) {
                int Year = AppTimeHelper.getYear(schedule.getTimeStamp());
                int Month = AppTimeHelper.getMonth(schedule.getTimeStamp());
                int DayOfMonth = AppTimeHelper.getDayOfMonth(schedule.getTimeStamp());
                if (Year == currentDay.getYear() && Month == currentDay.getMonthOfYear() && DayOfMonth == currentDay.getDayOfMonth()) {
                    tv_circle.setVisibility(View.VISIBLE);
                    tv_circle.setTextColor(ContextCompat.getColor(App.getContext(), R.color.app_primary_color));
                    break;
                }
            }
        } else {
            tv_circle.setVisibility(View.INVISIBLE);
        }
        TextView tv_lunar = view.findViewById(R.id.tv_lunar);
        TextView tvItem = view.findViewById(R.id.tv_item);
        // Today's cell always shows the literal "今" instead of its day number.
        tvItem.setText("今");
        // Selected today gets white text on the checked_default background, with mTime underneath
        // when it is set. Unlike the other bind methods, this one does not hide the dot when the
        // day is selected.
        if (selectList.contains(currentDay)) {
            tvItem.setTextColor(ContextCompat.getColor(App.getContext(), R.color.app_color_white));
            tvItem.setBackgroundResource(R.drawable.n_bg_checked_default);
            if (!AppTextHelper.isEmpty(mTime)) {
                tv_lunar.setText(mTime);
                tv_lunar.setVisibility(View.VISIBLE);
                tv_lunar.setTextColor(ContextCompat.getColor(App.getContext(), R.color.app_primary_color));
            } else {
                tv_lunar.setVisibility(View.INVISIBLE);
            }
        } else {
            // Unselected today keeps primary-coloured text on the checked_today background and
            // hides the label.
            tvItem.setTextColor(ContextCompat.getColor(App.getContext(), R.color.app_primary_color));
            tvItem.setBackgroundResource(R.drawable.n_bg_checked_today);
            tv_lunar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBindCurrentMonthOrWeekView(View view, LocalDate localDate, List<LocalDate> selectList) {
        TextView tv_circle = view.findViewById(R.id.tv_circle);
        tv_circle.setVisibility(View.INVISIBLE);
        if (!AppCollectionHelper.isEmpty(mResumeInterviewScheduleArrayList)) {
            for (ResumeInterviewSchedule schedule : mResumeInterviewScheduleArrayList) {
                int Year = AppTimeHelper.getYear(schedule.getTimeStamp());
                int Month = AppTimeHelper.getMonth(schedule.getTimeStamp());
                int DayOfMonth = AppTimeHelper.getDayOfMonth(schedule.getTimeStamp());
                if (Year == localDate.getYear() && Month == localDate.getMonthOfYear() && DayOfMonth == localDate.getDayOfMonth()) {
                    tv_circle.setVisibility(View.VISIBLE);
                    tv_circle.setTextColor(ContextCompat.getColor(App.getContext(), R.color.app_primary_color));
                    break;
                }
            }
        } else {
            tv_circle.setVisibility(View.INVISIBLE);
        }
        TextView tv_lunar = view.findViewById(R.id.tv_lunar);
        // Reset to grey on every bind, since the selected branch below may have left this reused
        // view in the primary colour.
        tv_lunar.setTextColor(Color.parseColor("#B9B9B9"));
        // The first day of a month carries a month label from AppTimeHelper.formatMonth; a
        // selected day's mTime overwrites it below.
        if (localDate.getDayOfMonth() == 1) {
            tv_lunar.setVisibility(View.VISIBLE);
            tv_lunar.setText(AppTimeHelper.formatMonth(localDate.getMonthOfYear()));
        } else {
            tv_lunar.setVisibility(View.INVISIBLE);
        }
        TextView tvItem = view.findViewById(R.id.tv_item);
        tvItem.setText(String.valueOf(localDate.getDayOfMonth()));
        if (selectList.contains(localDate)) {//选中的日期
            // Selection hides any schedule dot found above. The label then shows mTime, or is
            // hidden when mTime is empty, even on the 1st.
            tv_circle.setVisibility(View.INVISIBLE);
            tvItem.setTextColor(ContextCompat.getColor(App.getContext(), R.color.white));
            tvItem.setBackgroundResource(R.drawable.n_bg_checked_default);
            if (!AppTextHelper.isEmpty(mTime)) {
                tv_lunar.setText(mTime);
                tv_lunar.setVisibility(View.VISIBLE);
                tv_lunar.setTextColor(ContextCompat.getColor(App.getContext(), R.color.app_primary_color));
            } else {
                tv_lunar.setVisibility(View.INVISIBLE);
            }
        } else {
            // Unselected days get dark text (color_333333) when they fall on or after today,
            // compared field by field: a later year, the same year with a later month, or the same
            // month with a day not before today's. Any other day gets grey text. If today is the
            // 10th of the current month, the 10th and 11th are dark and the 9th is grey.
            if (localDate.getYear() > AppTimeHelper.getNowYear()) {
                tvItem.setTextColor(ContextCompat.getColor(App.getContext(), R.color.color_333333));
            } else if ((localDate.getYear() == AppTimeHelper.getNowYear())
                && (localDate.getMonthOfYear() > (AppTimeHelper.getMonth(AppTimeHelper.getNowMills())))) {
                tvItem.setTextColor(ContextCompat.getColor(App.getContext(), R.color.color_333333));
            } else if (localDate.getYear() == AppTimeHelper.getNowYear()
                && localDate.getMonthOfYear() == (AppTimeHelper.getMonth(AppTimeHelper.getNowMills()))
                && (localDate.getDayOfMonth() >= (AppTimeHelper.getDayOfMonth(AppTimeHelper.getNowMills())))) {
                tvItem.setTextColor(ContextCompat.getColor(App.getContext(), R.color.color_333333));
            } else {
                tvItem.setTextColor(Color.parseColor("#B9B9B9"));
            }
            // Unselected days share the checked_today background with unselected today.
            tvItem.setBackgroundResource(R.drawable.n_bg_checked_today);
        }

    }

    /**
     * Neighbouring-month days go through the same dot, label, selection and past-or-future
     * colouring rules as onBindCurrentMonthOrWeekView, so a date looks the same whichever month
     * page shows it.
     */
    @Override
    public void onBindLastOrNextMonthView(View view, LocalDate localDate, List<LocalDate> selectList) {
        TextView tv_circle = view.findViewById(R.id.tv_circle);
        tv_circle.setVisibility(View.INVISIBLE);
        if (!AppCollectionHelper.isEmpty(mResumeInterviewScheduleArrayList)) {
            for (ResumeInterviewSchedule schedule : mResumeInterviewScheduleArrayList) {
                int Year = AppTimeHelper.getYear(schedule.getTimeStamp());
                int Month = AppTimeHelper.getMonth(schedule.getTimeStamp());
                int DayOfMonth = AppTimeHelper.getDayOfMonth(schedule.getTimeStamp());
                if (Year == localDate.getYear() && Month == localDate.getMonthOfYear() && DayOfMonth == localDate.getDayOfMonth()) {
                    tv_circle.setVisibility(View.VISIBLE);
                    tv_circle.setTextColor(ContextCompat.getColor(App.getContext(), R.color.app_primary_color));
                    break;
                }
            }
        } else {
            tv_circle.setVisibility(View.INVISIBLE);
        }
        TextView tv_lunar = view.findViewById(R.id.tv_lunar);
        tv_lunar.setTextColor(Color.parseColor("#B9B9B9"));
        if (localDate.getDayOfMonth() == 1) {
            tv_lunar.setVisibility(View.VISIBLE);
            tv_lunar.setText(AppTimeHelper.formatMonth(localDate.getMonthOfYear()));
        } else {
            tv_lunar.setVisibility(View.INVISIBLE);
        }
        TextView tvItem = view.findViewById(R.id.tv_item);
        tvItem.setText(String.valueOf(localDate.getDayOfMonth()));
        if (selectList.contains(localDate)) {
            tv_circle.setVisibility(View.INVISIBLE);
            tvItem.setTextColor(ContextCompat.getColor(App.getContext(), R.color.white));
            tvItem.setBackgroundResource(R.drawable.n_bg_checked_default);
            if (!AppTextHelper.isEmpty(mTime)) {
                tv_lunar.setText(mTime);
                tv_lunar.setVisibility(View.VISIBLE);
                tv_lunar.setTextColor(ContextCompat.getColor(App.getContext(), R.color.app_primary_color));
            } else {
                tv_lunar.setVisibility(View.INVISIBLE);
            }
        } else {
            if (localDate.getYear() > AppTimeHelper.getNowYear()) {
                tvItem.setTextColor(ContextCompat.getColor(App.getContext(), R.color.color_333333));
            } else if ((localDate.getYear() == AppTimeHelper.getNowYear())
                && (localDate.getMonthOfYear() > (AppTimeHelper.getMonth(AppTimeHelper.getNowMills())))) {
                tvItem.setTextColor(ContextCompat.getColor(App.getContext(), R.color.color_333333));
            } else if (localDate.getYear() == AppTimeHelper.getNowYear()
                && localDate.getMonthOfYear() == (AppTimeHelper.getMonth(AppTimeHelper.getNowMills()))
                && (localDate.getDayOfMonth() >= (AppTimeHelper.getDayOfMonth(AppTimeHelper.getNowMills())))) {
                tvItem.setTextColor(ContextCompat.getColor(App.getContext(), R.color.color_333333));
            } else {
                tvItem.setTextColor(Color.parseColor("#B9B9B9"));
            }
            tvItem.setBackgroundResource(R.drawable.n_bg_checked_today);
        }

    }

    @Override
    public void onBindDisableDateView(View view, LocalDate localDate) {
        // The library's default disabled styling runs first. This method then sets the day number
        // and forces grey text, and leaves tv_circle and tv_lunar as they were.
        super.onBindDisableDateView(view, localDate);
        TextView tvItem = view.findViewById(R.id.tv_item);
        tvItem.setText(String.valueOf(localDate.getDayOfMonth()));
        tvItem.setTextColor(Color.parseColor("#B9B9B9"));
    }
}
