package unnamed

import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.sessionState

/** Checks on a playback session's state for the helpers that attach to it. */
object SessionChecker {
    /** Active: prepared (or past it) and not yet complete, released or failed. */
    fun isActive(session: PlaybackSession): Boolean =
        session.sessionState in PlaybackSessionState.Prepared..PlaybackSessionState.Seeking
}
