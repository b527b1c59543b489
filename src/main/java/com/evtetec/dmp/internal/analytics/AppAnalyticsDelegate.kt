/*
 * Turns playback session events into non-fatal log reports on an optional AppLogger. When a logger
 * is present, a coroutine in the session scope collects the event flow. It reports changes to the
 * Error state and explicit non-fatal events, and merges attribute updates into a map that later
 * reports carry. Every report combines fixed session attributes, the accumulated ones and error
 * details, with later sources overriding earlier keys. Calling clear cancels the collection.
 */
package com.evtetec.dmp.internal.analytics

import com.evtetec.dmp.AppLogger
import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionId
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.internal.PlaybackSessionDelegate
import com.evtetec.dmp.internal.dagger.PlaybackSessionScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

@PlaybackSessionScope
class AppAnalyticsDelegate(
    private val logger: AppLogger?,
    sessionScope: CoroutineScope,
    events: Flow<PlaybackSessionEvent>,
    private val playbackSessionId: PlaybackSessionId
) : PlaybackSessionDelegate {
    private val baseAttributes = mapOf(
        "playbackSessionId" to playbackSessionId.id,
        "version" to "3.0.31"
    )
    /**
     * Accumulates attributes from UpdateLogAttributes events; a repeated key keeps the newest
     * value, and entries are never removed.
     */
    internal val mutableAttributes = linkedMapOf<String, String>()

    private var collectJob: Job? = null

    init {
        // Without a logger no coroutine is started, so events are never collected and clear has
        // nothing to cancel.
        if (logger != null) {
            collectJob = sessionScope.launch {
                events
                    .filter {
                        it is PlaybackSessionEvent.PlaybackSessionStateChangedEvent ||
                            it is PlaybackSessionEvent.InternalPlaybackSessionEvent.LogNonFatalErrorEvent ||
                            it is PlaybackSessionEvent.InternalPlaybackSessionEvent.UpdateLogAttributes
                    }
                    .collect { event ->
                        when {
                            // Changes to any other state pass the filter but match no branch, so
                            // they are dropped.
                            event is PlaybackSessionEvent.PlaybackSessionStateChangedEvent &&
                                event.newState == PlaybackSessionState.Error -> {
                                logErrorState(event.error)
                            }

                            event is PlaybackSessionEvent.InternalPlaybackSessionEvent.LogNonFatalErrorEvent -> {
                                logNonFatalEvent(event)
                            }

                            event is PlaybackSessionEvent.InternalPlaybackSessionEvent.UpdateLogAttributes -> {
                                mutableAttributes.putAll(event.attributes)
                            }
                        }
                    }
            }
        }
    }

    internal fun logErrorState(errorInfo: ErrorInfo?) {
        // The attributes are assembled inside the lambda, so they reflect mutableAttributes as it
        // stands when the logger invokes the lambda.
        logger?.logNonFatal("Playback session is in Error state", errorInfo?.exception) {
            errorAttributes(errorInfo)
        }
    }

    internal fun logNonFatalEvent(event: PlaybackSessionEvent.InternalPlaybackSessionEvent.LogNonFatalErrorEvent) {
        // An exception set directly on the event takes precedence over the one carried by its
        // errorInfo.
        logger?.logNonFatal(event.message, event.exception ?: event.errorInfo?.exception) {
            logNonFatalAttributes(event)
        }
    }

    private fun logNonFatalAttributes(
        event: PlaybackSessionEvent.InternalPlaybackSessionEvent.LogNonFatalErrorEvent
    ): Map<String, String> {
        val errorAttrs = event.errorInfo?.toLogAttributes() ?: emptyMap()
        val eventAttrs = event.attributes?.invoke() ?: emptyMap()
        // On a duplicate key the event's own attributes win over the error's, and
        // sessionAttributes then lets both override the session attributes.
        return sessionAttributes(errorAttrs + eventAttrs)
    }

    private fun errorAttributes(info: ErrorInfo?): Map<String, String> {
        return sessionAttributes(info?.toLogAttributes())
    }

    private fun sessionAttributes(extra: Map<String, String>?): Map<String, String> =
        baseAttributes + mutableAttributes + (extra ?: emptyMap())

    override fun clear() {
        collectJob?.cancel()
        collectJob = null
    }
}
