/*
 * Reports app background and foreground transitions to the Conviva SDK from lifecycle callbacks.
 * The remaining overrides only call the default implementations.
 */
package com.evtetec.dmp.internal.conviva

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.conviva.sdk.ConvivaAnalytics as AnalyticsSdk

public class ConvivaAppLifecycleListener : DefaultLifecycleObserver {
    private var backgroundReported = false

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        // The flag is set only by onStop, so the first onStart after creation reports nothing, and
        // each foreground report follows exactly one earlier stop.
        if (backgroundReported) {
            AnalyticsSdk.reportAppForegrounded()
            backgroundReported = false
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        backgroundReported = true
        AnalyticsSdk.reportAppBackgrounded()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

}
