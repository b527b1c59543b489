/*
 * Provides a Context extension that, from API 30 on, replaces a non-UI context with a window
 * context on the default display, falling back to a display context if creating the window throws,
 * or to the receiver when no default display exists.
 */
package com.evtetec.dmp.internal.utils

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.view.Display.DEFAULT_DISPLAY
import android.view.WindowManager.LayoutParams.TYPE_APPLICATION
import logcat.LogPriority.WARN
import unnamed.log

/**
 * return a [Context] that has a default Display
 *
 * @return a [Context] for retrieving shodowed resources
 */
internal fun Context.getUiContext(): Context {
    // From API 31 on, a context that already is a UI context is returned as is
    return if (VERSION.SDK_INT >= VERSION_CODES.R &&
        !(VERSION.SDK_INT >= VERSION_CODES.S && isUiContext)
    ) {
        val displayManager = getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        val defaultDisplay = displayManager.getDisplay(DEFAULT_DISPLAY)
        if (defaultDisplay != null) {
            val defaultDisplayContext = createDisplayContext(defaultDisplay)
            try {
                // The overload that takes a Display exists only from API 31, so API 30 uses the
                // deprecated overload.
                if (VERSION.SDK_INT >= VERSION_CODES.S) {
                    defaultDisplayContext.createWindowContext(defaultDisplay, TYPE_APPLICATION, null)
                } else {
                    @Suppress("DEPRECATION")
                    defaultDisplayContext.createWindowContext(TYPE_APPLICATION, null)
                }
            } catch (e: Exception) {
                log(WARN) {
                    "Exception thrown while creating a windowContext, " +
                        "returning the displayContext " +
                        e.stackTraceToString()
                }
                // The display context is still tied to the default display, so it is returned in
                // place of the window context.
                defaultDisplayContext
            }
        } else {
            log(WARN) { "No default display found, returning" }
            this
        }
    } else {
        // Below API 30 the receiver is returned unchanged.
        this
    }
}
