package unnamed

/** A failure of the start's age-gate step, sent to the error courier. */
class FatalBootstrapException(message: String, cause: Throwable) : RuntimeException(message, cause), EventSink5
