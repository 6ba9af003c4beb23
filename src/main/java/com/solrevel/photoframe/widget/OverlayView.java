/*
 * Draws one bitmap through a single matrix that holds every move, scale and rotation, and
 * hit-tests touches against that same matrix. points gives the on-screen corners and centre, which
 * both drawing and touch handling use. A gesture picks its mode on the down event, then applies
 * each move relative to the last touch point. A bitmap must be set before the view draws or is
 * touched, and a listener before a touch hits it.
 */
package com.solrevel.photoframe.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker or text laid on the picture, drawn centred at first. In edit mode it shows a border,
 * a delete handle (top left) and a resize and rotate handle (bottom right); dragging it moves it.
 */
public class OverlayView extends View {
    private static final int NONE = 0, DRAG = 1, RESIZE = 2;
    /**
     * Maps bitmap coordinates to view coordinates; it is the only record of position, size and
     * angle.
     */
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;
    private Bitmap bitmap;
    private boolean inEdit;
    private OperationListener operationListener;
    private int mode = NONE;
    private float lastX, lastY;

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(OverlayView overlayView);
    }

    public OverlayView(Context context) {
        super(context);
        // At density 2 the handles get a 24px radius and lines are 6px wide.
        handleRadius = 12 * getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(handleRadius / 4);
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        center();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    private void center() {
        // A 100x50 bitmap in a 400x300 view moves to (150, 125); before layout the view is 0x0,
        // which gives (-50, -25).
        matrix.setTranslate((getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f);
        invalidate();
    }

    /** Keeps the overlay where it was relative to the centre, so a move survives a resize. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Adding half the growth keeps that centring: going from 0x0 to 400x300 adds (200, 150),
        // taking (-50, -25) to (150, 125).
        matrix.postTranslate((w - oldw) / 2f, (h - oldh) / 2f);
        invalidate();
    }

    /** The bitmap's corners, then its centre, as they stand on screen. */
    private float[] points() {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        // x, y pairs for top-left, top-right, bottom-right and bottom-left at 0 to 7, then the
        // centre at 8 and 9.
        float[] p = {0, 0, w, 0, w, h, 0, h, w / 2, h / 2};
        matrix.mapPoints(p);
        return p;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            float[] p = points();
            paint.setColor(Color.WHITE);
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], paint);
            }
            paint.setColor(Color.RED);
            canvas.drawCircle(p[0], p[1], handleRadius, paint);
            paint.setColor(Color.BLUE);
            canvas.drawCircle(p[4], p[5], handleRadius, paint);
        }
    }

    private boolean near(float x, float y, float px, float py) {
        // Touches within one and a half radii count, which is 36px for a 24px handle.
        return Math.hypot(x - px, y - py) <= handleRadius * 1.5f;
    }

    private boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // Mapping the touch back through the inverse lets a rotated or scaled overlay be tested
        // against the plain bitmap rectangle.
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
    }

    /**
     * A touch that starts outside the overlay and its handles is not taken, so it reaches what
     * lies beneath.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        float[] p = points();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Delete is tested first, so it wins where the two handles overlap on a small
                // overlay.
                if (inEdit && near(x, y, p[0], p[1])) {
                    operationListener.onDeleteClick();
                    return true;
                }
                if (inEdit && near(x, y, p[4], p[5])) {
                    mode = RESIZE;
                } else if (contains(x, y)) {
                    mode = DRAG;
                } else {
                    // Not taking the down event means Android sends no more events of this gesture
                    // here.
                    return false;
                }
                operationListener.onEdit(this);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == RESIZE) {
                    // Going from 50px to 75px away from the centre gives scale 1.5; the angle is
                    // how far the finger turned around the centre. Both changes pivot on the
                    // centre, so the centre stays put.
                    float scale = (float) (Math.hypot(x - p[8], y - p[9]) / Math.hypot(lastX - p[8], lastY - p[9]));
                    double angle = Math.atan2(y - p[9], x - p[8]) - Math.atan2(lastY - p[9], lastX - p[8]);
                    matrix.postScale(scale, scale, p[8], p[9]);
                    matrix.postRotate((float) Math.toDegrees(angle), p[8], p[9]);
                }
                invalidate();
                break;
            default:
                mode = NONE;
        }
        // Kept for every event, down included, so the first move measures from where the finger
        // landed.
        lastX = x;
        lastY = y;
        return true;
    }
}
