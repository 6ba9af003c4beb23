/*
 * Glide listener for the blend screen's photo that records the loaded bitmap on the activity.
 */
package com.solrevel.photoframe;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class PhotoLoadListener implements RequestListener<Drawable> {
    final BlendActivity activity;

    PhotoLoadListener(BlendActivity activity){
        this.activity=activity;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // On failure photoBitmap keeps the previous photo, and Glide goes on with its own failure
        // handling.
        return false;
    }

    /**
     * The new photo becomes the one later fades work from; returning false lets Glide show it.
     */
    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Glide's own bitmap is kept rather than whatever the view shows, since the view may later
        // hold a faded copy that must not become the source.
        activity.photoBitmap = ((BitmapDrawable) resource).getBitmap();
        return false;
    }
}
