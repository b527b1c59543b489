/*
 * Callback contract for playback, ad and session events. Most callbacks have empty default bodies,
 * so implementers override only what they need, while nine pause, resume, seek, request, response,
 * retry, skip, stop and start callbacks are abstract. Two static helpers fill in default arguments
 * selected by a bit mask before calling metadataUpdate or start.
 */
package unnamed;

import com.evtetec.media.common.error.MediaException;

import io.reactivex.Observable;

import java.util.Map;

import kotlin.Pair;

public interface PlaybackListener {
    // Applies default arguments selected by the bit mask; a non-null marker means a super call.
    static void metadataUpdateWithDefaults(PlaybackListener playbackListener, ExternalMetadata externalMetadata, Map map, boolean z, int mask, Object marker) {
        if (marker == null) {
            // Bit 2 replaces the map with null and bit 4 forces the flag to true; with mask 6 the
            // call becomes metadataUpdate(meta, null, true).
            playbackListener.metadataUpdate(externalMetadata, (mask & 2) != 0 ? null : map, (mask & 4) != 0 ? true : z);
            return;
        }
        UnsupportedCalls.fail("Super calls with default arguments not supported in this target, function: metadataUpdate");
    }

    // Applies default arguments selected by the bit mask; a non-null marker means a super call.
    static void startWithDefaults(PlaybackListener playbackListener, int i, boolean z, boolean z2, int mask, Object marker) {
        if (marker == null) {
            // Only bit 4 is read: it forces the last flag to false, while i and z are always
            // passed through unchanged.
            playbackListener.start(i, z, (mask & 4) != 0 ? false : z2);
            return;
        }
        UnsupportedCalls.fail("Super calls with default arguments not supported in this target, function: start");
    }

    default void onPairEvent(Pair pair) {
        // The default body only checks for null, so passing null throws NullPointerException even
        // when nothing else is done.
        pair.getClass();
    }

    default void onDimensions(long l, long l2, long l3, long l4, long l5) {
    }

    default void onAdsEnabled(boolean z) {
    }

    default void onBufferChanged(int i) {
    }

    default void onCode(int i) {
    }

    default Observable<MediaException> getEventStream() {
        // The default returns no stream at all, so callers must handle null.
        return null;
    }

    default void onError(Exception exception, String str) {
        exception.getClass();
    }

    default void onFlagChanged(boolean z) {
    }

    default void onPlayingChanged(boolean z) {
    }

    default void onErrorCode(int i) {
    }

    default void onSize(int i, int i2) {
    }

    default void onProgress(int i) {
    }

    /**
     * Every one of the four object arguments is null-checked; a null message or detail throws even
     * though the flag is not used.
     */
    default void onFatalError(Exception exception, String str, String errorDetails, String str2, boolean z) {
        exception.getClass();
        str.getClass();
        errorDetails.getClass();
        str2.getClass();
    }

    default void metadataUpdate(ExternalMetadata externalMetadata, Map map, boolean z) {
        externalMetadata.getClass();
    }

    default void onEventUpdate(AdData adData) {
    }

    default void setSessionActiveForAnalytics(boolean z) {
    }

    default void onSessionEvent(AdData adData) {
    }

    default void onResize(int i, int i2) {
    }

    /**
     * Abstract callbacks that every implementation must provide, each given an int as its first
     * argument.
     */
    void onPause(int i);

    void onResume(int i);

    void onSeek(int i);

    void onRequest(int i, StallingState stallingState, ProgressSnapshot progressSnapshot);

    void onResponse(int i, AdBreakData adBreakData);

    void onRetry(int i, AdBreakData adBreakData);

    void onSkip(int i);

    void onStop(int i);

    void start(int i, boolean z, boolean z2);
}
