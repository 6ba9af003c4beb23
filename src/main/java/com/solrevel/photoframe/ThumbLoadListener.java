package com.solrevel.photoframe;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Returns false from both calls, so Glide shows the thumbnail itself.
 */
class ThumbLoadListener implements RequestListener<Drawable> {
    final MainActivity.StickerAdapter adapter;

    ThumbLoadListener(MainActivity.StickerAdapter adapter){
        this.adapter=adapter;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
