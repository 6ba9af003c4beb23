package com.solrevel.photoframe;

import android.widget.SeekBar;

class ContrastListener implements SeekBar.OnSeekBarChangeListener {
    final BlendActivity activity;

    ContrastListener(BlendActivity activity){
        this.activity=activity;
    }

    /**
     * The bar's value is the radius of the edge fade.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.applyBlur(activity.seekBarContrast.getProgress());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
