/*
 * Callback that takes a received engine session, logs that a new session is arriving and hands the
 * session's payload to the lock releaser.
 */
package unnamed;

public final class SessionReceiver implements SessionCallback {
    public final LockReleaser sessionSink;

    public SessionReceiver(SessionManager sessionManager, LockReleaser lockReleaser) {
        this.sessionSink = lockReleaser;
    }

    @Override
    public final void onSessionReceived(Object obj) {
        // The received object must be an EngineSession, or a ClassCastException is thrown.
        EngineSession sessionData = (EngineSession) obj;
        AdsLog.logVerbose("Getting a new session for JS Engine.");
        SessionPayload payload = sessionData.getPayload();
        this.sessionSink.release(payload);
    }
}
