package com.jalnovo.sdk.events.messages

/**
 * Marked transient so the URN and schema link stay out of the serialized JSON body.
 */
abstract class MessageData (

    @Transient
    val urn: String,

    @Transient
    val schemaUrl: String?
) {
    /** The urn the message's envelope goes out under: its urn, unless the message type derives its own. */
    open val urnInternal: String
        get() = urn
}
