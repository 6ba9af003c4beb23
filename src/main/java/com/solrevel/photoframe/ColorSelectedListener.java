/*
 * Callback for each colour picked in the text colour picker; OkColorListener is what applies a
 * colour.
 */
package com.solrevel.photoframe;

import com.flask.colorpicker.OnColorSelectedListener;

class ColorSelectedListener implements OnColorSelectedListener {
    final MainActivity.TextDialog dialog;

    ColorSelectedListener(MainActivity.TextDialog dialog){
        this.dialog=dialog;
    }

    /**
     * The colour is applied only when OK is pressed, so nothing happens on this call.
     */
    @Override
    public void onColorSelected(int selectedColor) {
    }
}
