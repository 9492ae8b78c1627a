package com.quavizo.app.utils;

import android.app.Activity;

public class ActivityUtils {

    /**
     * 界面未关闭也未销毁
     */
    public static boolean isActivityAlive(Activity activity) {
        // A null activity counts as not alive.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isActivityValid(Activity activity) {
        // This is the same test as isActivityAlive.
        return isActivityAlive(activity);
    }
}
