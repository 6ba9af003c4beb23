/*
 * Video callbacks for the save screen's native ad, holding that activity.
 */
package com.solrevel.photoframe;

class VideoEndListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final SaveActivity activity;

    VideoEndListener(SaveActivity activity){
        this.activity=activity;
    }

    /**
     * Only calls the superclass; the end of the ad's video adds nothing further here.
     */
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
