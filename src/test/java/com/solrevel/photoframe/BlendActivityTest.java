/*
 * Robolectric tests that drive BlendActivity through its buttons, menu, seek bars and touches,
 * starting from a solid-colour PNG written to a temp file. Native graphics mode gives bitmaps real
 * pixels, so the tests can check drawn colours. The helpers find views, click and then run posted
 * main-thread work, read the bitmap an ImageView shows, and build multi-pointer touch events.
 */
package com.solrevel.photoframe;

import static android.os.Looper.getMainLooper;
import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.photoeditor.famousplacesphotoframes.R;
import java.io.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlendActivityTest {
    /**
     * With 100 as the largest channel, adding 50 for the brightness test still stays below 255, so
     * nothing clips.
     */
    private static final int COLOUR = Color.rgb(100, 60, 20);
    private BlendActivity activity;
    private CollageView photoView;

    @Before
    public void setUp() throws Exception {
        // The photo is passed as a file URI in the imageUri extra; setup() takes the activity
        // through create, start and resume.
        Intent intent = new Intent().putExtra("imageUri", "file://" + png(100, 80, COLOUR));
        activity = Robolectric.buildActivity(BlendActivity.class, intent).setup().get();
        photoView = activity.photoView;
    }

    @Test
    public void opensOnPickedPhoto() {
        // The shown bitmap keeps the file's 100x80 size.
        assertEquals(100, shown(photoView).getWidth());
        assertEquals(80, shown(photoView).getHeight());
        assertEquals("Blend Photo", activity.getSupportActionBar().getTitle());
        assertEquals(View.GONE, view(R.id.mRecycleview).getVisibility());
    }

    @Test
    public void backgroundGoesBehindPhoto() {
        click(R.id.ivBackground);
        RecyclerView list = view(R.id.mRecycleview);
        assertEquals(View.VISIBLE, list.getVisibility());
        // 24 backgrounds are listed, and tapping the third row must show bg3 in the frame.
        assertEquals(24, list.getAdapter().getItemCount());
        list.getChildAt(2).performClick();
        assertTrue(shown(view(R.id.ivFrame))
                .sameAs(BitmapFactory.decodeResource(activity.getResources(), R.drawable.bg3)));
        click(R.id.ivBackground);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void blendPanelAdjustsPhoto() {
        click(R.id.ivBlend);
        assertEquals(View.VISIBLE, view(R.id.llBlend).getVisibility());
        ((SeekBar) view(R.id.seekbarBrightness)).setProgress(150);
        // Brightness 150 adds 50 to each channel: (100, 60, 20) becomes (150, 110, 70).
        assertEquals(Color.rgb(150, 110, 70), photoPixel());
        activity.seekBarBlur.setProgress(10);
        Bitmap faded = shown(photoView);
        // With fade 10 the corner is almost fully clear, while the centre keeps the photo colour.
        assertTrue(Color.alpha(faded.getPixel(0, 0)) < 8);
        assertEquals(COLOUR, faded.getPixel(50, 40));
        activity.seekBarBlur.setProgress(0);
        // Setting the fade back to 0 must leave the faded bitmap in place rather than put up a new
        // one.
        assertSame(faded, shown(photoView));
        click(R.id.ivBlend);
        assertEquals(View.GONE, view(R.id.llBlend).getVisibility());
    }

    @Test
    public void touchMovesAndScalesPhoto() {
        touch(ACTION_DOWN, 10, 10);
        touch(ACTION_MOVE, 40, 30);
        // Dragging from (10, 10) to (40, 30) shifts the view by (30, 20).
        assertEquals(30, photoView.getTranslationX(), 0);
        assertEquals(20, photoView.getTranslationY(), 0);
        // The second finger starts 100px from the first; moving it to 200px apart doubles the
        // scale.
        touch(ACTION_POINTER_DOWN | 1 << ACTION_POINTER_INDEX_SHIFT, 40, 30, 140, 30);
        touch(ACTION_MOVE, 40, 30, 240, 30);
        assertEquals(2, photoView.getScaleX(), 0);
    }

    @Test
    public void galleryPickReplacesPhoto() throws Exception {
        Bitmap original = activity.photoBitmap;
        click(R.id.ivGallery);
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.sangcomz.fishbun.AlbumActivity", album.getComponent().getClassName());
        shadowOf(activity).receiveResult(album, Activity.RESULT_CANCELED, null);
        // A cancelled pick keeps the very same bitmap object.
        assertSame(original, activity.photoBitmap);
        ArrayList<String> paths = new ArrayList<>(List.of(png(60, 40, Color.BLUE)));
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("intent_path", paths));
        // Glide decodes off the main thread, so this polls for up to 3 seconds (300 rounds of 10
        // ms), running main-looper work each round so the load listener can fire.
        for (int i = 0; i < 300 && activity.photoBitmap == original; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(Color.BLUE, activity.photoBitmap.getPixel(0, 0));
        activity.seekBarBlur.setProgress(10);
        Bitmap faded = shown(photoView);
        // The fade must now start from the new 60x40 photo, producing a new bitmap of that width.
        assertNotSame(activity.photoBitmap, faded);
        assertEquals(activity.photoBitmap.getWidth(), faded.getWidth());
    }

    @Test
    public void backClosesPanelThenLeaves() {
        click(R.id.ivBlend);
        // The first Back only closes the open panel; only the second one finishes the activity.
        activity.onBackPressed();
        assertEquals(View.GONE, view(R.id.llBlend).getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nextHandsCaptureToEditor() {
        click(R.id.ivBlend);
        shadowOf(activity).clickMenuItem(R.id.next);
        Bitmap capture = AppConstants.bitmap;
        // The capture covers the whole rlMain layout at its own size, with the photo colour at its
        // centre.
        assertEquals(view(R.id.rlMain).getWidth(), capture.getWidth());
        assertEquals(view(R.id.rlMain).getHeight(), capture.getHeight());
        assertEquals(COLOUR, capture.getPixel(capture.getWidth() / 2, capture.getHeight() / 2));
        assertEquals(View.GONE, view(R.id.llBlend).getVisibility());
        MainActivity editor = Robolectric.buildActivity(MainActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The editor must show the very bitmap left in AppConstants, not a copy.
        assertSame(capture, shown(editor.findViewById(R.id.ivFrame)));
    }

    private static String png(int width, int height, int colour) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        File file = File.createTempFile("photo", ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so decoded pixels equal the colour written; the quality argument
            // has no effect for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private void click(int id) {
        view(id).performClick();
        // Idling the main looper runs any work the click posted before the test checks the result.
        shadowOf(getMainLooper()).idle();
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private int photoPixel() {
        // Drawing the view, rather than reading its drawable, includes the colour filter in the
        // pixel that is read.
        Bitmap bitmap = Bitmap.createBitmap(photoView.getWidth(), photoView.getHeight(), Bitmap.Config.ARGB_8888);
        photoView.draw(new Canvas(bitmap));
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private void touch(int action, float... xy) {
        int count = xy.length / 2;
        PointerProperties[] pointers = new PointerProperties[count];
        PointerCoords[] coords = new PointerCoords[count];
        for (int i = 0; i < count; i++) {
            pointers[i] = new PointerProperties();
            // Pointer ids run 0 to n-1, in the order of the x, y pairs given.
            pointers[i].id = i;
            coords[i] = new PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        photoView.dispatchTouchEvent(obtain(0, 0, action, count, pointers, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }
}
