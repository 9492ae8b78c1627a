package com.quavizo.app.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FormatUtil {

    /**
     * 一万以下原样显示，一亿以下以"万"为单位，其余以"亿"为单位，保留一位小数（舍去）
     */
    public static String formatCount(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        DecimalFormat format = new DecimalFormat("0.#");
        // Rounding is DOWN and "0.#" drops a trailing zero. So 19999 gives "1.9万", 20000 gives
        // "2万", 99999999 gives "9999.9万" and 150000000 gives "1.5亿".
        format.setRoundingMode(RoundingMode.DOWN);
        if (count < 100000000) {
            return format.format(count / 10000.0) + "万";
        }
        return format.format(count / 100000000.0) + "亿";
    }

    public static String formatDate(long millis, String pattern) {
        // A new formatter is made for each call. It uses the default locale and time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
