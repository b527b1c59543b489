package com.evtetec.helper.app;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.ProcessExit;

/**
 *  An [AppCompatActivity] that starts the intent passed in its "extra_restart_intent" extra,
 *  finishes itself and then exits the app.
 */
public final class RestartHelperActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        // The typed overload exists only from API 33; older releases need the untyped call plus a
        // cast.
        final Intent restartSelfIntent = Build.VERSION.SDK_INT >= 33
                ? intent.getParcelableExtra("extra_restart_intent", Intent.class)
                : (Intent) intent.getParcelableExtra("extra_restart_intent");
        // Launch first, so the request reaches the system before the process exits.
        startActivity(restartSelfIntent);
        finish();
        ProcessExit.exitApp();
    }
}
