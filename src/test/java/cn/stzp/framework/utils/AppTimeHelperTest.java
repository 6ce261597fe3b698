package cn.stzp.framework.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

import cn.zennovik.activity.util.TimeUtil;

/** Date rules of the interview calendar, the auto-refresh range and the message time stamp. */
public class AppTimeHelperTest {

    @Test
    public void interviewCalendarWindowStartsOnThisWeeksSundayAndServerSecondsReadAsDates() throws Exception {
        // ResumeSendInterviewNoticeFragment: start = today - (dayOfWeek - 1), end = today - (dayOfWeek - 35).
        int dayOfWeek = AppTimeHelper.getDayOfWeek(AppTimeHelper.getNowMills());
        Date start = AppTimeHelper.SIMPLE_FORMAT.parse(AppTimeHelper.getReduceDayDate(dayOfWeek - 1, AppTimeHelper.SIMPLE_FORMAT));
        Date end = AppTimeHelper.SIMPLE_FORMAT.parse(AppTimeHelper.getReduceDayDate(dayOfWeek - 35, AppTimeHelper.SIMPLE_FORMAT));
        Calendar c = Calendar.getInstance();
        c.setTime(start);
        assertEquals(Calendar.SUNDAY, c.get(Calendar.DAY_OF_WEEK));
        assertTrue(AppTimeHelper.getDiffDay(AppTimeHelper.getNowDate(), start) < 7);
        assertEquals(34, AppTimeHelper.getDiffDay2(start, end));
        // A negative count goes forward: the promotion picker's earliest day is tomorrow.
        Date tomorrow = AppTimeHelper.SIMPLE_FORMAT2.parse(AppTimeHelper.getReduceDayDate(-1, AppTimeHelper.SIMPLE_FORMAT2));
        assertEquals(1, AppTimeHelper.getDiffDay2(AppTimeHelper.getNowDate(), tomorrow));

        // The schedule's TimeStamp comes in seconds; the calendar compares it with 1-based months.
        long millis = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2018-04-02 14:35").getTime();
        long seconds = millis / 1000;
        assertEquals(2018, AppTimeHelper.getYear(seconds));
        assertEquals(4, AppTimeHelper.getMonth(seconds));
        assertEquals(2, AppTimeHelper.getDayOfMonth(seconds));
        assertEquals(AppTimeHelper.getDayOfWeek(millis), AppTimeHelper.getDayOfWeek(seconds));
        assertEquals("04月02日 14:35", AppTimeHelper.millis2String(millis, new SimpleDateFormat("MM月dd日 HH:mm")));
    }

    @Test
    public void refreshRangeAndSplashIntervalCountCalendarDays() {
        // AutoRefreshParamBean: days of the range = getDiffDay2(start, end) + 1, dates in SIMPLE_FORMAT2.
        assertEquals(3, AppTimeHelper.getDiffDay2(AppTimeHelper.string2Date("2024/01/30", AppTimeHelper.SIMPLE_FORMAT2),
                AppTimeHelper.string2Date("2024/02/02", AppTimeHelper.SIMPLE_FORMAT2)));
        assertEquals(2, AppTimeHelper.getDiffDay2(AppTimeHelper.string2Date("2024/02/28", AppTimeHelper.SIMPLE_FORMAT2),
                AppTimeHelper.string2Date("2024/03/01", AppTimeHelper.SIMPLE_FORMAT2)));   // leap year
        // The range picker runs from today to two years ahead, in the same format.
        Date limit = AppTimeHelper.string2Date(AppTimeHelper.getReduceYearDate(-2), AppTimeHelper.SIMPLE_FORMAT2);
        assertTrue(AppTimeHelper.getDiffDay2(AppTimeHelper.getNowDate(), limit) >= 730);

        // The "every 7 days" splash rule counts calendar days, whatever the hours.
        Date shown = AppTimeHelper.string2Date("2024-03-01 23:50:00");
        assertEquals(6, AppTimeHelper.getDiffDay(AppTimeHelper.string2Date("2024-03-07 23:59:59"), shown));
        assertEquals(7, AppTimeHelper.getDiffDay(AppTimeHelper.string2Date("2024-03-08 00:10:00"), shown));
        assertTrue(AppTimeHelper.isToday(AppTimeHelper.getNowString()));
        assertFalse(AppTimeHelper.isToday(""));
        assertFalse(AppTimeHelper.isToday(AppTimeHelper.string2Date("2024-03-08 00:10:00")));

        assertEquals(29, AppTimeHelper.getDays(2024, Calendar.FEBRUARY));
        assertEquals(-1, AppTimeHelper.string2Millis("2024-03-01", new SimpleDateFormat("yyyy/MM/dd")));
        assertEquals("2018/05", AppTimeHelper.getTransformFormatDate("2018-05-01", "yyyy-MM-dd", "yyyy/MM"));
        assertEquals("", AppTimeHelper.getTransformFormatDate(null, "yyyy-MM-dd", "yyyy/MM"));
    }

    @Test
    public void messageStampShowsTheDateOfAMonthOldTime() {
        // TimeUtil.getTime: today HH:mm, within six days "E HH:mm", else MM-dd HH:mm.
        long now = System.currentTimeMillis();
        assertTrue(TimeUtil.isCurrentDay(now));
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -3);
        assertEquals(TimeUtil.weekFormat.format(c.getTime()), TimeUtil.getTime(c.getTimeInMillis()));
        c.add(Calendar.DAY_OF_MONTH, 3);
        c.add(Calendar.MONTH, -1);   // the same day of the month, a month back
        assertFalse(TimeUtil.isCurrentDay(c.getTimeInMillis()));
        assertEquals(TimeUtil.yueFormat.format(c.getTime()), TimeUtil.getTime(c.getTimeInMillis()));
    }
}
