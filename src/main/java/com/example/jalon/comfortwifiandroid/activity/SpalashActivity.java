/*
 * Launcher screen: after inflating the splash layout it waits SPLASH_DELAY milliseconds, then
 * opens SelectTypeActivity and closes itself.
 */
package com.example.jalon.comfortwifiandroid.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.example.jalon.comfortwifiandroid.R;

/**
 * The launcher: shows the splash for a moment, then opens SelectTypeActivity and closes itself.
 */
public class SpalashActivity extends AppCompatActivity {
    private static final int SPLASH_DELAY = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spalash);
        // The no-argument Handler binds to the looper of the thread running onCreate, the main
        // thread, so the delayed start runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SpalashActivity.this, SelectTypeActivity.class));
                // Finishing removes the splash from the back stack, so Back from
                // SelectTypeActivity does not return here.
                finish();
            }
        }, SPLASH_DELAY);
    }
}
