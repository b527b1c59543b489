/*
 * Tracks subscribe and unsubscribe filters per event type behind the instance lock. subscribe
 * merges a subject into the one subscribe entry for a type or creates that entry. unsubscribe
 * trims subjects from that entry, drops it, or records a separate unsubscribe entry. getFilters
 * hands out a snapshot of the list.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.EventEdgeFilter
import com.jalnovo.sdk.eventedge.EventFilter
import com.jalnovo.sdk.eventedge.FilterMode
import com.jalnovo.sdk.internal.sockets.processors.InternalUrnTypeMappings

internal class DefaultEventEdgeFilterCache(private val internalUrnTypeMappings: InternalUrnTypeMappings): EventEdgeFilterCache {
    private val eventEdgeFilters = mutableListOf<EventEdgeFilter>()

    @Synchronized
    override fun clear() {
        eventEdgeFilters.clear()
    }

    @Synchronized
    override fun getFilters(): List<EventEdgeFilter> {
        // This is a shallow copy: callers get a new list, but the filter objects and their subject
        // sets are shared with the cache.
        return eventEdgeFilters.toList()
    }

    /**
     * The cache's own filters hold mutable subject sets (it builds them with mutableSetOf), so a
     * filter's subjects are changed in place.
     */
    @Synchronized
    override fun subscribe(filter: EventFilter) {
        // Matches only the subscribe entry of this type, so subjects are never added to an unsubscribe entry.
        val filterType = eventEdgeFilters.find {
            it.type == filter.type && it.mode == FilterMode.subscribe
        }

        if (filterType != null) {
            // A null subject empties the set, which is also the state a null subject gives a new
            // entry. For example, subscribing with "x" and then null gives {}, and a later "y"
            // gives {"y"}.
            if (filter.subject != null) {
                (filterType.subject as MutableSet).add(filter.subject)
            } else if (filter.subject == null){
                (filterType.subject as MutableSet).clear()
            }
        } else {
            val filter = EventEdgeFilter(
                FilterMode.subscribe,
                filter.subject?.let { mutableSetOf(it) } ?: mutableSetOf(),
                filter.type)
            eventEdgeFilters.add(filter)
        }
    }

    @Synchronized
    override fun unsubscribe(filter: EventFilter) {

        // If the type has no subscribe entry, the call does nothing.
        val filterType = eventEdgeFilters.find {
            it.type == filter.type && it.mode == FilterMode.subscribe
        }

        if (filterType != null) {
            // A null or empty subject drops the whole subscribe entry.
            if (filter.subject?.isNotEmpty() == true) {
                // With {"x"}, unsubscribing "x" removes the entry instead of leaving an empty set.
                // With {"x","y"} it leaves {"y"}. With "z", absent from the set, the subscribe
                // entry stays and an unsubscribe entry for {"z"} is appended.
                if (filterType.subject.contains(filter.subject) && filterType.subject.size == 1) {
                    eventEdgeFilters.remove(filterType)
                } else if (filterType.subject.contains(filter.subject)){
                    (filterType.subject as MutableSet).remove(filter.subject)
                } else {
                    // The lookup matches only subscribe entries, so repeating this call appends
                    // another unsubscribe entry each time.
                    val filter = EventEdgeFilter(FilterMode.unsubscribe, mutableSetOf(filter.subject), filter.type)
                    eventEdgeFilters.add(filter)
                }
            } else {
                eventEdgeFilters.remove(filterType)
            }
        }
    }
}
