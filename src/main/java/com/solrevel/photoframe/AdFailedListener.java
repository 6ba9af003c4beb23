package com.solrevel.photoframe;

class AdFailedListener extends com.google.android.gms.ads.c_2 {
    final SaveActivity activity;

    AdFailedListener(SaveActivity activity){
        this.activity=activity;
    }

    /**
     * The error is ignored, so nothing happens on this call.
     */
    @Override
    public void a(com.google.android.gms.ads.l error) {
    }
}
