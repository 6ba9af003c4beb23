/*
 * Shows the splash layout for two seconds, then moves on to the start screen.
 */
package com.solrevel.photoframe;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.photoeditor.famousplacesphotoframes.R;

public class Splash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        // The 2000 ms delay runs on the current thread's looper, and the runnable is given this
        // activity.
        new Handler().postDelayed(new SplashRunnable(this), 2000);
    }

    final void proceed() {
        startActivity(new Intent(this, StartActivity.class));
        // Finishing the splash stops Back on the start screen from returning to it.
        finish();
    }
}
