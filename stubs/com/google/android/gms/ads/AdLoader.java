// Stand-in for the ads API: loads native ads. Every request answers "no fill".
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private final Context context;
    private final AdListener listener;

    private AdLoader(Context context, AdListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdListener.noFill(context, listener);
    }

    public static class Builder {
        private final Context context;
        private AdListener listener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
        }

        /**
         * The listener is dropped here, so no ad reaches it; the library calls it with each loaded
         * native ad.
         */
        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(context, listener);
        }
    }
}
