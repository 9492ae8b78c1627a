package com.quavizo.app.network.utils;

public class TgidUtils {

    /**
     * 渠道号
     */
    public static String getTgid() {
        // A constant. Every call returns the same channel number.
        return "99162";
    }
}
