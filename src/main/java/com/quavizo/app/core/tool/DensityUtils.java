/*
 * Helpers that read the display density and screen width from a Context's resources.
 */
package com.quavizo.app.core.tool;

import android.content.Context;

public class DensityUtils {

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int dip2px(Context context, float dpValue) {
        // Adds 0.5 before truncating to round: 10dp at density 2.75 is 27.5, plus 0.5 gives 28px.
        return (int) (dpValue * getDensity(context) + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
