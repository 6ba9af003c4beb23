// Stand-in for the ColorPicker library: a dialog showing a row of colour swatches to tap.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.*;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import com.flask.colorpicker.*;

public class ColorPickerDialogBuilder {
    private final Context c;
    private String t, pt, nt;
    private int init, n = 1, sel;
    private OnColorSelectedListener l;
    private ColorPickerClickListener p;
    private DialogInterface.OnClickListener neg;

    private ColorPickerDialogBuilder(Context c) { this.c = c; }
    public static ColorPickerDialogBuilder with(Context c) { return new ColorPickerDialogBuilder(c); }
    public ColorPickerDialogBuilder setTitle(String s) { t = s; return this; }
    public ColorPickerDialogBuilder initialColor(int i) { init = i; return this; }
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE w) { return this; }
    public ColorPickerDialogBuilder density(int d) { n = Math.max(1, d); return this; }
    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener x) { l = x; return this; }
    public ColorPickerDialogBuilder setPositiveButton(String s, ColorPickerClickListener x) { pt = s; p = x; return this; }
    public ColorPickerDialogBuilder setNegativeButton(String s, DialogInterface.OnClickListener x) { nt = s; neg = x; return this; }

    public AlertDialog build() {
        LinearLayout row = new LinearLayout(c);
        Integer[] all = new Integer[n];
        sel = init;
        for (int i = 0; i < n; i++) {
            int col = all[i] = i == 0 ? init : Color.HSVToColor(new float[]{360f * i / n, 1f, 1f});
            View v = new View(c);
            v.setBackgroundColor(col);
            v.setOnClickListener(x -> {
                sel = col;
                if (l != null) l.onColorSelected(col);
            });
            row.addView(v, 40, 40);
        }
        AlertDialog.Builder b = new AlertDialog.Builder(c).setTitle(t).setView(row);
        if (pt != null) b.setPositiveButton(pt, (d, w) -> {
            if (p != null) p.onClick(d, sel, all);
        });
        if (nt != null) b.setNegativeButton(nt, neg);
        return b.create();
    }
}
