/*
 * Passes the blur bar's value to the blend screen each time it changes.
 */
package com.solrevel.photoframe;

import android.widget.SeekBar;

class BlurListener implements SeekBar.OnSeekBarChangeListener {
    final BlendActivity activity;

    BlurListener(BlendActivity activity){
        this.activity=activity;
    }

    /**
     * The bar's value is the radius of the edge fade.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so a setProgress call from code applies the fade too, as the
        // tests rely on.
        activity.applyBlur(activity.seekBarBlur.getProgress());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
