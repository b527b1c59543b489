package unnamed

/**
 * What the analytics SDK stamps on an event when it logs it: the session, the event's place in the
 * session's sequence, and when the event was made.
 */
class EventMetadata {
    var sessionId: String? = null
    var sequenceNumber: Long = 0L
    var createdAt: Long = 0L
}
