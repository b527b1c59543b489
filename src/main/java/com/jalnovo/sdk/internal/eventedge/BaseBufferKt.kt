package com.jalnovo.sdk.internal.eventedge

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Moves items to the head by draining and re-offering. For example, queue [c] with items [a,b]
 * becomes [a,b,c]. An empty list leaves the queue untouched.
 */
internal fun <T> ConcurrentLinkedQueue<T>.offerFirst(items: List<T>) {
    if (items.isEmpty()) return
    val temp = mutableListOf<T>()
    while (isNotEmpty()) {
        poll()?.let { temp.add(it) }
    }
    // Re-queue the given items ahead of the previously queued ones.
    items.forEach { offer(it) }
    temp.forEach { offer(it) }
}
