/*
 * Loads pictures into image views with Glide, filling the image adapter role of the picker
 * library. Both methods check their arguments and start the same kind of request; they differ only
 * in how the image is scaled to fit the view.
 */
package com.sangcomz.fishbun.adapter.image.impl;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sangcomz.fishbun.adapter.image.ImageAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class GlideAdapter implements ImageAdapter {
    /**
     * Shows the whole image inside the view, leaving empty space rather than cutting edges.
     */
    @Override
    public void loadDetailImage(ImageView imageView, Uri uri) {
        // A null argument fails here with an exception naming target or loadUrl, before any Glide
        // request is started.
        Intrinsics.checkParameterIsNotNull(imageView, "target");
        Intrinsics.checkParameterIsNotNull(uri, "loadUrl");
        Glide.with(imageView.getContext()).load(uri).apply(new RequestOptions().centerInside()).into(imageView);
    }

    /**
     * Fills the view completely and crops whatever part of the image overflows it.
     */
    @Override
    public void loadImage(ImageView imageView, Uri uri) {
        Intrinsics.checkParameterIsNotNull(imageView, "target");
        Intrinsics.checkParameterIsNotNull(uri, "loadUrl");
        Glide.with(imageView.getContext()).load(uri).apply(new RequestOptions().centerCrop()).into(imageView);
    }
}
