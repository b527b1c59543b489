package com.jalnovo.sdk.logging;

/**
 * A clock that only moves forward, whatever is done to the device's clock: whole seconds since
 * the device started.
 */
public interface MonotonicTimestampProvider {
    int getTimestamp();

    /**
     * The device's elapsed real time.
     */
    MonotonicTimestampProvider ELAPSED_REALTIME = () -> (int) (android.os.SystemClock.elapsedRealtime() / 1000);
}
