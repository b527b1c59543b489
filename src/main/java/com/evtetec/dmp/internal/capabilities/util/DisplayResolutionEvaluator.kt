/*
 * Finds the size of the default display's current mode, rotated to match the UI orientation, and
 * caches it the first time either getter runs. The work runs on Dispatchers.Default. One getter
 * returns the size as a "WIDTHxHEIGHT" string, and the other returns the VideoResolution entries
 * that fit within it.
 */
package com.evtetec.dmp.internal.capabilities.util

import android.content.Context
import android.graphics.Point
import android.hardware.display.DisplayManager
import android.os.Build
import android.view.Display
import android.view.WindowManager
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import com.evtetec.dmp.VideoResolution
import com.evtetec.dmp.internal.utils.getUiContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.max
import kotlin.math.min

internal object DisplayResolutionEvaluator {

    @Volatile
    var currentDisplayResolution: DisplayResolution? = null
        private set

    /**
     * Formats the ratio to two decimals, so 1920x1080 gives "1.78". A zero height gives "0.00"
     * instead of dividing by zero.
     */
    private fun Point.aspectRatioString() = String.format("%.2f", if (y != 0) x.toDouble() / y else 0.0)

    @OptIn(UnstableApi::class)
    private suspend fun determineAndCache(
        context: Context,
    ): DisplayResolution = withContext(Dispatchers.Default) {
        val display = (context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager)
            .getDisplay(Display.DEFAULT_DISPLAY)
        val uiContext = context.getUiContext()

        val displaySize = Util.getCurrentDisplayModeSize(uiContext, display)
        val uiSize = Point()

        // On API 30 and later, the UI size comes from the current window bounds, falling back to
        // the mode size when no WindowManager or metrics are available. Older versions use the
        // display's real size.
        if (Build.VERSION.SDK_INT >= 30) {
            val bounds =
                (uiContext.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.currentWindowMetrics?.bounds
            uiSize.x = bounds?.width() ?: displaySize.x
            uiSize.y = bounds?.height() ?: displaySize.y
        } else {
            @Suppress("DEPRECATION")
            display.getRealSize(uiSize)
        }

        // Match the display mode size to the orientation of the UI
        val resolution =
            if ((uiSize.x > uiSize.y && displaySize.y > displaySize.x) ||
                (uiSize.y > uiSize.x && displaySize.x > displaySize.y)
            ) {
                // For example, a 1920x1080 mode with a portrait UI of 1080x2340 becomes 1080x1920.
                // If the UI or the mode is square, the mode order is kept.
                Point(displaySize.y, displaySize.x)
            } else {
                Point(displaySize.x, displaySize.y)
            }

        DisplayResolution(
            resolution.toResolutionString(),
            displayResolutionDebugString =
                "UI resolution: ${uiSize.x}x${uiSize.y} ${uiSize.aspectRatioString()} | Display resolution: ${resolution.toResolutionString()} @%.3fHz".format(
                    display.refreshRate,
                ),
            displayResolution = resolution,
        ).also {
            // This caching side effect lets both getters skip the lookup on later calls.
            currentDisplayResolution = it
        }
    }

    @OptIn(UnstableApi::class)
    suspend fun getDeviceDisplayResolution(context: Context): String {
        val resolution = currentDisplayResolution ?: determineAndCache(context)
        return resolution.displayResolutionString
    }

    suspend fun getDeviceDisplaySupportedResolutions(context: Context): List<VideoResolution> {
        val resolution = currentDisplayResolution ?: determineAndCache(context)
        return resolution.displayResolution.toVideoResolutionsList()
    }

    private fun Point.toResolutionString(): String = "${x}x$y"

    private fun Point.toVideoResolutionsList(): List<VideoResolution> {
        val maxDimension = max(x, y)
        val minDimension = min(x, y)
        // Each entry's width is checked against the longer side and its height against the shorter
        // side, so 1080x1920 and 1920x1080 give the same list.
        return VideoResolution.entries.filter { maxDimension >= it.width && minDimension >= it.height }
    }

    /**
     * displayResolution is the size after orientation matching. The debug string also carries the
     * UI size, its aspect ratio and the refresh rate to three decimals.
     */
    data class DisplayResolution(
        val displayResolutionString: String,
        val displayResolutionDebugString: String,
        val displayResolution: Point,
    )
}
