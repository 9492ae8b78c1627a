/*
 * Subclass of AopBannerView with no changes of its own, so it works anywhere an AopBannerView is
 * expected, as in BannerAdapter.
 */
package com.quavizo.app.aprajna.view.game.creator.view;

import android.content.Context;
import android.util.AttributeSet;

public class AopBannerView2 extends AopBannerView {

    public AopBannerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
