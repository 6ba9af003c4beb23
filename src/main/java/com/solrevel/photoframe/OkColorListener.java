/*
 * OK handler for the text colour picker; only the last selected colour is passed on, and the array
 * of all colours is ignored.
 */
package com.solrevel.photoframe;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

class OkColorListener implements ColorPickerClickListener {
    final MainActivity.TextDialog dialog;

    OkColorListener(MainActivity.TextDialog dialog){
        this.dialog=dialog;
    }

    @Override
    public void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors) {
        dialog.applyTextColor(lastSelectedColor);
    }
}
