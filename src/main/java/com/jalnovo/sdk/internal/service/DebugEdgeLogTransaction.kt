/*
 * Adds token-failure logging to the default edge log transaction. init records the top stack frame
 * of the invoking throwable. error flags the transaction when the resolved code is one of the
 * listed token cases. When that flag is set, logEdgeEvent writes an extra TOKEN-ERROR entry before
 * the parent's own logging.
 */
package com.jalnovo.sdk.internal.service

import com.jalvivik.core.logging.LogDispatcher
import com.jalnovo.sdk.error.ErrorManager
import com.jalnovo.sdk.service.ServiceException

internal class DebugEdgeLogTransaction(
    private val logger: LogDispatcher,
    private val errorManager: ErrorManager,
    sdkInstanceId: String,
    platformId: String?
) : DefaultEdgeLogTransaction(
    logger,
    errorManager,
    sdkInstanceId,
    platformId
) {

    private val TOKEN_ERROR_CASES = listOf("authorizationInvalidated", "authenticationExpired", "tokenServiceBadRequest")
    private var tokenErrorOccurred = false
    private var invocationStackTraceElement: StackTraceElement? = null

    override fun error(serviceException: ServiceException) {
        super.error(serviceException)
        // Checks the resolved code, so a cached matching case such as authenticationExpired sets
        // the flag even when the first raw code is different.
        tokenErrorOccurred = error?.code in TOKEN_ERROR_CASES
    }

    override fun init(urn: String, throwable: Throwable?) {
        invocationStackTraceElement = throwable?.stackTrace?.firstOrNull()
        super.init(urn, throwable)
    }

    override fun logEdgeEvent() {
        if (tokenErrorOccurred) {
            // The message shows the first raw error from the stored exception, not the resolved
            // case.
            val error = _error?.errors?.firstOrNull()
            logger.e(
                source = this,
                name = "TOKEN-ERROR",
                data = """A token error occurred after invocation of the function ${invocationStackTraceElement?.methodName} in ${invocationStackTraceElement?.className}:
                |Error code: ${error?.code}
                |Error message: "${error?.description}""""
                    .trimMargin())
        }
        super.logEdgeEvent()
    }
}
