package com.solrevel.photoframe;

class AdClosedListener extends com.google.android.gms.ads.t.a_2 {
    final SaveActivity activity;

    AdClosedListener(SaveActivity activity){
        this.activity=activity;
    }

    /**
     * Only calls the superclass; closing adds nothing further here.
     */
    @Override
    public void a() {
        super.a();
    }
}
