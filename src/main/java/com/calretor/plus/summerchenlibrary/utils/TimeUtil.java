/*
 * Decides whether a millisecond timestamp falls on the current calendar day in the device's
 * default time zone.
 */
package com.calretor.plus.summerchenlibrary.utils;

import java.util.Calendar;

/**
 * 时间工具
 */
public class TimeUtil {

    /**
     * 时间戳(毫秒)是否是今天(本地时区)
     */
    public static boolean isToday(long timeMillis) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timeMillis);
        // Year and day-of-year must both match, because day-of-year alone would also accept the
        // same date in another year.
        return now.get(Calendar.YEAR) == time.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == time.get(Calendar.DAY_OF_YEAR);
    }
}
