package unnamed

/**
 * Sent on the bus when a receiver threw while consuming an event: the message names the receiver,
 * the event and the context.
 */
class ReceiverFailureEvent(message: String, throwable: Throwable) : ErrorEvent(message, throwable), EventSink5

/**
 * A receiver told of the failures of other receivers, when the failure event itself could not be
 * delivered.
 */
interface ReceiverFailureHandler {
    fun onReceiverFailure(exception: ReceiverException)
}

/** A receiver's failure: the bus's message, with the receiver's exception as cause. */
class ReceiverException(message: String, cause: Throwable) : RuntimeException(message, cause)
