package com.quavizo.app.utils;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;

public class TimeUtils {

    public static String format(long millis, String pattern) {
        return FormatUtil.formatDate(millis, pattern);
    }

    /**
     * 按日历日计算：0 为今天，1 为明天，负数为过去
     */
    public static int daysFromToday(long millis) {
        // Both days are taken in the system zone. So 23:59 yesterday gives -1 even if it was only
        // minutes ago.
        LocalDate day = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
        return (int) ChronoUnit.DAYS.between(LocalDate.now(), day);
    }
}
