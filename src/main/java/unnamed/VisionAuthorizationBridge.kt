package unnamed

import com.jalnovo.sdk.Session
import com.jalnovo.sdk.session.SessionState

/**
 * Ties a streaming SDK session's authorization to the provider that caches it: once the session
 * reports that it failed (no user can be authenticated on it), [recreate] is called once, so
 * later callers are given a new session. Nothing needs to keep the bridge: its subscription to the
 * session's state lasts as long as the session.
 */
class VisionAuthorizationBridge(session: Session, recreate: () -> Unit) {
    init {
        session.watchSessionState()
            .filter { it is SessionState.Failed }
            .firstElement()
            .subscribe({ recreate() }, { Logging.logger().error(it, "Session state could not be watched") })
    }
}
