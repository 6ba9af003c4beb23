/*
 * Runs the app's start-up in Robolectric the way a device would, in two hops that both go through
 * start. It asks the package manager for the launcher intent and brings up the activity it names.
 * It moves the paused main looper's clock so the splash's delayed hand-off fires, then brings up
 * the activity the splash recorded. It draws that screen's decor view into a bitmap of the same
 * size and writes it out as a PNG.
 */
package com.solrevel.photoframe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start on this host: launches the manifest's launcher activity as Android does, lets
 * the splash delay pass, prints the screen that shows and writes its picture to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchExample {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = start(launch);
        // StartTest shows the next screen is started after 1000 ms but by 2500 ms, so three
        // seconds is past the delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Robolectric only records the intent the splash started; start is what actually creates
        // the next screen.
        Activity screen = start(shadowOf(splash).getNextStartedActivity());
        System.out.println("Showing: " + screen.getClass().getSimpleName() + (splash.isFinishing() ? " (splash closed)" : ""));
        View root = screen.getWindow().getDecorView();
        // The size comes from the layout done by setup; a zero width or height would make
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The relative path resolves against the working directory, and a missing target folder
        // makes the stream throw FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start-screen.png");
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The intent must be explicit: a null component throws NullPointerException, and a class
        // that is not an Activity fails asSubclass with ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, post-create, resume and visible, so the views are laid out
        // before they are drawn.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
