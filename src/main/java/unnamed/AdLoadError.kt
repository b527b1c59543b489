package unnamed

/**
 * A non-fatal error a Courier carries to the error handlers, with what failed and why.
 */
data class AdLoadError(
    val message: String?,
    val cause: Throwable,
) : EventSink5 {
    constructor(cause: Throwable) : this(cause.message, cause)

    /** A failure that threw nothing (a web view that stopped answering): the message is the cause's. */
    constructor(message: String) : this(message, Throwable(message))

    /** An ad that did not load: the ad SDK's error code, and its response as the cause. */
    constructor(code: Int, responseInfo: ResponseInfo) : this("Ad failed to load (code $code)", Throwable(responseInfo.toString()))
}
