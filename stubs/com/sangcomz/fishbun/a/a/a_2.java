// Stand-in for the FishBun library: loads an image into a view, whole (a) or cropped to fill (b).
package com.sangcomz.fishbun.a.a;

import android.net.Uri;
import android.widget.ImageView;

public interface a_2 {
    void a(ImageView imageView, Uri uri);

    void b(ImageView imageView, Uri uri);
}
