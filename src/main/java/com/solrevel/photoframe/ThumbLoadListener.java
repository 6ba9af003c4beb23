/*
 * Same pass-through Glide listener as BackgroundLoadListener, built with the sticker list's
 * adapter.
 */
package com.solrevel.photoframe;

class ThumbLoadListener extends BackgroundLoadListener {

    ThumbLoadListener(MainActivity.StickerAdapter adapter){
        super(adapter);
    }
}
