package unnamed

import android.os.Build
import android.os.SystemClock
import java.util.concurrent.TimeUnit

/**
 * A [Clock3] implementation that reports the process start time on the [System.nanoTime] scale.
 *
 * On API level 24+, the time elapsed since the process started is obtained by subtracting
 * [android.os.Process.getStartElapsedRealtime] from [SystemClock.elapsedRealtime]. It is then
 * converted to nanos and subtracted from [System.nanoTime].
 *
 * On older versions the value is taken from [ClockSource.fallback].
 *
 * The value is computed once and cached.
 *
 * @param sdkVersion current sdk version
 */
internal class SystemClockSource(
    sdkVersion: SdkVersion = SdkVersion.holder.provide()
) : Clock3 {

    /**
     * With PUBLICATION, simultaneous first reads may each compute a value, but only one is kept,
     * and it stays fixed after that.
     */
    private val startNanosLazy: Lazy<Long> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        if (sdkVersion.version >= Build.VERSION_CODES.N) {
            val uptimeMillis = SystemClock.elapsedRealtime()
            // Milliseconds since the process started. Example: elapsedRealtime 50,000 and start
            // 48,000 give 2,000 ms, so 2,000,000,000 ns is subtracted from nanoTime.
            val bootEpochOffsetDelta = uptimeMillis - android.os.Process.getStartElapsedRealtime()

            System.nanoTime() - TimeUnit.MILLISECONDS.toNanos(bootEpochOffsetDelta)
        } else {
            ClockSource.fallback.readNanos()
        }
    }

    /**
     * Always returns the cached process start time, not the current time.
     */
    override fun nowNanos(): Long {
        return startNanosLazy.value
    }
}
