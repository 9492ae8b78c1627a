/*
 * Banner view for the section pages that adds nothing to NewBannerView beyond the constructor used
 * for XML inflation.
 */
package com.quavizo.app.aprajna.view.game.creator.view;

import android.content.Context;
import android.util.AttributeSet;

import com.quavizo.app.widget.banner.newtype.NewBannerView;

public class AopBannerView extends NewBannerView {

    public AopBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
