/*
 * Formats epoch milliseconds as Chinese-style date strings and weekday names, and converts the
 * Chinese date form back to yyyy-MM-dd. All of it uses the default time zone.
 */
package com.lorrobex.zctt.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    /**
     * Ordered from Sunday so that Calendar.DAY_OF_WEEK minus 1 can index it directly.
     */
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * A new formatter is built on every call, so no SimpleDateFormat instance is shared between
     * threads.
     */
    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * yyyy-MM-dd
     */
    public static String getDate(long time) {
        return format("yyyy-MM-dd", time);
    }

    /**
     * yyyy年MM月dd日
     */
    public static String getCurrentTime(long time) {
        return format("yyyy年MM月dd日", time);
    }

    /**
     * 今天，yyyy年MM月dd日
     */
    public static String getCurrentTime() {
        return getCurrentTime(System.currentTimeMillis());
    }

    /**
     * yyyy年MM月dd日 → yyyy-MM-dd，无法解析时返回 ""
     */
    public static String formatData(String text) {
        if (Utils.isEmpty(text)) {
            return "";
        }
        // Non-lenient parsing makes an impossible date such as 2020年02月30日 fail and return ""
        // instead of rolling over.
        SimpleDateFormat in = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        in.setLenient(false);
        try {
            return getDate(in.parse(text).getTime());
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static String getCurrentHourTime(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    /**
     * 星期几
     */
    public static String getWeekDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. For example, 2 maps to index 1,
        // 星期一.
        return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
