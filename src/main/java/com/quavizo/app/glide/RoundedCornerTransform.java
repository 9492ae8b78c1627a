package com.quavizo.app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 圆角，半径单位为像素
 */
public class RoundedCornerTransform extends BitmapTransformation {

    private final float radius;

    public RoundedCornerTransform(Context context, int radiusPx) {
        super(context);
        this.radius = radiusPx;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        // The output keeps the source size, outWidth and outHeight are not used, and a new bitmap
        // is allocated on every call.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP draws the source pixels one to one inside the rounded rect. The cut corners stay
        // transparent.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // The radius is part of the cache id so results of different radii stay apart. For
        // example, new RoundedCornerTransform(ctx, 12) gives
        // "com.quavizo.app.glide.RoundedCornerTransform12.0".
        return getClass().getName() + radius;
    }
}
