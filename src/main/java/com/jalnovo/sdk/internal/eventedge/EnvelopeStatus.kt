package com.jalnovo.sdk.internal.eventedge

/**
 * Status representing the envelope during posting.
 */
enum class EnvelopeStatus {
    /**
     * Names are lowercase, so name() and valueOf() use exactly these spellings.
     */
    accepted,
    needsRetry,
    failed
}
