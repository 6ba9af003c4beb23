/*
 * Glide request listener for list thumbnails that observes loads without taking them over; it
 * keeps the list adapter it was built with.
 */
package com.solrevel.photoframe;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Returns false from both calls, so Glide shows the list's thumbnail itself.
 */
class BackgroundLoadListener implements RequestListener<Drawable> {
    final RecyclerView.Adapter<?> adapter;

    BackgroundLoadListener(RecyclerView.Adapter<?> adapter){
        this.adapter=adapter;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false on failure lets Glide carry on with its own failure handling for the
        // target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
