// Stand-in for the ads API: a native ad. None is ever loaded; a test makes one to hand to a listener.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

public class UnifiedNativeAd {
    private final String headline;
    private final VideoController videoController = new VideoController();

    /**
     * Public only here; the library's ads come from a loader.
     */
    public UnifiedNativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
