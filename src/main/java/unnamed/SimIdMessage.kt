package unnamed

/** The SIMID messages name their base [Message] so. */
typealias SimIdMessage = Message
