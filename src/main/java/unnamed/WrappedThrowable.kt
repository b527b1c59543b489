package unnamed

/**
 * [Throwable] with an optional message and cause.
 */
class WrappedThrowable(
    message: String? = null,
    cause: Throwable? = null,
) : Throwable(message, cause)
