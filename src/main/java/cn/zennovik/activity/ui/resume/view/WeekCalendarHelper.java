/*
 * Builds the list of day cells for an appointment calendar that starts on the Sunday of the
 * current week. getCalendarDays reads the current date once through getToday. It then joins the
 * earlier days of this week from getPrecedingDays, today, and the later days from
 * getFollowingDays. Both helpers work out dates arithmetically from today's fields and use
 * getDaysInMonth to wrap across month and year ends. Week numbers follow Calendar.DAY_OF_WEEK,
 * where Sunday is 1.
 */
package cn.zennovik.activity.ui.resume.view;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WeekCalendarHelper {

    /**
     * When today is Sunday (week 1) there are no earlier days, so the list is today plus 27 later
     * days, 28 cells in all. On any other weekday it is (week - 1) earlier days, today, and (8 -
     * week) + 27 later days, 35 cells in all; Wednesday, for example, gives 3 + 1 + 31.
     */
    public static List<AppCalendarBean> getCalendarDays() {
        List<AppCalendarBean> dataList = new ArrayList<>();
        AppCalendarBean today = getToday();
        if (today.week == 1) {
            dataList.add(today);
            dataList.addAll(getFollowingDays(today));
        } else {
            dataList.addAll(getPrecedingDays(today));
            dataList.add(today);
            dataList.addAll(getFollowingDays(today));
        }
        return dataList;
    }

    /**
     * 获取今天日期时间
     *
     * @return 今天日期时间
     */
    private static AppCalendarBean getToday() {
        AppCalendarBean calendarBean = new AppCalendarBean();
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendarBean.year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so months are stored as 1 to 12 throughout this class.
        calendarBean.month = calendar.get(Calendar.MONTH) + 1;
        calendarBean.week = calendar.get(Calendar.DAY_OF_WEEK);
        calendarBean.date = calendar.get(Calendar.DAY_OF_MONTH);
        calendarBean.hour = calendar.get(Calendar.HOUR_OF_DAY);
        calendarBean.minute = calendar.get(Calendar.MINUTE);
        calendarBean.isToday = true;
        calendarBean.isAppointmentAvailable = true;
        return calendarBean;
    }

    /**
     * 获取今天之后的日期
     */
    private static List<AppCalendarBean> getFollowingDays(AppCalendarBean calendarBean) {
        List<AppCalendarBean> dataList = new ArrayList<>();

        int year = calendarBean.year;
        int month = calendarBean.month;
        int week = calendarBean.week;
        int day = calendarBean.date;

        // Later days are counted from tomorrow; nD = nextDay + i stays a day number in the current
        // month until it passes maxDay.
        int nextDay = day + 1;
        int nextMonth = month + 1;
        boolean isNextYear = false;
        if (nextMonth > 12) {
            nextMonth = 1;
            isNextYear = true;
        }
        int maxDay = getDaysInMonth(year, month);

        // count covers the rest of this week, 7 - (week - 1) days, or none when today is Sunday
        // because the week starts today, plus 27 more; Wednesday (week 4) gives 4 + 27 = 31.
        int count = 7 - (week - 1) >= 7 ? 0 : 7 - (week - 1);
        count += 31-4;
        for (int i = 0; i < count; i++) {
            AppCalendarBean bean = new AppCalendarBean();
            int nD = nextDay + i;
            if (nD <= maxDay) {
                bean.year = year;
                bean.month = month;
                bean.date = nD;
                // Only the first 27 following days are marked bookable; any trailing days beyond
                // them are listed but not bookable.
                bean.isAppointmentAvailable = i < 27;
            } else {
                bean.year = isNextYear ? (year + 1) : year;
                bean.month = isNextYear ? 1 : nextMonth;
                // Rolls over into the following months, and into January of next year when the
                // year ends.
                bean.date = nD - maxDay;
                // A day can pass two month ends when the next month is shorter. From Jan 30, i =
                // 29 gives nD = 31 + 29 = 60 and 60 - 31 = 29, which exceeds February's 28 in a
                // common year and becomes March 1.
                int nextMaxDay = getDaysInMonth(bean.year, bean.month);
                if (bean.date > nextMaxDay) {
                    bean.date -= nextMaxDay;
                    bean.year = bean.month == 12 ? bean.year + 1 : bean.year;
                    // month % 12 + 1 moves on one month and turns 12 into 1, with the year raised
                    // on the line above.
                    bean.month = bean.month % 12 + 1;
                }
                bean.isAppointmentAvailable = i < 27;
            }
            dataList.add(bean);
        }

        return dataList;
    }

    /**
     * 获取本周今天之前的日期
     */
    private static List<AppCalendarBean> getPrecedingDays(AppCalendarBean calendarBean) {
        List<AppCalendarBean> dataList = new ArrayList<>();

        int year = calendarBean.year;
        int month = calendarBean.month;
        int week = calendarBean.week;
        int day = calendarBean.date;

        // Days before the 1st belong to the previous month, which is December of the previous year
        // when today is in January.
        int lastMonth = month - 1;
        int lastYear = year;
        boolean isLastYear = false;
        if (lastMonth <= 0) {
            lastMonth = 12;
            lastYear -= 1;
            isLastYear = true;
        }
        int maxDay = getDaysInMonth(year, isLastYear ? 12 : lastMonth);
        int todayDayOfMonth = getTodayDayOfMonth();
        // i runs from week - 1 down to 1, so days come out in ascending order from Sunday to
        // yesterday. For Wednesday the 2nd, lD takes the values -1, 0 and 1, which map to maxDay -
        // 1, maxDay and the 1st.
        for (int i = week - 1; i > 0; i--) {
            AppCalendarBean bean = new AppCalendarBean();
            int lD = day - i;
            if (lD <= 0) {
                bean.year = isLastYear ? lastYear : year;
                bean.month = isLastYear ? 12 : lastMonth;
                bean.date = lD + maxDay;
            } else {
                bean.year = year;
                bean.month = month;
                bean.date = lD;
            }
            // isToday is decided by comparing only the day-of-month number with a fresh clock
            // reading.
            bean.isToday = bean.date == todayDayOfMonth;
            dataList.add(bean);
        }

        return dataList;
    }

    /**
     * 获取今天是本月多少号
     */
    private static int getTodayDayOfMonth() {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTimeInMillis(System.currentTimeMillis());
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return day;
    }

    /**
     * 获取月份的最大日期
     *
     * @param year  年
     * @param month 月
     */
    private static int getDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        // Setting day 1 first keeps the date valid in the target month. Rolling DAY_OF_MONTH back
        // by one then wraps to the month's last day without changing month or year, e.g. 29 for
        // February 2024.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        int maxDate = calendar.get(Calendar.DAY_OF_MONTH);
        return maxDate;
    }

}
