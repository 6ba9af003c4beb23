/*
 * Reacts to the editor's full-screen ad being closed.
 */
package com.solrevel.photoframe;

class InterstitialAdListener extends com.google.android.gms.ads.AdListener {
    final MainActivity activity;

    InterstitialAdListener(MainActivity activity){
        this.activity=activity;
    }

    /**
     * A save waiting behind the ad opens the save screen now; then the next ad is asked for.
     */
    @Override
    public void onAdClosed() {
        if (activity.showAdAfterSave) {
            // The flag is cleared first, so a later close doesn't open the save screen a second
            // time.
            activity.showAdAfterSave = false;
            activity.openSaveActivity();
        }
        activity.loadAd();
    }
}
