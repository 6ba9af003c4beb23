package com.solrevel.photoframe;

class NativeAdLoadListener implements com.google.android.gms.ads.formats.j.a_2 {
     final SaveActivity activity;

    NativeAdLoadListener(SaveActivity activity){
        this.activity=activity;
    }


    /**
     * Passes the loaded ad straight to the activity to display.
     */
    @Override
    public void a(com.google.android.gms.ads.formats.j nativeAd) {
        activity.showNativeAd(nativeAd);
    }
}
