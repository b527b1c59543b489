package com.jalnovo.sdk.internal.eventedge;

import com.jalnovo.sdk.eventedge.EventEdgeFilter;
import com.jalnovo.sdk.eventedge.EventFilter;

import java.util.List;

/**
 * The event filters the client is subscribed to; the HTTP polls send them to the edge.
 */
public interface EventEdgeFilterCache {
    void clear();

    List<EventEdgeFilter> getFilters();

    void subscribe(EventFilter filter);

    void unsubscribe(EventFilter filter);
}
