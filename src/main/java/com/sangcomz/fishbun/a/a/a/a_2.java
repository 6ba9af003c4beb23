package com.sangcomz.fishbun.a.a.a;

import android.net.Uri;
import android.widget.ImageView;

import c.a.a.c_2;
import c.a.a.f.e;

import d.b.b.d_2;

public final class a_2 implements com.sangcomz.fishbun.a.a.a_2 {
    /**
     * Shows the whole image inside the view, leaving empty space rather than cutting edges.
     */
    @Override
    public void a(ImageView imageView, Uri uri) {
        d_2.b(imageView, "target");
        d_2.b(uri, "loadUrl");
        e options = new e().centerInside();
        d_2.a((Object) options, "RequestOptions().centerInside()");
        c_2.b(imageView.getContext()).a(uri).apply(options).a(imageView);
    }

    /**
     * Fills the view completely and crops whatever part of the image overflows it.
     */
    @Override
    public void b(ImageView imageView, Uri uri) {
        d_2.b(imageView, "target");
        d_2.b(uri, "loadUrl");
        e options = new e().centerCrop();
        d_2.a((Object) options, "RequestOptions().centerCrop()");
        c_2.b(imageView.getContext()).a(uri).apply(options).a(imageView);
    }
}
