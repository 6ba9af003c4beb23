/*
 * Checks the first two screens: the splash's timed hand-off and the start screen's photo pick.
 * Robolectric's paused main looper only moves when idleFor or idle is called, which makes the
 * splash delay testable. getNextStartedActivity consumes each recorded intent, so each null check
 * means nothing new was started since the last call.
 */
package com.solrevel.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.photoeditor.famousplacesphotoframes.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensStartScreenAfterItsDelay() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // At 1000 ms nothing has started; at 2500 ms StartActivity has, so the delay lies in
        // between.
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(StartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startOpensPickerOnceAndPickedPhotoOpensBlendScreen() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.btnStart).performClick();
        // Idling runs posted work, such as the ad's no-fill callback, before the picker intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picker.getData());

        // The ad failed to load; a load reported after that must not open a second picker.
        new StartAdListener(start).onAdLoaded();
        assertNull(shadowOf(start).getNextStartedActivity());

        // A cancelled pick must start nothing.
        shadowOf(start).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(start).getNextStartedActivity());

        // The picked content URI is passed on unchanged, as the string extra imageUri.
        shadowOf(start).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent blend = shadowOf(start).getNextStartedActivity();
        assertEquals(BlendActivity.class.getName(), blend.getComponent().getClassName());
        assertEquals("content://media/external/images/media/7", blend.getStringExtra("imageUri"));
    }
}
