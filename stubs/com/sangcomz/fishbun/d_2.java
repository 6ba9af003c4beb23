// Stand-in for the FishBun library: the entry point that makes an album picker's creator.
package com.sangcomz.fishbun;

import android.app.Activity;

import com.sangcomz.fishbun.a.a.a_2;

public class d_2 {
    private final Activity activity;

    private d_2(Activity activity) {
        this.activity = activity;
    }

    public static d_2 a(Activity activity) {
        return new d_2(activity);
    }

    public e a(a_2 adapter) {
        return new e(activity, adapter);
    }
}
