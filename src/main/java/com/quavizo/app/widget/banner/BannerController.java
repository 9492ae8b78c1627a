package com.quavizo.app.widget.banner;

import android.app.Activity;

import com.quavizo.app.core.vm.main.data.HomeItemData;
import com.quavizo.app.widget.banner.newtype.NewBannerView;

import java.util.List;
import java.util.stream.Collectors;

/**
 * 把条目的图片交给轮播图，roundCorners 为 true 时图片带圆角
 */
public class BannerController {

    /**
     * Only the view is kept. The item list is not stored.
     */
    private final NewBannerView bannerView;

    public BannerController(Activity activity, List<HomeItemData.HomeItemBean> list, NewBannerView bannerView, boolean roundCorners) {
        // Pictures keep list order, so a click on banner position i means list.get(i).
        this(activity, bannerView, list.stream().map(item -> item.pic).collect(Collectors.toList()), roundCorners);
    }

    protected BannerController(Activity activity, NewBannerView bannerView, List<String> pictures, boolean roundCorners) {
        this.bannerView = bannerView;
        // setPictures replaces any pages set before.
        bannerView.setPictures(activity, pictures, roundCorners);
    }

    public void setOnItemClickListener(NewBannerView.OnItemClickListener listener) {
        bannerView.setOnItemClickListener(listener);
    }
}
