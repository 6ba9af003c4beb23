package com.solrevel.photoframe;

class StartAdListener extends com.google.android.gms.ads.c_2 {
    final StartActivity activity;

    StartAdListener(StartActivity activity){
        this.activity=activity;
    }

    @Override
    public void a(com.google.android.gms.ads.l error) {
        super.a(error);
        // The flag is cleared before moving on, so an error and a load cannot both open the next
        // screen.
        if (activity.waitingForAd) {
            activity.waitingForAd = false;
            activity.openNextScreen();
            return;
        }
    }

    /**
     * This callback is ignored.
     */
    @Override
    public void d() {
    }

    @Override
    public void a() {
        if (activity.waitingForAd) {
            activity.waitingForAd = false;
            activity.openNextScreen();
        }
    }
}
