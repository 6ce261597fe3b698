/*
 * Formats timestamps as relative or calendar text and counts calendar days between dates. The
 * getTime overloads share the static SimpleDateFormat instances, while the other formatters build
 * their own per call. Day comparisons go through isCurrentDay and chaDay, which use the default
 * time zone.
 */
package cn.zennovik.activity.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@Deprecated
public class TimeUtil {

	public static final String YEARTODAYPATTERN = "yyyy-MM";
	public static final String YEARTOMINPATTERN = "yyyy-MM-dd HH:mm";
	public static final String YEARTOSECPATTERN = "yyyy-MM-dd HH:mm:ss";

	public static SimpleDateFormat weekFormat = new SimpleDateFormat(
			"E HH:mm");
	public static SimpleDateFormat fenFormat = new SimpleDateFormat("HH:mm");
	public static SimpleDateFormat yueFormat = new SimpleDateFormat(
			"MM-dd HH:mm");
	public static SimpleDateFormat nianFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm");
	/**
	 * Millisecond spans: a minute, an hour, a day, six days and a 365-day year; year needs a long
	 * literal because its product exceeds int range.
	 */
	public static long fen = 1000 * 60;
	public static long xiaoshi = 1000 * 60 * 60;
	public static long day = 1000 * 60 * 60 * 24;
	public static long day6 = 1000 * 60 * 60 * 24 * 6;
	public static long year = 1000L * 60 * 60 * 24 * 365;
	public static String[] weekDays = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五",
			"星期六" };

	public static long getCurrentTimeInLong() {
		return System.currentTimeMillis();
	}

	public static String getTime(long timeInLong, SimpleDateFormat dateFormat) {
		Date currentTime = new Date(timeInLong);
		return dateFormat.format(currentTime);
	}

	public static String getCurrentTimeInString(SimpleDateFormat dateFormat) {
		return getTime(getCurrentTimeInLong(), dateFormat);
	}

	/**
	 * 格式化日期
	 */
	public static String formatDate(Date date, String format) {
		SimpleDateFormat df = new SimpleDateFormat(format);
		return df.format(date);
	}

	/**
	 * 转换时间
	 */
	public static String getTimeStr(Date cdate) {
		long currentTime = System.currentTimeMillis();
		long time = currentTime - cdate.getTime();

		// Integer division makes any gap under 24 hours count as the same day, even across
		// midnight; e.g. 90 minutes gives 0 days, then "1小时前" from 90/60 truncated.
		boolean isSameDay = time / (1000 * 60 * 60 * 24) == 0L;
		String timeStr;
		if (isSameDay) {
			if (time < 60 * 1000) {
				long seconds = time / 1000;
				timeStr = seconds + "秒前";
			} else if (time < 60 * 60 * 1000) {
				long minutes = time / (1000 * 60);
				timeStr = minutes + "分前";
			} else {
				long hour = time / (1000 * 60 * 60);
				timeStr = hour + "小时前";
			}
		} else {
			SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm",
					Locale.ENGLISH);
			timeStr = formatter.format(cdate);
		}
		return timeStr;
	}

	/**
	 * 日期格式化
	 */
	public static String getMessageTime(String oldTimeStr) {
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			String newTimeStr = null;
			java.util.Date oldDate = null;
			try {
				// A 'T' between date and time becomes a space so the pattern parses, e.g.
				// yyyy-MM-ddTHH:mm:ss becomes yyyy-MM-dd HH:mm:ss.
				if (oldTimeStr.contains("T"))
					oldTimeStr = oldTimeStr.replace("T", " ");
				oldDate = sdf.parse(oldTimeStr);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			if (oldDate != null) {
				newTimeStr = sdf.format(oldDate);
			}
			// Parsing ignores trailing text, so reformatting drops anything after the seconds,
			// such as fractions; an unparseable string comes back with only the T replaced, and a
			// null input is caught below and returned as null.
			return newTimeStr == null ? oldTimeStr : newTimeStr;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return oldTimeStr;
	}

	/**
	 * 返回单条消息的时间戳,如果不满足条件,会返回未空,不显示time
	 */
	public static String getTime(long time, long currentTime) {
		long offsetTime = time - currentTime;
		Date date_pre = new Date(time);
		if (isCurrentDay(time)) {
			// Same-day stamps get HH:mm only when the offset is zero or at least a minute, e.g. a
			// time 30 seconds after currentTime falls through to null; beyond six days the result
			// is never null.
			if (offsetTime == 0 || offsetTime >= fen) {
				return fenFormat.format(date_pre);
			}
		} else if (chaDay(time, currentTime) <= 6) {
			if (offsetTime == 0 || offsetTime >= fen) {
				return weekFormat.format(date_pre);
			}
		} else if (offsetTime == 0) {
			return yueFormat.format(date_pre);
		} else {
			return yueFormat.format(date_pre);
		}
		return null;
	}

	/**
	 * 判断一个时间是否为当天
	 */
	public static boolean isCurrentDay(long time) {
		Calendar nowcalendar = Calendar.getInstance();
		Calendar caltemp = Calendar.getInstance();
		caltemp.setTimeInMillis(time);
		// Day-of-year repeats every year, so the year must match too; "now" is read here, not
		// passed in.
		int offsetday = nowcalendar.get(Calendar.DAY_OF_YEAR)
				- caltemp.get(Calendar.DAY_OF_YEAR);
		if (offsetday == 0 && nowcalendar.get(Calendar.YEAR) == caltemp.get(Calendar.YEAR)) {
			return true;
		}
		return false;
	}

	/**
	 * 返回两个时间相差的天数(按日历日)
	 */
	public static int chaDay(long time, long currentTime) {
		Calendar nowcalendar = Calendar.getInstance();
		Calendar caltemp = Calendar.getInstance();
		nowcalendar.setTimeInMillis(currentTime);
		caltemp.setTimeInMillis(time);
		// Shifts each instant by its zone and daylight offsets to local time, then integer-divides
		// by a day to get a local day number; e.g. local 23:00 and 01:00 the next day differ by 1
		// though only two hours apart. The absolute value makes argument order irrelevant.
		int offsetday = (int) ((currentTime + nowcalendar.get(Calendar.ZONE_OFFSET) + nowcalendar.get(Calendar.DST_OFFSET)) / day
				- (time + caltemp.get(Calendar.ZONE_OFFSET) + caltemp.get(Calendar.DST_OFFSET)) / day);
		return Math.abs(offsetday);
	}

	/**
	 * 返回单条消息的时间戳
	 */
	public static String getTime(long time) {
		long currentTime = Calendar.getInstance().getTimeInMillis();
		Date date_pre = new Date(time);
		// Same tiers as the two-argument overload but always returns a string: today as HH:mm, up
		// to six calendar days as weekday and time, otherwise month-day-time.
		if (isCurrentDay(time)) {
			return fenFormat.format(date_pre);
		} else if (chaDay(time, currentTime) <= 6) {
			return weekFormat.format(date_pre);
		} else {
			return yueFormat.format(date_pre);
		}
	}


	/**
	 * 获取两个日期之间相差的天数
	 */
	public static int daysBetween(Date begin, Date end)
			throws ParseException {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		// Formatting then reparsing as yyyy-MM-dd drops the time of day, so both dates become
		// local midnights.
		String ids = format.format(begin);
		begin = format.parse(ids);
		String ide = format.format(end);
		end = format.parse(ide);
		Calendar cal = Calendar.getInstance();
		cal.setTime(begin);
		long time1 = cal.getTimeInMillis();
		cal.setTime(end);
		long time2 = cal.getTimeInMillis();
		// Rounding absorbs a 23- or 25-hour day at a daylight-saving change; e.g. 47 hours gives
		// 1.96, rounded to 2. The result is negative when end is before begin.
		long between_days = Math.round((time2 - time1) / (1000d * 3600 * 24));
		return Integer.parseInt(String.valueOf(between_days));
	}

	/**
	 * 获取两个日期之间相差的天数, 日期格式为 yyyy-MM-dd
	 */
	public static int daysBetween(String begin, String end)
			throws ParseException {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Date beginDate = format.parse(begin);
		Date endDate = format.parse(end);
		Calendar cal = Calendar.getInstance();
		cal.setTime(beginDate);
		long time1 = cal.getTimeInMillis();
		cal.setTime(endDate);
		long time2 = cal.getTimeInMillis();
		long between_days = Math.round((time2 - time1) / (1000d * 3600 * 24));
		return Integer.parseInt(String.valueOf(between_days));
	}
}
