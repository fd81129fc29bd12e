/*
 * Formats durations and the current date as text.
 */
package com.melrotro.amote.robot.ef.haitiandi.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间格式化工具类
 */
public class TimeUtil {

    /**
     * 返回当前时间的秒数
     */
    public static long currentTimeSeconds() {
        // Epoch milliseconds divided by 1000, truncated to whole seconds.
        return (new Date()).getTime() / 1000;
    }

    /**
     * 格式化秒数为时：分：秒 或 分：秒
     */
    public static String formatSecondsDuration(int duration) {
        // An hour or more uses HH:mm:ss, then the hour field is replaced by the full hour count so
        // values past a day still read right: 90000 seconds formats as 01:00:00 and becomes
        // 25:00:00. Shorter durations give mm:ss, so 75 gives 01:15.
        String dateFormat;
        if (duration >= 3600) {
            dateFormat = "HH:mm:ss";
        } else {
            dateFormat = "mm:ss";
        }
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTimeInMillis(duration * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        // a duration, not a wall-clock time: keep the local time zone out
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        String result = sdf.format(gc.getTime());
        if (duration >= 3600) {
            result = String.format(Locale.getDefault(), "%02d", duration / 3600) + result.substring(2);
        }
        return result;
    }

    /**
     * 格式化毫秒数为 分：秒
     */
    public static String formatMillisDuration(long duration) {
        // Minutes are not capped at 59: 3725000 ms gives 62:05.
        int minute = (int) (duration / (60 * 1000));
        int second = (int) (duration % (3600 * 1000) % (60 * 1000) / 1000);
        return String.format(Locale.getDefault(), "%02d:%02d", minute, second);
    }

    /**
     * 格式化小时字符串
     */
    public static String formatHours(Double duration) {
        String hoursTime = "0秒";
        if (duration != null) {

            // Under one minute the result stays 0秒; 3725 seconds gives 1小时2分钟, with the seconds
            // left out. The comma flag groups large counts.
            Integer hours = (int) (duration / 3600);// 得到小时
            Integer minutes = (int) (duration / 60 - hours * 60);// 得到分钟
            Integer seconds = (int) (duration - hours * 60 * 60 - minutes * 60);// 得到秒

            if (hours > 0) {
                hoursTime = String.format("%1$,d小时%2$,d分钟", hours, minutes);
            } else if (minutes > 0) {
                hoursTime = String.format("%1$,d分钟", minutes);
            }
        }
        return hoursTime;
    }

    /**
     * 返回当前日期
     *
     * @return 格式：yyyy/MM/dd
     */
    public static String currentDate() {
        Calendar cal = Calendar.getInstance();

        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        // Calendar.MONTH starts at 0, hence the +1.
        return String.format("%d/%02d/%02d", year, month + 1, day);
    }
}
