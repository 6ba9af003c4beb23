// Stand-in for the DiscreteSeekBar library: a plain SeekBar reporting progress changes.
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class DiscreteSeekBar extends SeekBar {
    public interface OnProgressChangeListener {
        void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);
    }

    public DiscreteSeekBar(Context c) { super(c); }
    public DiscreteSeekBar(Context c, AttributeSet a) { super(c, a); }

    public void setOnProgressChangeListener(OnProgressChangeListener l) {
        setOnSeekBarChangeListener(l == null ? null : new OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar s, int p, boolean u) { l.onProgressChanged(DiscreteSeekBar.this, p, u); }
            public void onStartTrackingTouch(SeekBar s) {}
            public void onStopTrackingTouch(SeekBar s) {}
        });
    }
}
