// Stand-in for the FishBun library: the album picker's options. It keeps the request code, the
// grid's columns, the title and the message for OK with nothing chosen; other options are ignored.
package com.sangcomz.fishbun;

import android.app.Activity;
import android.content.Intent;

import com.sangcomz.fishbun.a.a.a_2;

public class e {
    private final Activity activity;
    private final a_2 adapter;
    private int requestCode = 27;
    private int columns = 3;
    private String title = "";
    private String message = "";

    e(Activity activity, a_2 adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    public e c(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public e d(int columns) {
        this.columns = columns;
        return this;
    }

    public e a(String title) {
        this.title = title;
        return this;
    }

    public e d(String message) {
        this.message = message;
        return this;
    }

    public e c(boolean value) {
        return this;
    }

    public e b(int value) {
        return this;
    }

    public e a(int first, int second, boolean value) {
        return this;
    }

    public e a(int value) {
        return this;
    }

    public e a(int first, int second) {
        return this;
    }

    public e a(boolean value) {
        return this;
    }

    public e b(boolean value) {
        return this;
    }

    public e d(boolean value) {
        return this;
    }

    public e b(String text) {
        return this;
    }

    public e c(String text) {
        return this;
    }

    /** Opens the album; the result comes back under the request code. */
    public void a() {
        AlbumActivity.adapter = adapter;
        Intent intent = new Intent(activity, AlbumActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("columns", columns);
        intent.putExtra("message", message);
        activity.startActivityForResult(intent, requestCode);
    }
}
