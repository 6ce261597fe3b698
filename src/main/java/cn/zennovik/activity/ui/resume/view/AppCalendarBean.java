package cn.zennovik.activity.ui.resume.view;

/**
 * One day cell of the interview-appointment calendar built by WeekCalendarHelper. month is 1..12,
 * week is Calendar.DAY_OF_WEEK (1 = Sunday), date the day of the month; hour/minute only set for today.
 */
public class AppCalendarBean {
    public int year;
    public int month;
    public int week;
    public int date;
    public int hour;
    public int minute;
    public boolean isToday;
    public boolean isAppointmentAvailable;

    public int getDate() {
        return date;
    }

    public int getMonth() {
        return month;
    }
}
