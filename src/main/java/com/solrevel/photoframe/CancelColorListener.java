/*
 * Cancel handler for the text colour picker, kept with the text dialog it was built for.
 */
package com.solrevel.photoframe;

import android.content.DialogInterface;

class CancelColorListener implements DialogInterface.OnClickListener {
    final MainActivity.TextDialog dialog;

    CancelColorListener(MainActivity.TextDialog dialog){
        this.dialog=dialog;
    }

    /**
     * Cancel keeps the text's colour, so nothing happens on this call.
     */
    @Override
    public void onClick(DialogInterface d, int which) {
    }
}
