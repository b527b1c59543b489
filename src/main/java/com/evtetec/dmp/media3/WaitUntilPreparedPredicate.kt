/*
 * Compares with ==, so only Prepared itself matches. The event's previous state plays no part, and
 * the check never actually suspends despite its suspend signature.
 */
package com.evtetec.dmp.media3

import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState

/**
 * Suspend predicate that checks whether the [PlaybackSessionEvent.PlaybackSessionStateChangedEvent.newState] is
 * [PlaybackSessionState.Prepared].
 */
internal class WaitUntilPreparedPredicate : suspend (PlaybackSessionEvent.PlaybackSessionStateChangedEvent) -> Boolean {
    override suspend fun invoke(event: PlaybackSessionEvent.PlaybackSessionStateChangedEvent): Boolean =
        event.newState == PlaybackSessionState.Prepared
}
