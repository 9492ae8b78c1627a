package com.quavizo.app.network.statistics;

import android.util.Log;

/**
 * 统计事件，写入 Android 日志
 */
public class StatLogger {

    private static final String TAG = "StatLogger";
    /**
     * One instance is created eagerly. It holds no state.
     */
    private static final StatLogger INSTANCE = new StatLogger();

    public static StatLogger getInstance() {
        return INSTANCE;
    }

    public void logEvent(int type, int eventId) {
        // Events only go to the Android log at info level.
        Log.i(TAG, "type=" + type + " event=" + eventId);
    }

    public void logPositionEvent(int type, int eventId, int position) {
        Log.i(TAG, "type=" + type + " event=" + eventId + " position=" + position);
    }
}
