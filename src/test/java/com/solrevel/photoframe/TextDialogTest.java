/*
 * Opens MainActivity's text dialog with the ivText button and drives its controls: bold style,
 * right alignment, a colour from the picker, size and font, then OK or Cancel. openDialog fills
 * AppConstants.bitmap first, because MainActivity needs a picture when it is built. It also keeps
 * the latest dialog in a field that click uses. The styling test picks swatch 4 of the picker,
 * then searches the drawn overlay for that exact colour.
 */
package com.solrevel.photoframe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.view.*;
import android.widget.*;
import com.photoeditor.famousplacesphotoframes.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextDialogTest {
    private MainActivity activity;
    private Dialog dialog;

    /** Opens the text dialog; returns its text field. */
    private EditText openDialog() {
        // A blank 40x20 picture is used, since only the text overlay is checked.
        AppConstants.bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.ivText).performClick();
        ShadowLooper.idleMainLooper();
        // getLatestDialog gives the most recently shown dialog, which is the text dialog here.
        dialog = ShadowDialog.getLatestDialog();
        return dialog.findViewById(R.id.tatootext);
    }

    private void click(int id) {
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void okWithEmptyTextWarnsAndStays() {
        openDialog();
        click(R.id.llokbutton);
        assertEquals("Please write text.", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void okAddsTheStyledTextAsSelectedOverlay() {
        EditText text = openDialog();
        text.setText("Hello");
        click(R.id.textstypebold);
        assertTrue(text.getTypeface().isBold());
        click(R.id.aright);
        // The mask drops the vertical bits, so RIGHT matches whatever vertical gravity is set.
        assertEquals(Gravity.RIGHT, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        click(R.id.imgtextcolor);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The picker's view is a row of swatches; child 4 exists only if density was at least 5,
        // and its colour has hue 360 * 4 / density, for example 144 with density 10.
        View swatch = ((ViewGroup) shadowOf(picker).getView()).getChildAt(4);
        swatch.performClick();
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The colour is read back from the swatch, so the test does not depend on the density
        // MainActivity passes.
        int color = ((ColorDrawable) swatch.getBackground()).getColor();
        assertEquals(color, text.getCurrentTextColor());
        SeekBar size = dialog.findViewById(R.id.seekbarbrightness);
        assertEquals(25, size.getProgress());
        size.setProgress(40);
        // getTextSize is in pixels, so progress 40 gives 40 px text here, starting from 25.
        assertEquals(40, text.getTextSize(), 0.1);
        Typeface font = text.getTypeface();
        ((Spinner) dialog.findViewById(R.id.buttonchange)).setSelection(2);
        // Idling lets the spinner's selection listener run before the typeface is compared.
        ShadowLooper.idleMainLooper();
        assertNotEquals(font, text.getTypeface());
        click(R.id.llokbutton);
        assertFalse(dialog.isShowing());
        View overlay = activity.selectedOverlay;
        // The text becomes the only overlay and the selected one.
        assertEquals(List.of(overlay), activity.overlayViews);
        int w = overlay.getWidth(), h = overlay.getHeight();
        Bitmap drawn = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        overlay.draw(new Canvas(drawn));
        boolean textDrawn = false;
        for (int i = 0; i < w * h; i++) {
            // The index walks the bitmap row by row, x = i % w and y = i / w; one pixel of the
            // exact colour is enough.
            textDrawn |= drawn.getPixel(i % w, i / w) == color;
        }
        assertTrue(textDrawn);
    }

    @Test
    public void cancelClosesWithoutAddingText() {
        openDialog().setText("Hello");
        click(R.id.llcancelbutton);
        assertFalse(dialog.isShowing());
        assertTrue(activity.overlayViews.isEmpty());
    }
}
