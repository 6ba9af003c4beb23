/*
 * Loads the font picked in the text dialog's spinner and previews it on the text input.
 */
package com.solrevel.photoframe;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class FontSelectedListener implements AdapterView.OnItemSelectedListener {
    final MainActivity.TextDialog dialog;
    final List<String> fonts;

    FontSelectedListener(MainActivity.TextDialog dialog, List<String> fonts){
        this.dialog=dialog;
        this.fonts=fonts;
    }

    /**
     * The chosen font becomes the one the style buttons apply to.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the same list the spinner shows, and the file is read from the assets'
        // fonts folder; a missing file makes createFromAsset throw.
        dialog.typeface = Typeface.createFromAsset(dialog.getContext().getAssets(), "fonts/" + fonts.get(position));
        dialog.textInput.setTypeface(dialog.typeface);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
