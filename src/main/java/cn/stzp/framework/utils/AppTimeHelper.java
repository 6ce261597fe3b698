package cn.stzp.framework.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the screens show, send and compare them. Date strings default to
 * "yyyy-MM-dd HH:mm:ss"; {@link #SIMPLE_FORMAT} is the calendar's "yyyy-MM-dd" and
 * {@link #SIMPLE_FORMAT2} the pickers' "yyyy/MM/dd". Months read from a time are 1-12.
 * Time stamps may come in seconds (10 digits, as the server sends them) or milliseconds.
 */
public class AppTimeHelper {

    private static final SimpleDateFormat DEFAULT_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public static final SimpleDateFormat SIMPLE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static final SimpleDateFormat SIMPLE_FORMAT2 = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());

    private static final String[] MONTHS_EN = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    private static final long DAY = 24L * 60 * 60 * 1000;

    // ---- now ----

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    public static Date getNowDate() {
        return new Date();
    }

    public static String getNowString() {
        return format(DEFAULT_FORMAT, getNowDate());
    }

    public static String getNowString(DateFormat format) {
        return format(format, getNowDate());
    }

    public static int getNowYear() {
        return getYear(getNowMills());
    }

    public static int getNowMonth() {
        return getMonth(getNowMills());
    }

    // ---- fields of a time stamp ----

    public static int getYear(long time) {
        return calendar(time).get(Calendar.YEAR);
    }

    /** 1 for January. */
    public static int getMonth(long time) {
        return calendar(time).get(Calendar.MONTH) + 1;
    }

    public static int getDayOfMonth(long time) {
        return calendar(time).get(Calendar.DAY_OF_MONTH);
    }

    /** Calendar.DAY_OF_WEEK: 1 for Sunday up to 7 for Saturday. */
    public static int getDayOfWeek(long time) {
        return calendar(time).get(Calendar.DAY_OF_WEEK);
    }

    /** Days of a month given as Calendar.MONTH (0 for January): getDays(2024, 1) is 29. */
    public static int getDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Month label for a 1-based month: 3 gives "3月". */
    public static String formatMonth(int month) {
        return month + "月";
    }

    /** Short English name for a Calendar.MONTH value (0 for January): 2 gives "Mar". */
    public static String getMonthStr(int month) {
        return month >= 0 && month < 12 ? MONTHS_EN[month] : "";
    }

    // ---- offsets from today ----

    /** Today minus {@code days} days (a negative count goes forward), in the given format. */
    public static String getReduceDayDate(int days, DateFormat format) {
        return format(format, offset(Calendar.DAY_OF_MONTH, -days));
    }

    /** Today minus {@code months} months as "yyyy/MM". */
    public static String getReduceMonthDate(int months) {
        return format(new SimpleDateFormat("yyyy/MM", Locale.getDefault()), offset(Calendar.MONTH, -months));
    }

    /** Today minus {@code months} months as "yyyy/MM/dd". */
    public static String getReduceMonthDate2(int months) {
        return format(SIMPLE_FORMAT2, offset(Calendar.MONTH, -months));
    }

    /** Today minus {@code years} years as "yyyy/MM/dd". */
    public static String getReduceYearDate(int years) {
        return format(SIMPLE_FORMAT2, offset(Calendar.YEAR, -years));
    }

    // ---- conversions ----

    /** Parses the default "yyyy-MM-dd HH:mm:ss"; null for empty or unreadable text. */
    public static Date string2Date(String text) {
        return string2Date(text, DEFAULT_FORMAT);
    }

    public static Date string2Date(String text, DateFormat format) {
        if (AppTextHelper.isEmpty(text)) return null;
        try {
            synchronized (format) {
                return format.parse(text);
            }
        } catch (ParseException e) {
            return null;
        }
    }

    /** "" for a null date. */
    public static String date2String(Date date, DateFormat format) {
        return date == null ? "" : format(format, date);
    }

    /** -1 when the text is empty or does not fit the format. */
    public static long string2Millis(String text, DateFormat format) {
        Date date = string2Date(text, format);
        return date == null ? -1 : date.getTime();
    }

    public static String millis2String(long time, DateFormat format) {
        return format(format, new Date(toMillis(time)));
    }

    /** Re-formats a date string: ("2018-05-01", "yyyy-MM-dd", "yyyy/MM") gives "2018/05". Unreadable text is returned as it is. */
    public static String getTransformFormatDate(String text, String fromPattern, String toPattern) {
        Date date = string2Date(text, new SimpleDateFormat(fromPattern, Locale.getDefault()));
        if (date == null) return text == null ? "" : text;
        return format(new SimpleDateFormat(toPattern, Locale.getDefault()), date);
    }

    // ---- comparisons ----

    public static boolean isToday(Date date) {
        if (date == null) return false;
        return sameDay(date.getTime(), getNowMills());
    }

    /** For a "yyyy-MM-dd HH:mm:ss" string; false when it cannot be read. */
    public static boolean isToday(String text) {
        return isToday(string2Date(text));
    }

    /**
     * Calendar days from {@code second} to {@code first}: a date stored a week ago against today
     * gives 7, whatever the hours. Null dates give 0.
     */
    public static long getDiffDay(Date first, Date second) {
        if (first == null || second == null) return 0;
        return dayNumber(first.getTime()) - dayNumber(second.getTime());
    }

    /** Calendar days from {@code start} to {@code end}: 2024/01/01 to 2024/01/03 gives 2. */
    public static int getDiffDay2(Date start, Date end) {
        if (start == null || end == null) return 0;
        return (int) (dayNumber(end.getTime()) - dayNumber(start.getTime()));
    }

    // ---- internals ----

    /** Treats values below 10^11 as seconds (10-digit server time stamps). */
    private static long toMillis(long time) {
        return Math.abs(time) < 100_000_000_000L ? time * 1000 : time;
    }

    private static Calendar calendar(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(toMillis(time));
        return calendar;
    }

    private static Date offset(int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(field, amount);
        return calendar.getTime();
    }

    private static String format(DateFormat format, Date date) {
        synchronized (format) {
            return format.format(date);
        }
    }

    private static boolean sameDay(long a, long b) {
        return dayNumber(a) == dayNumber(b);
    }

    /** Days since the epoch of the local calendar date of a time in milliseconds. */
    private static long dayNumber(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        long local = millis + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);
        return local >= 0 ? local / DAY : (local - DAY + 1) / DAY;
    }
}
