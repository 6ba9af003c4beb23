// Stand-in for the ads API: a full-screen ad. Requests answer "no fill"; only a test's own call to
// fill() makes one count as loaded, and show() then ends with onAdClosed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;

public class InterstitialAd {
    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    /**
     * The id is ignored here; the library needs one set before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdListener.noFill(context, listener);
    }

    /** For tests: the ad counts as loaded, as if a request had been filled. */
    public void fill() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            new Handler(context.getMainLooper()).post(() -> listener.onAdClosed());
        }
    }
}
