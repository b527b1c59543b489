package unnamed;

import com.evtetec.media.common.error.MediaException;

/**
 * Reports a player's creation to the session telemetry: the media item, its authorization and the
 * playback session as they are chosen, then the player's loading, readiness, stop, errors and
 * messages, all under one session id. Written from its implementer BaseMediaReporter.
 */
public interface CreationAnalyticsTracker extends MediaItemCallback {
    String getSessionId();

    void setTracking(boolean isTracking);

    void setCurrentStream(MediaItem2 stream);

    void setCurrentTrack(AuthorizationPayload payload);

    void setCurrentCue(PlayerSnapshot cue);

    void sendLoading(boolean isPreloadOnly);

    void sendReady();

    void sendStopped();

    void sendError(MediaException error);

    void sendMessage(String message);
}
