/*
 * Hands each loaded unified native ad straight to SaveActivity.showNativeAd, keeping the load
 * callback separate from the display code.
 */
package com.solrevel.photoframe;

class NativeAdLoadListener implements com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
     final SaveActivity activity;

    NativeAdLoadListener(SaveActivity activity){
        this.activity=activity;
    }


    @Override
    public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd) {
        activity.showNativeAd(nativeAd);
    }
}
