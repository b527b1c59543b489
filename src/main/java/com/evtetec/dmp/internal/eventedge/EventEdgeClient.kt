/*
 * Turns raw messages from an events SDK into typed channel and airing updates for one playback
 * session. The subscribe methods record an EventFilter in a shared concurrent set and ask the SDK
 * to subscribe on the injected scope. Collectors started in init pass each delivered batch to
 * onIncomingEvents, which keeps envelopes whose subject matches a recorded filter, parses their
 * JSON by message type and emits the results on eventFlow. release unsubscribes the recorded
 * filters and clears them, while cancelJobs stops the collectors.
 */
package com.evtetec.dmp.internal.eventedge

import unnamed.logError
import unnamed.logDebug
import androidx.annotation.VisibleForTesting
import com.evtetec.dmp.internal.dagger.PlaybackSessionScope
import com.jalnovo.sdk.events.EventFilter
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.events.MessageEnvelope
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

@PlaybackSessionScope
public class EventEdgeClient(
    private val scope: CoroutineScope,
    private val eventsSdk: EventsSdk,
) {

    private val moshi: Moshi by lazy {
        Moshi.Builder()
            .add(DateTimeAdapter())
            .build()
    }

    @VisibleForTesting
    internal val channelUpdateJsonAdapter: JsonAdapter<ChannelUpdate> by lazy {
        moshi.adapter(ChannelUpdate::class.java)
    }

    @VisibleForTesting
    internal val airingUpdateJsonAdapter: JsonAdapter<AiringUpdate> by lazy {
        moshi.adapter(AiringUpdate::class.java)
    }

    /**
     * With one replay slot and DROP_OLDEST, tryEmit never fails: a newer event displaces an older
     * one, so a late collector sees only the latest event.
     */
    private val _eventFlow = MutableSharedFlow<EventEdgeEvent>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,

    )
    public val eventFlow: Flow<EventEdgeEvent> = _eventFlow
    /**
     * A concurrent set, because the subscribe methods, the collector coroutine and release's
     * coroutine all read or change it.
     */
    private val eventFilters: MutableSet<EventFilter> = ConcurrentHashMap.newKeySet<EventFilter>()
    private val jobs: MutableList<Job> = mutableListOf()

    init {
        logDebug {
            "events sdk using connection type: ${eventsSdk.connectionType}"
        }
        jobs.add(
            scope.launch {
                eventsSdk.onConnectionTypeChanged.collect {
                    logDebug { "connection type changed: $it" }
                }
            },
        )
        jobs.add(
            scope.launch {
                eventsSdk.onEventsAvailable.collect {
                    onIncomingEvents(it)
                }
            },
        )
    }

    private fun onIncomingEvents(messageEnvelopes: List<MessageEnvelope>) {
        // Subjects are taken again for each batch, so a filter added a moment ago applies at once;
        // filters with a null subject match nothing.
        val subjects = eventFilters.mapNotNull { it.subject }
        messageEnvelopes
            .filter { it.subject in subjects }
            .mapNotNull { messageEnvelope ->
                try {
                    // A non-String payload throws ClassCastException here, which the catch below
                    // logs before skipping that envelope.
                    val data = messageEnvelope.data as String
                    // For example, type "urn:dss:event:edge:cmp:channelstate" goes through the
                    // channel adapter, while any other unknown type yields null and the envelope
                    // is dropped.
                    return@mapNotNull when (messageEnvelope.type) {
                        "urn:dss:event:edge:cmp:channelstate" -> EventEdgeEvent.ChannelUpdateEvent(
                            channelUpdateJsonAdapter.fromJson(data) ?: return@mapNotNull null,
                        )

                        "urn:dss:event:edge:cmp:airingstate" -> EventEdgeEvent.AiringUpdateEvent(
                            airingUpdateJsonAdapter.fromJson(data) ?: return@mapNotNull null,
                        )

                        else -> null
                    }
                } catch (e: Exception) {
                    logError(e) { "Failed to parse event message: $messageEnvelope" }
                    return@mapNotNull null
                }
            }
            .forEach { event ->
                logDebug { "onIncomingEvents: $event" }
                _eventFlow.tryEmit(event)
            }
    }

    @VisibleForTesting
    internal fun cancelJobs() {
        // Only the collector jobs stop; the scope and SDK subscriptions are left as they are.
        jobs.forEach { job -> job.cancel() }
    }

    fun release() {
        logDebug {
            "clearing events sdk subscriptions"
        }
        // Own scope, cancelled once all filters are unsubscribed.
        val tempScope = CoroutineScope(Dispatchers.Default + Job())
        // Unsubscribing runs on its own scope; the coroutine cancels that scope when it is done.
        tempScope.launch {
            // A snapshot is taken, so removeAll clears only filters that were actually
            // unsubscribed.
            val subscribed = eventFilters.toList()
            subscribed.forEach {
                eventsSdk.unsubscribe(it)
            }
            eventFilters.removeAll(subscribed)
            tempScope.cancel()
        }
    }

    fun subscribeToAiringUpdate(alid: String) {
        val eventFilter = EventFilter(
            "broadcast:alid=$alid",
            "urn:dss:event:edge:cmp:airingstate",
        )
        // EventFilter equality decides duplicates, so repeating an alid logs and sends no second
        // subscribe.
        if (eventFilter in eventFilters) {
            logDebug {
                "already subscribed to AiringUpdate for alid: $alid"
            }
        } else {
            eventFilters.add(eventFilter)
            scope.launch { eventsSdk.subscribe(eventFilter) }
        }
    }

    fun subscribeToChannelUpdate(channelId: String) {
        val eventFilter = EventFilter(
            "broadcast:channelId=$channelId",
            "urn:dss:event:edge:cmp:channelstate",
        )
        if (eventFilter in eventFilters) {
            logDebug {
                "already subscribed to ChannelUpdate for channelId: $channelId"
            }
        } else {
            // The filter is recorded before the subscribe coroutine runs, so its events pass the
            // subject check as soon as they arrive.
            eventFilters.add(eventFilter)
            scope.launch { eventsSdk.subscribe(eventFilter) }
        }
    }
}
