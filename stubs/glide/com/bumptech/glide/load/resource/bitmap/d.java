package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

/**
 * Stand-in for the image loader's bitmap transformation base.
 */
public abstract class d {

    public abstract Bitmap transform(Bitmap source);
}
