package unnamed

/**
 * A non-fatal error a Courier carries to the error handlers, with what failed and why.
 */
data class AdLoadError(
    val message: String?,
    val cause: Throwable,
) : EntityEvent {
    constructor(cause: Throwable) : this(cause.message, cause)
}
