package com.solrevel.photoframe;

class AdClosedListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final SaveActivity activity;

    AdClosedListener(SaveActivity activity){
        this.activity=activity;
    }

    /**
     * Only calls the superclass; closing adds nothing further here.
     */
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
