/*
 * First screen. The Start button requests a full-screen ad; the next step shows the ad if it
 * loaded and opens the system gallery picker. A picked image's URI is passed to the blend screen
 * as a string, while a cancelled or empty pick leaves the user on this screen.
 */
package com.solrevel.photoframe;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.photoeditor.famousplacesphotoframes.R;

public class StartActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code that ties the gallery result back to this screen.
     */
    private static final int PICK_IMAGE = 100;
    /**
     * Set to true on each Start tap; nothing in this class clears it.
     */
    boolean waitingForAd;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_activity);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.intertial_id));
        interstitialAd.setAdListener(new StartAdListener(this));
        findViewById(R.id.btnStart).setOnClickListener(this);
    }

    /**
     * Start asks for the interstitial; StartAdListener moves on once it loads or fails.
     */
    @Override
    public void onClick(View v) {
        waitingForAd = true;
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    final void openNextScreen() {
        // If the ad did not load, the gallery opens without it.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result counts only with this request code, RESULT_OK and a data URI; anything else is
        // dropped.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Intent blend = new Intent(this, BlendActivity.class);
            // The URI goes as a string under imageUri, the extra the blend screen reads.
            blend.putExtra("imageUri", data.getData().toString());
            startActivity(blend);
        }
    }
}
