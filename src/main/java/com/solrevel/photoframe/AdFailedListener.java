/*
 * Ad listener for SaveActivity whose load-failure callback does nothing, so a failed load leaves
 * the screen unchanged.
 */
package com.solrevel.photoframe;

class AdFailedListener extends com.google.android.gms.ads.AdListener {
    final SaveActivity activity;

    AdFailedListener(SaveActivity activity){
        this.activity=activity;
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
    }
}
