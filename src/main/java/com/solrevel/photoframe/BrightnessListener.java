/*
 * Turns the brightness bar into a colour filter on the blend screen's photo.
 */
package com.solrevel.photoframe;

import android.graphics.ColorMatrixColorFilter;
import android.widget.SeekBar;

class BrightnessListener implements SeekBar.OnSeekBarChangeListener {
    final BlendActivity activity;

    BrightnessListener(BlendActivity activity){
        this.activity=activity;
    }

    /**
     * 100 leaves the photo as it is; each step above or below adds or takes that much from every
     * colour channel.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Example: progress 150 gives shift 50, so rgb(100, 60, 20) shows as (150, 110, 70);
        // progress 0 gives -100.
        float shift = progress - 100;
        // Each call builds a fresh filter that replaces the last one, so shifts never add up; the
        // alpha row stays unchanged.
        activity.photoView.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1, 0, 0, 0, shift,
                0, 1, 0, 0, shift,
                0, 0, 1, 0, shift,
                0, 0, 0, 1, 0}));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
