/*
 * Ad callbacks for StartActivity: a successful load and a failure both open the next screen, but
 * only while waitingForAd is set. Clearing the flag before openNextScreen stops a later callback
 * from advancing a second time.
 */
package com.solrevel.photoframe;

class StartAdListener extends com.google.android.gms.ads.AdListener {
    final StartActivity activity;

    StartAdListener(StartActivity activity){
        this.activity=activity;
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        super.onAdFailedToLoad(error);
        if (activity.waitingForAd) {
            activity.waitingForAd = false;
            activity.openNextScreen();
            return;
        }
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdLoaded() {
        if (activity.waitingForAd) {
            activity.waitingForAd = false;
            activity.openNextScreen();
        }
    }
}
