/*
 * Reports media session events to a Courier sink, and every event carries the one random session
 * id made when the reporter is built. Media item callbacks feed it: a found item becomes the
 * current stream and is reported, and a lookup error is sent as an error report. The current
 * stream, track and cue are remembered so that later ready, stopped and loading reports can
 * include them. Error and loading reports clear all three afterwards, while ready and stopped
 * reports leave them in place.
 */
package unnamed;

import com.evtetec.media.common.error.MediaException;

public abstract class BaseMediaReporter implements CreationAnalyticsTracker {
    /**
     * These three hold the latest values given to setCurrentCue, setCurrentStream and
     * setCurrentTrack, and they stay null until set or after clearCurrent.
     */
    public PlayerSnapshot currentCue;
    public MediaItem2 currentStream;
    public AuthorizationPayload currentTrack;
    public final Courier eventSink;
    public final String sessionId;
    public boolean isTracking = true;

    public BaseMediaReporter(Courier eventSink) {
        this.eventSink = eventSink;
        // Generated once per reporter, so all events from one instance share this id and a new
        // reporter starts a new session.
        this.sessionId = UuidUtil.randomUuid();
    }

    /**
     * Drops the remembered stream, track and cue, so the next loading report sends nulls unless
     * they are set again first.
     */
    public final void clearCurrent() {
        this.currentStream = null;
        this.currentTrack = null;
        this.currentCue = null;
    }

    /**
     * The media item request itself is not reported; the item found is, as the current stream.
     */
    @Override // unnamed.MediaItemCallback
    public void onRequested(String tag) {
    }

    @Override // unnamed.MediaItemCallback
    public void onResult(MediaItem2 item) {
        setCurrentStream(item);
    }

    @Override // unnamed.MediaItemCallback
    public void onError(MediaException error) {
        sendError(error);
    }

    @Override // unnamed.CreationAnalyticsTracker
    public void setTracking(boolean isTracking) {
        this.isTracking = isTracking;
    }

    public final MediaItem2 getCurrentStream() {
        return this.currentStream;
    }

    @Override // unnamed.CreationAnalyticsTracker
    public void sendError(MediaException error) {
        // The error event is built before clearing, so it is unaffected; afterwards ready and
        // stopped reports see a null stream until a new one is set.
        this.eventSink.send(SessionMappers.toErrorInfo(error, getSessionId()));
        clearCurrent();
    }

    @Override // unnamed.CreationAnalyticsTracker
    public void sendLoading(boolean isPreloadOnly) {
        // Sends everything remembered and then clears it, so each set of stream, track and cue
        // goes into at most one loading report.
        this.eventSink.send(SessionMappers.toDetailedSessionInfo(this.currentStream, this.currentTrack, this.currentCue, isPreloadOnly, getSessionId()));
        clearCurrent();
    }

    @Override // unnamed.CreationAnalyticsTracker
    public void sendMessage(String message) {
        this.eventSink.send(new MessageEvent(message, getSessionId()));
    }

    @Override // unnamed.CreationAnalyticsTracker
    public void sendReady() {
        // State is not cleared here, so repeated ready reports resend the same stream and track.
        this.eventSink.send(SessionMappers.toSessionInfo(this.currentStream, this.currentTrack, getSessionId()));
    }

    @Override // unnamed.CreationAnalyticsTracker
    public void sendStopped() {
        this.eventSink.send(SessionMappers.toBasicSessionInfo(this.currentStream, getSessionId()));
    }

    @Override // unnamed.CreationAnalyticsTracker
    public String getSessionId() {
        return this.sessionId;
    }

    @Override // unnamed.CreationAnalyticsTracker
    public void setCurrentStream(MediaItem2 stream) {
        // The event is built from the argument, not the field, so sending before the assignment
        // still reports the new stream.
        this.eventSink.send(SessionMappers.toFullSessionInfo(stream, getSessionId()));
        this.currentStream = stream;
    }

    @Override // unnamed.CreationAnalyticsTracker
    public void setCurrentTrack(AuthorizationPayload payload) {
        // The payload is stored before its token event is sent, while the stream setter sends
        // first; both report the argument given.
        this.currentTrack = payload;
        this.eventSink.send(SessionMappers.toTokenInfo(payload, getSessionId()));
    }

    @Override // unnamed.CreationAnalyticsTracker
    public void setCurrentCue(PlayerSnapshot cue) {
        this.currentCue = cue;
        this.eventSink.send(SessionMappers.toProfileInfo(cue, getSessionId()));
    }
}
