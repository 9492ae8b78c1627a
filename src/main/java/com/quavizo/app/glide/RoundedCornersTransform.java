package com.quavizo.app.glide;

import android.content.Context;

import com.quavizo.app.core.tool.DensityUtils;

/**
 * 圆角，半径单位为 dp
 */
public class RoundedCornersTransform extends RoundedCornerTransform {

    public RoundedCornersTransform(Context context, int radiusDp) {
        // The dp value is converted to pixels once, here, with the density of this context.
        super(context, DensityUtils.dip2px(context, radiusDp));
    }
}
