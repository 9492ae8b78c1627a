package com.quavizo.app.glide;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.symiling.tsgame.R;

public class ImageLoader {

    public static void loadImage(Context context, String url, ImageView imageView) {
        // Every image loaded here gets the same ic_placeholder.
        Glide.with(context).load(url).placeholder(R.mipmap.ic_placeholder).into(imageView);
    }

    public static void loadIcon(Activity activity, String url, ImageView imageView, int placeholder) {
        Glide.with(activity).load(url).placeholder(placeholder).into(imageView);
    }

    public static void loadAvatar(Activity activity, String url, ImageView imageView, int placeholder) {
        // This behaves exactly like loadIcon.
        loadIcon(activity, url, imageView, placeholder);
    }

    /**
     * 圆角图片，radius 单位为 dp，backgroundColor 为颜色资源，铺在图片下方
     */
    public static void loadRoundImage(Activity activity, String url, ImageView imageView, int placeholder, int radius, int backgroundColor) {
        // The background is set before the load, so it shows behind the placeholder and in the
        // corners cut away. backgroundColor is a color resource id, not an ARGB value.
        imageView.setBackgroundColor(ContextCompat.getColor(activity, backgroundColor));
        // This subclass converts radius from dp to pixels.
        Glide.with(activity).load(url).transform(new RoundedCornersTransform(activity, radius)).placeholder(placeholder).into(imageView);
    }
}
