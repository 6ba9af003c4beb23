// Stand-in for the multi-touch library: one finger drags the touched view, two fingers
// pinch-scale it.
package com.solrevel.photoframe.widget;

import android.view.MotionEvent;
import android.view.View;

public class MultiTouchListener implements View.OnTouchListener {
    private float lastX, lastY, lastSpacing;
    private boolean dragging;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean move = event.getActionMasked() == MotionEvent.ACTION_MOVE;
        float spacing = 0;
        if (event.getPointerCount() > 1) {
            // The spacing on screen, so that it does not change as the view scales.
            spacing = (float) Math.hypot((event.getX(0) - event.getX(1)) * v.getScaleX(),
                    (event.getY(0) - event.getY(1)) * v.getScaleY());
            if (move && lastSpacing > 0 && spacing > 0) {
                v.setScaleX(v.getScaleX() * spacing / lastSpacing);
                v.setScaleY(v.getScaleY() * spacing / lastSpacing);
            }
        } else if (move && dragging) {
            v.setTranslationX(v.getTranslationX() + event.getRawX() - lastX);
            v.setTranslationY(v.getTranslationY() + event.getRawY() - lastY);
        }
        dragging = event.getPointerCount() == 1;
        lastSpacing = spacing;
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }
}
