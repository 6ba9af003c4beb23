// Stand-in for the gesture library: one finger drags the view, two fingers pinch-scale it.
package c.d.a.a;

import android.view.MotionEvent;
import android.view.View;

public class b_2 implements View.OnTouchListener {
    private float x, y, d;
    private boolean m;

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        boolean move = e.getActionMasked() == MotionEvent.ACTION_MOVE;
        float rx = e.getRawX(), ry = e.getRawY(), s = 0;
        if (e.getPointerCount() > 1) { // spacing on screen
            s = (float) Math.hypot((e.getX(0) - e.getX(1)) * v.getScaleX(), (e.getY(0) - e.getY(1)) * v.getScaleY());
            if (move && d > 0 && s > 0) {
                v.setScaleX(v.getScaleX() * s / d);
                v.setScaleY(v.getScaleY() * s / d);
            }
        } else if (move && m) {
            v.setTranslationX(v.getTranslationX() + rx - x);
            v.setTranslationY(v.getTranslationY() + ry - y);
        }
        m = e.getPointerCount() == 1;
        d = s;
        x = rx;
        y = ry;
        return true;
    }
}
