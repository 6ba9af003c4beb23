/*
 * Drives MainActivity in Robolectric through its toolbar buttons, panels, touch gestures, save
 * menu item and back key, then checks the shown picture, the overlays and the saved file. Each
 * test first calls open, which puts the picture into the static AppConstants.bitmap before the
 * activity is built, and the helpers all read the activity field it sets. click and tapItem idle
 * the main looper after each tap so posted work has run before anything is checked. Native
 * graphics mode makes the pixel checks see real drawing.
 */
package com.solrevel.photoframe;

import static android.graphics.Bitmap.Config.ARGB_8888;
import static android.graphics.Color.*;
import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.ads.InterstitialAd;
import com.photoeditor.famousplacesphotoframes.R;
import com.solrevel.photoframe.widget.OverlayView;
import java.io.*;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * Set by open; every helper reads it, so open must run first in each test.
     */
    private MainActivity activity;

    /** Opens the editor on a 40x20 picture, left half red, right half blue. */
    private Bitmap open() {
        // Scaling with the filter off keeps the colours exact: pixel columns 0 to 19 are pure red
        // and columns 20 to 39 pure blue.
        AppConstants.bitmap = Bitmap.createScaledBitmap(Bitmap.createBitmap(new int[] {RED, BLUE}, 2, 1, ARGB_8888), 40, 20, false);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Returns the same instance the activity got, so tests can use assertSame on it.
        return AppConstants.bitmap;
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private boolean shown(int id) {
        // isShown is true only when the view and all its ancestors are visible and attached to a
        // window.
        return view(id).isShown();
    }

    private void click(int id) {
        view(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void tapItem(int list, int position) {
        ((RecyclerView) view(list)).getChildAt(position).performClick();
        ShadowLooper.idleMainLooper();
    }

    private Bitmap picture() {
        // Assumes ivFrame holds a BitmapDrawable; any other drawable makes the cast throw.
        return ((BitmapDrawable) ((ImageView) view(R.id.ivFrame)).getDrawable()).getBitmap();
    }

    @Test
    public void opensShowingThePicture() {
        // assertSame: the frame shows the very bitmap from AppConstants, not a copy.
        assertSame(open(), picture());
        assertEquals("Edit Photo", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void effectsNoneRestoresThePictureAndFiltersMatch() {
        Bitmap picture = open();
        click(R.id.ivEffects);
        assertTrue(shown(R.id.scrollEffects));
        ((ImageView) view(R.id.ivFrame)).setImageDrawable(null);
        view(R.id.effect_none).performClick();
        // The looper has not been idled yet, so the progress dialog is still open when it is
        // checked.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Applying Effect", shadowOf(dialog).getMessage());
        assertSame(picture, picture());
        // Advancing one second of looper time runs whatever closes the dialog, and the assertion
        // requires that to happen within that time.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());
        click(R.id.ivEffects);
        assertFalse(shown(R.id.scrollEffects));
        for (FilterFactory.FilterType type : FilterFactory.FilterType.values()) {
            String filter = FilterFactory.create(activity, type).getClass().getSimpleName();
            // The class name loses GPUImage and Filter and is upper-cased; for example,
            // GPUImageSepiaFilter would become SEPIA and match a type SEPIA_TONE, since SEPIATONE
            // starts with SEPIA.
            String name = filter.replaceAll("GPUImage|Filter", "").toUpperCase();
            String wanted = type.name().replace("_", "");
            // The empty check matters: a bare GPUImageFilter gives an empty name, which would
            // otherwise be a prefix of every type.
            assertTrue(filter, !name.isEmpty() && (wanted.startsWith(name) || name.startsWith(wanted)));
        }
    }

    @Test
    public void flipMirrorsThePicture() {
        open();
        click(R.id.ivFlip);
        // After a horizontal flip, the top-left pixel, which was red, is blue and the
        // bottom-right, which was blue, is red; a vertical flip would leave (0, 0) red.
        assertEquals(BLUE, picture().getPixel(0, 0));
        assertEquals(RED, picture().getPixel(39, 19));
    }

    @Test
    public void overlayItemLaysItsTextureAndFirstItemRemovesIt() {
        open();
        click(R.id.ivOverlay);
        assertTrue(shown(R.id.mRecycleview));
        // Thirteen overlay choices; the test shows that item 0 hides the overlay and item 2 lays
        // texture o2.
        assertEquals(13, ((RecyclerView) view(R.id.mRecycleview)).getAdapter().getItemCount());
        tapItem(R.id.mRecycleview, 2);
        assertTrue(shown(R.id.bgOverlay));
        // getCreatedFromResId tells which drawable resource the overlay's image came from.
        assertEquals(R.drawable.o2, shadowOf(((ImageView) view(R.id.bgOverlay)).getDrawable()).getCreatedFromResId());
        tapItem(R.id.mRecycleview, 0);
        assertFalse(shown(R.id.bgOverlay));
        click(R.id.ivOverlay);
        assertFalse(shown(R.id.mRecycleview));
    }

    private OverlayView addSticker(int position) {
        tapItem(R.id.rv_sticker, position);
        // The newest sticker is taken as the last entry of overlayViews, so adding a sticker must
        // append to it.
        return (OverlayView) activity.overlayViews.get(activity.overlayViews.size() - 1);
    }

    @Test
    public void stickerTapAddsItSelected() {
        open();
        click(R.id.ivSticker);
        assertTrue(shown(R.id.ll_bottomview));
        OverlayView sticker = addSticker(1);
        // The sticker is placed straight into rlMain, the layout that the save test finds written
        // to the file.
        assertSame(view(R.id.rlMain), sticker.getParent());
        assertSame(sticker, activity.selectedOverlay);
        click(R.id.ivSticker);
        assertFalse(shown(R.id.ll_bottomview));
    }

    /** Whether the view draws this colour at (x, y). */
    private static boolean draws(View view, int color, int x, int y) {
        // The bitmap is sized to the view, so x and y are in the view's own coordinates, and
        // points outside it make getPixel throw.
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), ARGB_8888);
        view.draw(new Canvas(drawn));
        return drawn.getPixel(x, y) == color;
    }

    /** Down at (x0, y0), move to (x1, y1), up. */
    private void touch(float x0, float y0, float x1, float y1) {
        View canvas = view(R.id.rlMain);
        // Events with zero times and no meta state go to rlMain, which has to pass them on to the
        // overlays.
        canvas.dispatchTouchEvent(obtain(0, 0, ACTION_DOWN, x0, y0, 0));
        canvas.dispatchTouchEvent(obtain(0, 0, ACTION_MOVE, x1, y1, 0));
        canvas.dispatchTouchEvent(obtain(0, 0, ACTION_UP, x1, y1, 0));
    }

    @Test
    public void stickersAreSelectedMovedResizedDeletedAndDeselected() {
        open();
        click(R.id.ivSticker);
        OverlayView first = addSticker(0), second = addSticker(1);
        View canvas = view(R.id.rlMain);
        int x = canvas.getWidth() / 2, y = canvas.getHeight() / 2;
        // Drags from the centre 80 px to the left; the check at x - 144 after it shows the second
        // sticker, the last added, is the one moved.
        touch(x, y, x - 80, y);
        activity.onBackPressed(); // the panel closes, the canvas grows
        ShadowLooper.idleMainLooper();
        // y is read again because the canvas height changed when the panel closed.
        y = canvas.getHeight() / 2;
        assertTrue(draws(second, RED, x - 144, y - 64));
        // A tap without movement at x + 40 selects the first sticker, and the two checks after it
        // show that the selection moved off the second.
        touch(x + 40, y, x + 40, y);
        assertTrue(draws(first, RED, x - 64, y - 64));
        assertFalse(draws(second, RED, x - 144, y - 64));
        // Dragging from (x + 64, y + 64) to (x, y + 128) resizes the first sticker: afterwards it
        // draws blue at (x, y + 128) and red at (x, y - 128).
        touch(x + 64, y + 64, x, y + 128);
        assertTrue(draws(first, BLUE, x, y + 128));
        assertTrue(draws(first, RED, x, y - 128));
        // A tap at (x + 100, y + 100) deselects, so the red at (x, y - 128) is gone.
        touch(x + 100, y + 100, x + 100, y + 100);
        assertFalse(draws(first, RED, x, y - 128));
        touch(x - 80, y, x - 80, y);
        // The tap at x - 80 selects the moved second sticker, and the tap at (x - 144, y - 64)
        // then removes it from both overlayViews and rlMain.
        touch(x - 144, y - 64, x - 144, y - 64);
        assertFalse(activity.overlayViews.contains(second));
        assertNull(second.getParent());
    }

    private Intent save() {
        // clickMenuItem runs the activity's menu handling for save, and getNextStartedActivity is
        // null when nothing was started.
        shadowOf(activity).clickMenuItem(R.id.save);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void saveWritesTheCanvasAndOpensSaveScreenAfterAd() throws Exception {
        open();
        click(R.id.ivSticker);
        addSticker(0);
        View canvas = view(R.id.rlMain);
        int x = canvas.getWidth() / 2 - 64, y = canvas.getHeight() / 2 - 64;
        Intent next = save();
        // Takes the first file in the app folder on external storage; if the folder is missing,
        // listFiles returns null and the index throws.
        File file = new File(Environment.getExternalStorageDirectory(), AppConstants.FOLDER_NAME).listFiles()[0];
        Bitmap written = BitmapFactory.decodeStream(new FileInputStream(file));
        assertNotEquals(WHITE, written.getPixel(x + 32, y)); // the selected sticker's edit frame
        // The file has rlMain's size, so the save draws the canvas layout, not the 40x20 source
        // picture.
        assertEquals(view(R.id.rlMain).getWidth(), written.getWidth());
        assertEquals(view(R.id.rlMain).getHeight(), written.getHeight());
        // The media-scanner broadcast carries the saved file's path as its data.
        Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(file.getPath(), scan.getData().getPath());
        assertEquals(SaveActivity.class, shadowOf(next).getIntentClass());
        // SaveActivityTest starts SaveActivity with the same two extras.
        assertEquals(file.getPath(), next.getStringExtra("filepath123"));
        assertEquals("No", next.getStringExtra("isfrom_gallery"));
        // The first save started SaveActivity at once because InterstitialAd under stubs never
        // loads. Once filled, save shows the ad and starts nothing. Its show posts onAdClosed, so
        // idling the looper lets the close handler start SaveActivity.
        ReflectionHelpers.<InterstitialAd>getField(activity, "interstitialAd").fill();
        assertNull(save());
        ShadowLooper.idleMainLooper();
        assertEquals(SaveActivity.class, shadowOf(shadowOf(activity).getNextStartedActivity()).getIntentClass());
    }

    @Test
    public void saveThatCannotWriteIsReportedAndNotHandedOn() throws Exception {
        open();
        File folder = new File(Environment.getExternalStorageDirectory(), AppConstants.FOLDER_NAME);
        folder.getParentFile().mkdirs();
        // createNewFile returns true only if nothing was there, so the folder path is surely
        // blocked by a plain file.
        assertTrue(folder.createNewFile()); // a file where the folder should be
        // With the folder path blocked, save writes nothing, starts nothing, sends no scan
        // broadcast and shows a toast.
        assertNull(save());
        assertTrue(shadowOf(activity.getApplication()).getBroadcastIntents().isEmpty());
        assertEquals("Could not save the picture.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesPanelsInOrderThenLeaves() {
        open();
        int[] panels = {R.id.scrollEffects, R.id.ll_bottomview, R.id.mRecycleview};
        for (int panel : panels) {
            view(panel).setVisibility(View.VISIBLE);
        }
        // Each back press must close exactly the next panel in the array's order while the
        // activity stays open.
        for (int panel : panels) {
            assertTrue(shown(panel));
            activity.onBackPressed();
            assertFalse(shown(panel));
            assertFalse(activity.isFinishing());
        }
        // Back finishes the activity only once no panel is open.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
