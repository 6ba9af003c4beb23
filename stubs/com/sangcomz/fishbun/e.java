// Stand-in for the FishBun library: picker options (keeps request code, columns, title, message).
package com.sangcomz.fishbun;

import android.app.Activity;
import android.content.Intent;
import com.sangcomz.fishbun.a.a.a_2;

public class e {
    private final Activity act;
    private final a_2 ad;
    private int req = 27, cols = 3;
    private String title = "", msg = "";

    e(Activity a, a_2 d) { act = a; ad = d; }
    public e c(boolean b) { return this; }
    public e b(int i) { return this; }
    public e a(int i, int j, boolean b) { return this; }
    public e a(int i) { return this; }
    public e a(int i, int j) { return this; }
    public e a(boolean b) { return this; }
    public e b(boolean b) { return this; }
    public e d(boolean b) { return this; }
    public e b(String s) { return this; }
    public e c(String s) { return this; }
    public e c(int i) { req = i; return this; }
    public e d(int i) { cols = i; return this; }
    public e a(String s) { title = s; return this; }
    public e d(String s) { msg = s; return this; }

    public void a() {
        AlbumActivity.adapter = ad;
        act.startActivityForResult(new Intent(act, AlbumActivity.class).putExtra("title", title)
                .putExtra("cols", cols).putExtra("msg", msg).putExtra("req", req), req);
    }
}
