/*
 * Formats times for display: it turns a timestamp or a "yyyy-MM-dd HH:mm:ss" string into a
 * relative label, and it turns second or millisecond durations into zero-padded mm:ss or hh:mm:ss
 * text. The relative formatter compares the date's year and day of year against now, in the
 * default time zone. Parsing and formatting build a new SimpleDateFormat on each call.
 */
package com.yl.hsstudy.utils;

import android.text.TextUtils;
import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
    private static final int MILLIS_SECOND = 1000;    //1秒
    public static final long ONE_DAY_MILLIONS = 24 * 60 * 60 * MILLIS_SECOND;        //一天的毫秒数
    public static final long ONE_HOUR_MILLIONS = 60 * 60 * MILLIS_SECOND;    //一小时的毫秒数
    public static final long ONE_MINUTE_MILLIONS = 60 * MILLIS_SECOND;//一分钟的毫秒数

    /*
     * @param s
     * @return 转换后格式或原格式
     */
    public static String getShortTime(String s) {
        // Empty or null input gives an empty string, and an unparsable string is returned
        // unchanged instead of failing.
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        try {
            return getShortTime(stringToLong(s, "yyyy-MM-dd HH:mm:ss"));
        } catch (ParseException e) {
            e.printStackTrace();
            return s;
        }
    }

    /*
     * @param timeMillis
     * @return 转换后格式
     */
    public static String getShortTime(long timeMillis) {
        Date date = new Date(timeMillis);
        Date current = new Date();

        // A future date gives a negative distance and so falls into the first branch.
        long distance = current.getTime() - date.getTime();
        // Compares day-of-year only, so the year is ignored. isSameYear is therefore checked
        // separately for each day-based branch.
        int statusDay = calculateDayStatus(date, new Date());
        Calendar yesterday = Calendar.getInstance();
        yesterday.setTime(current);
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        // Branches are tried in order, so a time 90 minutes ago on the same day skips the minute
        // branch and prints 1 hour (5,400,000 / 3,600,000 = 1 by integer division).
        if (distance <= 10 * 60 * 1000) {//10分钟内
            return "刚刚";
        } else if (distance < 60 * 60 * 1000) {//60分钟内
            return (distance / (60 * 1000)) + "分钟前";
        } else if (isSameYear(date, current) && statusDay == 0) {//今天
            return distance / (60 * 60 * 1000) + "小时前";
        } else if (isSameYear(date, yesterday.getTime())
                && calculateDayStatus(date, yesterday.getTime()) == 0) {//昨天
            return "昨天" + DateFormat.format("HH:mm", date);
        } else if (isSameYear(date, current) && statusDay < -1) {//今年
            return DateFormat.format("MM-dd", date).toString();
        } else {
            //如果不是同一年
            return DateFormat.format("yyyy-MM", date).toString();
        }
    }

    /*
     * @param date,current
     * @return 是否同一年
     */
    public static boolean isSameYear(Date date, Date current) {
        Calendar pre = Calendar.getInstance();
        pre.setTime(date);

        Calendar cur = Calendar.getInstance();
        cur.setTime(current);

        return pre.get(Calendar.YEAR) == cur.get(Calendar.YEAR);
    }

    /*
     * @param date,current
     * @return 天数的距离
     */
    public static int calculateDayStatus(Date date, Date current) {

        Calendar pre = Calendar.getInstance();
        pre.setTime(date);

        Calendar cal = Calendar.getInstance();
        cal.setTime(current);

        // Negative when date falls on an earlier day of the year than current; the year is not
        // considered, so 5 March of any year against 5 March gives 0.
        int diffDay = pre.get(Calendar.DAY_OF_YEAR) - cal.get(Calendar.DAY_OF_YEAR);

        return diffDay;
    }

    //转换00:00形式
    public static String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time <= 0)
            return "00:00";
        else {
            // Under one hour this prints mm:ss, so 125 gives 02:05; otherwise it prints hh:mm:ss,
            // so 3725 gives hour 1, minute 2, second 5, which is 01:02:05.
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                // Above 99 hours the result is capped at a fixed text instead of growing a third
                // hour digit.
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    //毫秒转时间
    public static String millis2time(long millis) {
        if (millis <= 0) {
            return "00:00";
        } else {
            // millis / 1000.0 keeps the fraction, so ceil rounds up: 1001 ms gives
            // 2 s.
            long totalSeconds = (long) Math.ceil(millis / 1000.0);
            StringBuffer sb = new StringBuffer("");
            // Minutes are neither capped nor split into hours: 65,000 ms gives 01:05 and 3,600,000
            // ms gives 60:00.
            if (totalSeconds < 60) {
                sb.append("00:");
                appendStr(sb, totalSeconds);
            } else {
                appendStr(sb, totalSeconds / 60);
                sb.append(":");

                appendStr(sb, totalSeconds % 60);
            }
            return sb.toString();
        }
    }

    public static void appendStr(StringBuffer sb, long totalSeconds) {
        // Only values below 10 are padded to two digits; larger values print as they are, so 125
        // minutes stay 125.
        if (totalSeconds < 10) {
            sb.append("0");
            sb.append(totalSeconds);
        } else {
            sb.append(totalSeconds);
        }
    }

    public static String unitFormat(int i) {
        String retStr = null;
        // Pads 0 to 9 to two digits; other values, negatives included, print as they are.
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }

    //字符串转long
    public static long stringToLong(String strTime, String formatType) throws ParseException {
        // A ParseException from stringToDate propagates to the caller instead of giving 0.
        Date date = stringToDate(strTime, formatType); // String类型转成date类型
        if (date == null) {
            return 0;
        } else {
            return dateToLong(date);
        }
    }

    //字符串转date
    public static Date stringToDate(String strTime, String formatType) throws ParseException {
        // Uses the default locale and time zone; the start of the string must match formatType,
        // and any text after the match is ignored.
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = formatter.parse(strTime);
        return date;
    }

    //date转字符串
    public static String dateToString(Date data, String formatType) {
        return new SimpleDateFormat(formatType).format(data);
    }

    //date转long
    public static long dateToLong(Date date) {
        return date.getTime();
    }
}
