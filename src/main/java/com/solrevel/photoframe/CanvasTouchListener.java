/*
 * Touch listener on the editor's picture that ends overlay editing.
 */
package com.solrevel.photoframe;

import android.view.MotionEvent;
import android.view.View;

class CanvasTouchListener implements View.OnTouchListener {
    final MainActivity activity;

    CanvasTouchListener(MainActivity activity){
        this.activity=activity;
    }

    /**
     * Touching the picture itself takes the selected overlay out of edit mode.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.selectedOverlay != null) {
            activity.selectedOverlay.setInEdit(false);
        }
        // Returning false leaves the touch unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
