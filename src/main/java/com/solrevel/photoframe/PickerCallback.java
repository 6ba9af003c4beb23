/*
 * Receives a file chosen with the image picker and loads it into the blend screen's photo view,
 * with the request tied to that activity's lifecycle through Glide.with.
 */
package com.solrevel.photoframe;

import java.io.File;

import com.bumptech.glide.Glide;

import pl.aprilapps.easyphotopicker.EasyImage;

class PickerCallback implements EasyImage.Callback {
    final BlendActivity activity;

    PickerCallback(BlendActivity activity){
        this.activity=activity;
    }

    /**
     * The picked file replaces the photo, and PhotoLoadListener makes it the one later fades use.
     */
    @Override
    public void onImagePicked(File imageFile) {
        Glide.with(activity).load(imageFile).listener(new PhotoLoadListener(activity)).into(activity.photoView);
    }
}
