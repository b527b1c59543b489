package unnamed

/**
 * Reported to the app's courier when the streaming SDK's session is reset: its authentication
 * expired, it failed, or its token could not be had ([cause]).
 */
class SessionResetException(message: String, cause: Throwable? = null) : RuntimeException(message, cause), EntityEvent
