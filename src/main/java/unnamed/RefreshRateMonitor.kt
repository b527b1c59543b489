/*
 * Turns each frame's UI duration into a frame rate scaled to a 60 Hz baseline and passes it to the
 * listener. updateRefreshRate stores the display data that onFrame divides by, and the SDK level
 * decides which stored value is used.
 */
package unnamed

import androidx.metrics.performance.FrameData

class RefreshRateMonitor(
    private val listener: RateListener,
    private val buildVersion: SdkVersion = SdkVersion.holder.provide(),
    private var refreshRate: Double = 60.toDouble(),
) : JankFrameListener {
    private var frameIntervalNanos: Long = 16666666
    private var fallbackRefreshRate: Double = 60.toDouble()

    override fun updateRefreshRate(rateData: RateData) {
        fallbackRefreshRate = rateData.refreshRate
        // Below 31 the interval keeps its 60 Hz default. API 30 uses the stored rate instead, and
        // older versions keep the constructor rate.
        if (buildVersion.version >= 31) {
            frameIntervalNanos = rateData.frameIntervalNanos
        }
    }

    override fun onFrame(data: FrameData) {
        val frameDurationNanos = data.frameDurationUiNanos.toDouble()
        // Guards against dividing by zero or producing a negative rate.
        if (frameDurationNanos <= 0.0) return

        val currentFps = nanosPerSecond / frameDurationNanos
        if (buildVersion.version >= 31) {
            refreshRate = nanosPerSecond / frameIntervalNanos
        } else if (buildVersion.version == 30) {
            refreshRate = fallbackRefreshRate
        }
        // Scales the measured rate to a 60 Hz baseline, capped at 60.
        val normalizedFps = MathUtils.limit(
            currentFps * (60.toDouble() / this.refreshRate),
            60.toDouble()
        )
        // Example: an 8,333,333 ns frame on a 120 Hz display gives 120 fps, and the scaling by
        // 60/120 makes it 60.
        if (normalizedFps > 1.toDouble()) {
            listener.onRateChanged(normalizedFps)
        }
    }

    companion object {
        private const val nanosPerSecond: Double = 1_000_000_000.toDouble()
    }
}
