/*
 * Closes the editor's progress dialog when run; the dialog must already exist by then.
 */
package com.solrevel.photoframe;

class ResetRunnable implements Runnable {
    final MainActivity activity;

    ResetRunnable(MainActivity activity){
        this.activity=activity;
    }

    /**
     * Closes the "Applying Effect" dialog once the effect has had its second.
     */
    @Override
    public void run() {
        activity.progressDialog.dismiss();
    }
}
