/*
 * Wraps one platform LogSessionId; NONE is a shared holder for the platform's no-session id.
 */
package unnamed;

import android.media.metrics.LogSessionId;

public final class SessionIdHolder {
    public static final SessionIdHolder NONE = new SessionIdHolder(LogSessionId.LOG_SESSION_ID_NONE);
    public final LogSessionId sessionId;

    public SessionIdHolder(LogSessionId logSessionId) {
        this.sessionId = logSessionId;
    }
}
