/*
 * Holds a FIFO queue capped at maxSize, which defaults to 100. Every offer first drops the oldest
 * elements until there is room, so offering to a full queue of 100 evicts the head and the size
 * stays 100.
 */
package com.jalnovo.sdk.internal.sockets

import java.util.concurrent.ConcurrentLinkedQueue

internal open class MessageQueue<T: Any> : ConcurrentLinkedQueue<T>() {

    private var maxSize = MAX_ELEMENTS

    /**
     * The cap only grows; a smaller newSize is ignored.
     */
    fun increaseSize(newSize: Int) {
        if (newSize > maxSize) {
            maxSize = newSize
        }
    }

    @Synchronized
    override fun offer(e: T): Boolean {
        while (size >= maxSize) {
            elementAtOrNull(0)?.let { this.remove(it) }
        }

        return super.offer(e)
    }

    @Synchronized
    fun offerWithLimit(e: T, notifyRemoval: (T) -> Unit) : Boolean {
        while (size >= maxSize) {
            elementAtOrNull(0)?.let {
                this.remove(it)
                // Reports each evicted element to the caller.
                notifyRemoval(it)
            }
        }

        return offer(e)
    }

    @Synchronized
    fun removeAll(block: (T)->Boolean) {
        for (element in this) {
            if (block(element)) {
                this.remove(element)
            }
        }
    }

    companion object {
        private const val MAX_ELEMENTS = 100
    }
}
