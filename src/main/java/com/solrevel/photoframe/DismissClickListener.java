/*
 * Dialog button handler that dismisses SaveActivity's dialog field on any button, ignoring which
 * button was tapped and the dialog passed in.
 */
package com.solrevel.photoframe;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final SaveActivity activity;

    DismissClickListener(SaveActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.dialog.dismiss();
    }
}
