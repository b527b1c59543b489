/*
 * Reports device metrics to the PQoE library. Free heap memory comes from the Java runtime and the
 * network type from the injected provider. Screen orientation is captured once from the UI
 * context's configuration at construction.
 */
package com.evtetec.dmp.internal.pqoe

import android.content.Context
import android.content.res.Configuration
import com.evtetec.dmp.internal.network.NetworkTypeProvider
import com.evtetec.dmp.internal.utils.getUiContext
import com.jalnovo.sdk.pqoe.IPlatformMetricsProvider
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.ScreenOrientation

class PlatformMetricsProvider(context: Context, private val networkTypeProvider: NetworkTypeProvider) : IPlatformMetricsProvider {
    /**
     * Read once at construction; screenOrientation() returns this stored value, so callers must
     * reassign it to reflect a rotation.
     */
    var orientation = screenOrientation(context)

    override fun availableCpuPercentage(): Int {
        return 0
    }

    override fun availableMemoryMb(): Int {
        val runtime = Runtime.getRuntime()
        // bytes to megabytes
        val used = (runtime.totalMemory() - runtime.freeMemory()) / 1000000L
        val max = runtime.maxMemory() / 1000000L

        return (max - used).toInt()
    }

    override fun networkType(): NetworkType {
        return networkTypeProvider.networkType
    }

    private fun screenOrientation(context: Context): ScreenOrientation {
        val uiContext = context.getUiContext()
        return when (uiContext.resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> ScreenOrientation.landscape
            Configuration.ORIENTATION_PORTRAIT -> ScreenOrientation.portrait
            else -> ScreenOrientation.unknown
        }
    }

    override fun screenOrientation(): ScreenOrientation {
        return orientation
    }
}
