/*
 * Hands any intent delivered to a running instance to startActivity, then finishes so that
 * instance closes.
 */
package com.evtetec.bootstrap.activity.bootstrap;

import android.content.Intent;

import unnamed.MviActivity2;
import unnamed.ProviderSource;

public final class BootstrapActivity extends MviActivity2 {
    public ProviderSource injector;

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        startActivity(intent);
        finish();
    }
}
