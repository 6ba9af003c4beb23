// Stand-in for the FishBun library: loads an image into a view, whole (loadDetailImage) or cropped to
// fill (loadImage).
package com.sangcomz.fishbun.adapter.image;

import android.net.Uri;
import android.widget.ImageView;

public interface ImageAdapter {
    void loadDetailImage(ImageView imageView, Uri uri);

    void loadImage(ImageView imageView, Uri uri);
}
