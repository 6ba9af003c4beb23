// Stand-in for the FishBun library: the entry point that makes an album picker's creator.
package com.sangcomz.fishbun;

import android.app.Activity;

import com.sangcomz.fishbun.adapter.image.ImageAdapter;

public class FishBun {
    private final Activity activity;

    private FishBun(Activity activity) {
        this.activity = activity;
    }

    public static FishBun with(Activity activity) {
        return new FishBun(activity);
    }

    public FishBunCreator setImageAdapter(ImageAdapter adapter) {
        return new FishBunCreator(activity, adapter);
    }
}
