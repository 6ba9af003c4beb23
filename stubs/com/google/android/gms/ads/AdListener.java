// Stand-in for the ads API: the callbacks an ad reports through.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClosed() {
    }

    /** Every request is answered "no fill", on the main thread after the call returns. */
    static void noFill(android.content.Context context, AdListener listener) {
        if (listener != null) {
            new android.os.Handler(context.getMainLooper()).post(() -> listener.onAdFailedToLoad(new LoadAdError(3, "No fill")));
        }
    }
}
