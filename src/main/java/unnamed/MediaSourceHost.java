/*
 * Contract for a media source that is prepared, creates and releases periods, and reports through
 * listeners and callbacks registered with or without a Handler.
 */
package unnamed;

import android.os.Handler;

public interface MediaSourceHost {
    void addAnalyticsListener(Handler handler, AnalyticsListener2 listener);

    void addCallback(ImmersiveStateCallback callback);

    void addListener(MediaEventListener listener);

    void addMediaListener(Handler handler, MediaEventListener listener);

    void addPreloadCallback(ImmersiveStateCallback callback);

    /**
     * Each period made here is returned through releasePeriod; prepareSource pairs with
     * releaseSource, and addCallback pairs with removeCallback.
     */
    MediaPeriodHandle createPeriod(PlaybackPosition id, AllocatorInfo allocator, long startPositionUs);

    TaskHandle getPlaybackSettings();

    MediaItemInfo getTimeline();

    boolean isPrepared();

    void prepareSource(MediaItemInfo listener);

    void prepareSourceInternal(ImmersiveStateCallback callback, SessionEventListener listener, PlaybackSessionId2 sessionId);

    void releasePeriod(MediaPeriodHandle period);

    void releaseSource();

    void removeCallback(ImmersiveStateCallback callback);

    /**
     * Removal takes an AnalyticsListener2, the type that addAnalyticsListener registers.
     */
    void removeListener(AnalyticsListener2 listener);
}
