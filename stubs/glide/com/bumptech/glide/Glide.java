package com.bumptech.glide;

import android.app.Activity;

/**
 * Stand-in for the image loader library, which no registry serves: only the members the app
 * calls. See RequestBuilder for the loading itself.
 */
public class Glide {

    public static RequestBuilder with(Activity activity) {
        return new RequestBuilder();
    }
}
