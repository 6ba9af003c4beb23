/*
 * Shared static state: a bitmap handed from one screen to the next, and two fixed naming strings.
 */
package com.solrevel.photoframe;

import android.graphics.Bitmap;

public class AppConstants {
    /**
     * The capture that the blend screen hands to the editor.
     */
    public static Bitmap bitmap;
    public static final String FOLDER_NAME = "PhotoFrame";
    public static final String FILE_PREFIX = "Image-";
}
