package com.quavizo.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 栏目标题
 */
public class TitleTextView extends TextView {

    /**
     * Only the XML inflation constructor exists.
     */
    public TitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
