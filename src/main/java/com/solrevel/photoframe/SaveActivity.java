/*
 * Shows the image just saved, with a native ad below it. onCreate reads the file path from the
 * intent, shows the decoded bitmap, may confirm the save in a dialog, and starts a native ad
 * request whose listeners are given this activity. showNativeAd puts a loaded ad into the ad
 * frame.
 */
package com.solrevel.photoframe;

import android.app.AlertDialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.photoeditor.famousplacesphotoframes.R;

public class SaveActivity extends AppCompatActivity {
    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_activity);
        // The path comes from the filepath123 extra, and the file is decoded at full size for the
        // preview.
        String path = getIntent().getStringExtra("filepath123");
        ((ImageView) findViewById(R.id.ivSaved)).setImageBitmap(BitmapFactory.decodeFile(path));
        // Only an exact No shows the dialog; with the extra missing, equals on the literal returns
        // false and nothing is shown.
        if ("No".equals(getIntent().getStringExtra("isfrom_gallery"))) {
            dialog = new AlertDialog.Builder(this).setMessage("Saved to " + path).setPositiveButton("OK", new DismissClickListener(this)).create();
            dialog.show();
        }
        // A new ad request starts on every onCreate, so a recreated screen asks again.
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.native_id));
        builder.forUnifiedNativeAd(new NativeAdLoadListener(this));
        builder.withAdListener(new AdFailedListener(this));
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the ad's headline in the ad frame, replacing any earlier ad.
     */
    final void showNativeAd(UnifiedNativeAd nativeAd) {
        // Only the headline is shown; setNativeAd comes after the headline is added, so the view
        // is fully built when the ad is bound to it.
        UnifiedNativeAdView adView = new UnifiedNativeAdView(this);
        TextView headline = new TextView(this);
        headline.setText(nativeAd.getHeadline());
        adView.addView(headline);
        adView.setNativeAd(nativeAd);
        nativeAd.getVideoController().setVideoLifecycleCallbacks(new VideoEndListener(this));
        FrameLayout frame = (FrameLayout) findViewById(R.id.flAd);
        frame.removeAllViews();
        frame.addView(adView);
    }
}
