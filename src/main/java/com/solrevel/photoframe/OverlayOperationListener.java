/*
 * Connects one overlay's delete and edit events to the editor.
 */
package com.solrevel.photoframe;

import com.solrevel.photoframe.widget.OverlayView;

class OverlayOperationListener implements OverlayView.OperationListener {
    final MainActivity activity;
    final OverlayView overlayView;

    OverlayOperationListener(MainActivity activity, OverlayView overlayView){
        this.activity=activity;
        this.overlayView=overlayView;
    }

    @Override
    public void onDeleteClick() {
        // The overlay is taken out of the activity's list and off the layout, so neither one still
        // holds it.
        activity.overlayViews.remove(overlayView);
        activity.canvasLayout.removeView(overlayView);
    }

    @Override
    public void onEdit(OverlayView overlayView) {
        activity.selectOverlay(overlayView);
    }
}
