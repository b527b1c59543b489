package com.jalnovo.sdk.internal.sockets

import com.jalnovo.sdk.eventedge.EventFilter
import com.jalnovo.sdk.eventedge.MessageEnvelope

/**
 * Keeps the identifiers of the most recent storeSize messages, oldest first, so an id seen again
 * within that window counts as a duplicate.
 */
internal class MessageDeduplicationStore(
    private val storeSize: Int
) {

    data class DeduplicationIdentifier(
        val uuid: String,
        val urn: String,
        val subject: String?
    )

    private val deduplicationEntries = ArrayList<DeduplicationIdentifier>(storeSize)

    /**
     * returns true when an entry with the same messages.id is already in the deduplicationEntries; otherwise false
     */
    @Synchronized
    fun checkAndAdd(messageEnvelope: MessageEnvelope): Boolean {
        /**
         * Only the id is compared; type and subject are kept so entries can be removed per
         * subscription.
         */
        val isDuplicate = deduplicationEntries.any { it.uuid == messageEnvelope.id }
        if (!isDuplicate) {
            // Oldest entries go first: with storeSize 3 holding a, b, c, adding d drops a.
            while (deduplicationEntries.size >= storeSize) {
                deduplicationEntries.removeAt(0)
            }
            val deduplicationEntry =
                DeduplicationIdentifier(messageEnvelope.id, messageEnvelope.type, messageEnvelope.subject)
            deduplicationEntries.add(deduplicationEntry)
        }
        return isDuplicate
    }

    @Synchronized
    fun deleteDeduplicationEntries(filter: EventFilter) {
        // A null flag counts as false, so only filters that opt in clear entries.
        if (filter.subscriptionScopedDeduplication != true) {
            return
        }

        // Without a subject, every entry of that type matches whatever its subject; all matching
        // entries are removed per call.
        val entry = if (filter.subject.isNullOrBlank()) {
            deduplicationEntries.filter { it.urn == filter.type }
        } else {
            deduplicationEntries.filter { it.urn == filter.type && it.subject == filter.subject }
        }

        if (entry.isNotEmpty()) {
            deduplicationEntries.removeAll(entry)
        }
    }
}
