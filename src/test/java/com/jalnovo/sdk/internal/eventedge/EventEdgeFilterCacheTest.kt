/*
 * Drives DefaultEventEdgeFilterCache through subscribes and unsubscribes of three subjects under
 * one URN type and checks the whole filter list after each step.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.EventEdgeFilter
import com.jalnovo.sdk.eventedge.EventFilter
import com.jalnovo.sdk.eventedge.FilterMode
import com.jalnovo.sdk.internal.sockets.processors.InternalUrnTypeMappings
import org.junit.Assert.assertEquals
import org.junit.Test

/** The filters a poll sends follow the subscriptions: subjects gather per type and leave one by one. */
class EventEdgeFilterCacheTest {

    @Test
    fun subjectsGatherPerTypeAndTheLastOneTakesTheFilterAway() {
        val cache = DefaultEventEdgeFilterCache(InternalUrnTypeMappings())
        cache.subscribe(filter("a"))
        cache.subscribe(filter("b"))
        // Two subscribes under the same type merge into one subscribe filter that holds both
        // subjects.
        assertEquals(listOf(EventEdgeFilter(FilterMode.subscribe, setOf("a", "b"), "urn:test")), cache.filters)

        // Unsubscribing c, which was never subscribed, adds an unsubscribe filter for it, while
        // unsubscribing a only removes a from the subscribe filter.
        cache.unsubscribe(filter("c"))
        cache.unsubscribe(filter("a"))
        assertEquals(
            listOf(
                EventEdgeFilter(FilterMode.subscribe, setOf("b"), "urn:test"),
                EventEdgeFilter(FilterMode.unsubscribe, setOf("c"), "urn:test")
            ),
            cache.filters
        )

        cache.unsubscribe(filter("b"))
        // Once b leaves, the subscribe filter has no subjects and is dropped; the unsubscribe
        // filter for c stays.
        assertEquals(listOf(EventEdgeFilter(FilterMode.unsubscribe, setOf("c"), "urn:test")), cache.filters)
    }

    private fun filter(subject: String) = EventFilter(subject, "urn:test", null)
}
