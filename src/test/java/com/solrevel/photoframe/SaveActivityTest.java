/*
 * Writes a green 60x40 PNG to the cache folder and starts SaveActivity with the two extras
 * MainActivity's save sends. It then checks the shown picture, the dialog and the native ad slot.
 * The ad frame starts empty because AdLoader under stubs always reports no fill. A made-up ad is
 * then handed straight to NativeAdLoadListener to show where it is placed.
 */
package com.solrevel.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.photoeditor.famousplacesphotoframes.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveActivityTest {

    @Test
    public void showsSavedPictureWithDialogAndALoadedNativeAd() throws Exception {
        Bitmap picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "saved.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaveActivity.class)
                .putExtra("filepath123", file.getPath()).putExtra("isfrom_gallery", "No");
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class, intent).setup().get();
        // Idling runs posted work, including the no-fill ad callback, before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap shown = ((BitmapDrawable) ((ImageView) save.findViewById(R.id.ivSaved)).getDrawable()).getBitmap();
        // A width of 60 shows the file is shown at its full size, not scaled down.
        assertEquals(60, shown.getWidth());
        assertEquals(Color.GREEN, shown.getPixel(30, 20));

        assertTrue(save.dialog.isShowing());
        // The positive button closes the dialog once the looper runs.
        save.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(save.dialog.isShowing());

        ViewGroup adFrame = save.findViewById(R.id.flAd);
        assertEquals(0, adFrame.getChildCount());
        new NativeAdLoadListener(save).onUnifiedNativeAdLoaded(new UnifiedNativeAd("Fresh ad"));
        // The ad view is the frame's first child, and the headline is that view's first child.
        TextView headline = (TextView) ((ViewGroup) adFrame.getChildAt(0)).getChildAt(0);
        assertEquals("Fresh ad", headline.getText().toString());
    }
}
