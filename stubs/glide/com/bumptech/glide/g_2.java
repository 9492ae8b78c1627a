package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the image loader library's obfuscated entry points that the app calls.
 */
public class g_2 {

    public static RequestBuilder a(Activity activity) {
        return new RequestBuilder();
    }

    public static RequestBuilder b(Context context) {
        return new RequestBuilder();
    }
}
