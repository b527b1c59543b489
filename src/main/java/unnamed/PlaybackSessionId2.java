/*
 * Holds a playback session identity made of a string tag and, when ObjectsUtil.SDK_INT is 31 or
 * more, a holder for a LogSessionId. The string-only constructor is allowed only below 31, so NONE
 * picks its form by that level. Each instance gets its own lock object, and equals and hashCode
 * include that lock. As a result, two separately built instances never compare equal, even with
 * the same tag and holder.
 */
package unnamed;

import android.media.metrics.LogSessionId;

import java.util.Objects;

public final class PlaybackSessionId2 {
    public static final PlaybackSessionId2 NONE;

    static {
        NONE = (ObjectsUtil.SDK_INT < 31) ? new PlaybackSessionId2("") : new PlaybackSessionId2(SessionIdHolder.NONE, "");
    }

    public final String tag;

    public final Object lock;
    public final SessionIdHolder sessionIdHolder;

    public PlaybackSessionId2(String str) {
        Assertions2.checkState(ObjectsUtil.SDK_INT < 31);
        tag = str;
        sessionIdHolder = null;
        lock = new Object();
    }

    public final LogSessionId getLogSessionId() {
        // Throws NullPointerException when no holder is set, as for instances made by the
        // string-only constructor.
        sessionIdHolder.getClass();
        return sessionIdHolder.sessionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackSessionId2)) {
            return false;
        }
        PlaybackSessionId2 playbackSessionId2 = (PlaybackSessionId2) obj;
        if (Objects.equals(tag, playbackSessionId2.tag) && Objects.equals(sessionIdHolder, playbackSessionId2.sessionIdHolder) && Objects.equals(lock, playbackSessionId2.lock)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(tag, sessionIdHolder, lock);
    }

    public PlaybackSessionId2(LogSessionId logSessionId, String str) {
        this(new SessionIdHolder(logSessionId), str);
    }

    public PlaybackSessionId2(SessionIdHolder sessionIdHolder, String str) {
        this.sessionIdHolder = sessionIdHolder;
        tag = str;
        lock = new Object();
    }
}
