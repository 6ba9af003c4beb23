/*
 * Adds nothing to ImageView except the constructor used when the view is inflated from a layout.
 */
package com.solrevel.photoframe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The photo on the blend screen.
 */
public class CollageView extends ImageView {

    public CollageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
