package com.quavizo.app.widget.banner.newtype;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.symiling.tsgame.R;
import com.quavizo.app.core.tool.DensityUtils;
import com.quavizo.app.glide.ImageLoader;

import java.util.List;

/**
 * 轮播图：每项一张屏幕宽的图片，横向滑动，点击第 i 张回调 i
 */
public class NewBannerView extends HorizontalScrollView {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final LinearLayout pages;
    private OnItemClickListener listener;

    public NewBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        // pages wraps its content, so it can grow wider than the screen and scroll sideways.
        addView(pages, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setPictures(Activity activity, List<String> pictures, boolean roundCorners) {
        // Old pages are removed first, so repeated calls replace them.
        pages.removeAllViews();
        for (int i = 0; i < pictures.size(); i++) {
            final int position = i;
            ImageView page = new ImageView(activity);
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.setOnClickListener(v -> {
                // The listener is read at click time, so it may be set before or after
                // setPictures.
                if (listener != null) {
                    listener.onItemClick(position);
                }
            });
            // Each page is exactly one screen width wide.
            pages.addView(page, new LinearLayout.LayoutParams(DensityUtils.getScreenWidth(activity), ViewGroup.LayoutParams.MATCH_PARENT));
            if (roundCorners) {
                // Rounded pages use 5 dp corners over color_f2f2f2.
                ImageLoader.loadRoundImage(activity, pictures.get(i), page, R.mipmap.img_placeholder_v_1, 5, R.color.color_f2f2f2);
            } else {
                ImageLoader.loadIcon(activity, pictures.get(i), page, R.mipmap.img_placeholder_v_1);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
