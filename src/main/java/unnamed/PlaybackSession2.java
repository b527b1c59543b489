package unnamed;

import android.graphics.PointF;

import io.reactivex.Observable;

/**
 * The feed's video focus: which inline player plays. Players report when they become active
 * (visible enough to play) or inactive; the session starts and pauses them through each player's
 * event stream. Written from its implementer {@link PlayerFocusManager} and its callers.
 */
public interface PlaybackSession2 {

    Observable<PlayerEvent> eventsFor(String playerId);

    Observable<Boolean> mutedChanges();

    void notifyPlayerInactive(String playerId, boolean isBufferChange);

    void notifyPlayerActive(String playerId, String videoId, VideoPlayerParams params, PointF pos);

    void pauseCurrent();

    boolean isActive(String playerId);

    void onVideoComplete(String playerId);

    boolean isMuted();

    void setMuted(boolean muted);

    /**
     * The compiled defaulted call of {@link #notifyPlayerInactive}, as its Java callers make it:
     * bit 2 of mask takes the default (false) of isBufferChange.
     */
    static void pause(PlaybackSession2 session, String playerId, boolean isBufferChange, int mask, Object marker) {
        session.notifyPlayerInactive(playerId, (mask & 2) != 0 ? false : isBufferChange);
    }
}
