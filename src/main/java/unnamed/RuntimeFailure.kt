package unnamed

/**
 * An unchecked failure that carries the error it wraps, with a message saying what was being done.
 */
class RuntimeFailure(message: String, cause: Throwable) : RuntimeException(message, cause)
