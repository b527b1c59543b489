package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.ScreenOrientation

/**
 * The device's figures the playback-quality events carry: free CPU (percent) and memory (MB), the
 * active network and the screen's orientation.
 */
interface IPlatformMetricsProvider {
    fun availableCpuPercentage(): Int

    fun availableMemoryMb(): Int

    fun networkType(): NetworkType

    fun screenOrientation(): ScreenOrientation
}
