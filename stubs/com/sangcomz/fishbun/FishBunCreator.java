// Stand-in for the FishBun library: the album picker's options. It keeps the request code, the
// grid's columns, the title and the message for OK with nothing chosen; other options are ignored.
package com.sangcomz.fishbun;

import android.app.Activity;
import android.content.Intent;

import com.sangcomz.fishbun.adapter.image.ImageAdapter;

/**
 * Each setter stores its option, if any, and returns the same creator for chaining; startAlbum
 * then puts the image adapter in AlbumActivity's static field and starts that activity with the
 * title, columns and message as extras under the request code.
 */
public class FishBunCreator {
    private final Activity activity;
    private final ImageAdapter adapter;
    private int requestCode = 27;
    private int columns = 3;
    private String title = "";
    private String message = "";

    FishBunCreator(Activity activity, ImageAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    public FishBunCreator setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public FishBunCreator setPickerSpanCount(int columns) {
        this.columns = columns;
        return this;
    }

    public FishBunCreator setActionBarTitle(String title) {
        this.title = title;
        return this;
    }

    public FishBunCreator textOnNothingSelected(String message) {
        this.message = message;
        return this;
    }

    public FishBunCreator c(boolean value) {
        return this;
    }

    public FishBunCreator setMaxCount(int count) {
        return this;
    }

    public FishBunCreator setActionBarColor(int color, int statusBarColor, boolean lightStatusBar) {
        return this;
    }

    public FishBunCreator setActionBarTitleColor(int color) {
        return this;
    }

    public FishBunCreator setAlbumSpanCount(int portrait, int landscape) {
        return this;
    }

    public FishBunCreator a(boolean value) {
        return this;
    }

    public FishBunCreator b(boolean value) {
        return this;
    }

    public FishBunCreator d(boolean value) {
        return this;
    }

    public FishBunCreator setAllViewTitle(String title) {
        return this;
    }

    public FishBunCreator textOnImagesSelectionLimitReached(String message) {
        return this;
    }

    /** Opens the album; the result comes back under the request code. */
    public void startAlbum() {
        AlbumActivity.adapter = adapter;
        Intent intent = new Intent(activity, AlbumActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("columns", columns);
        intent.putExtra("message", message);
        activity.startActivityForResult(intent, requestCode);
    }
}
