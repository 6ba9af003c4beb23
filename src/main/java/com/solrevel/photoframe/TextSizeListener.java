/*
 * Applies the text dialog's size bar to its input.
 */
package com.solrevel.photoframe;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class TextSizeListener implements DiscreteSeekBar.OnProgressChangeListener {
    final MainActivity.TextDialog dialog;

    TextSizeListener(MainActivity.TextDialog dialog){
        this.dialog=dialog;
    }

    /**
     * The bar sets the text size.
     */
    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        // TextView's one-argument setTextSize takes the value in sp, so 20 means 20sp.
        dialog.textInput.setTextSize(value);
    }
}
