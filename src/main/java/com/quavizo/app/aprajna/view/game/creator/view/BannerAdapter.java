/*
 * Connects a banner view to BannerController, feeding it only the picture URLs of the given items
 * in list order.
 */
package com.quavizo.app.aprajna.view.game.creator.view;

import android.app.Activity;

import com.quavizo.app.aprajna.model.SectionData2;
import com.quavizo.app.widget.banner.BannerController;

import java.util.List;
import java.util.stream.Collectors;

public class BannerAdapter extends BannerController {

    public BannerAdapter(Activity activity, List<SectionData2.SectionItem> list, AopBannerView bannerView, boolean roundCorners) {
        // A null list throws NullPointerException here; an item whose picUrl is null adds a null
        // entry.
        super(activity, bannerView, list.stream().map(item -> item.picUrl).collect(Collectors.toList()), roundCorners);
    }
}
