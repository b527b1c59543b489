/*
 * Turns service, edge and transport failures into ErrorInfo records. Service and edge errors use
 * their first reason, whose code picks a service ErrorType and falls back to SERVICE_ERR.
 * Transport exceptions are mapped by class to a timeout or network cause, else the generic service
 * cause.
 */
package com.evtetec.dmp.internal.util

import com.evtetec.dmp.ErrorInfo
import com.jalnovo.sdk.edge.response.error.EdgeError
import com.jalnovo.sdk.error.ErrorApi
import com.jalnovo.sdk.service.ErrorReason
import com.jalnovo.sdk.service.ServiceError
import com.jalnovo.sdk.service.ServiceException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Wrapping makes this EdgeError the exception's cause, so getServiceErrorInfo can read its case
 * and HTTP status from there.
 */
internal fun EdgeError.getInfo(): ErrorInfo = Exception(this).getServiceErrorInfo(serviceErrorResponse?.errors?.firstOrNull(), errorCase)

/**
 * The flag passed to ErrorInfo is false only for these types and true for every other one.
 */
private val NON_FATAL_ERRORS = setOf(ErrorType.NOT_ENTITLED)

internal fun ServiceException.getInfo(errorApi: ErrorApi): ErrorInfo {
    // Only the first matching case and the first error reason are used; empty lists give null for
    // each.
    val cases = errorApi.getCachedMatchingCases(this)
    return getServiceErrorInfo(errors.firstOrNull(), cases.firstOrNull())
}

internal fun Exception.getServiceErrorInfo(error: ErrorReason?, errorCase: String?): ErrorInfo {
    val type = ErrorType.fromServiceError(error?.code)

    // Only a ServiceError carries a reason, and a null reason falls back to the code.
    val reason = when(error) {
        is ServiceError -> error.reason
        else -> null
    } ?: error?.code

    // An absent case falls back to the case of a wrapped EdgeError.
    val resolvedErrorCase = errorCase ?: ((cause as? EdgeError)?.errorCase)

    // A description takes precedence over the HTTP status; with neither, the template prints
    // "null" here.
    val errorDetails = error?.description?.let { "description:$it" } ?: (cause as? EdgeError)?.let { "http:${it.statusCode}" }

    // Types without their own cause code, such as NOT_ENTITLED, report the plain SERVICE_ERROR
    // code.
    return ErrorInfo(type.category,
                     (type.causeCode ?: CauseCode(Cause .SERVICE_ERROR)).value,
                     type.name,
                     this.stackTraceToString(),
                     """case:$resolvedErrorCase, reason:$reason, $errorDetails""",
                     error?.toString() ?: "",
                     type !in NON_FATAL_ERRORS,
                     this)
}

internal fun Exception.getTransportServiceErrorInfo(serviceName: String): ErrorInfo {
    val transportCause = toTransportCause()
    return transportServiceErrorInfo(transportCause ?: Cause.SERVICE_ERROR, serviceName)
}

/**
 * Timeouts and connection failures get their own causes; anything else becomes SERVICE_ERROR under
 * the SERVICE_ERR category.
 */
private fun Throwable.toTransportCause(): Cause? {
    return when (this) {
        is SocketTimeoutException -> Cause.REQUEST_TIMEOUT
        is ConnectException, is UnknownHostException, is NoRouteToHostException -> Cause.NETWORK_ERROR
        else -> null
    }
}

private fun Exception.transportServiceErrorInfo(transportCause: Cause, serviceName: String): ErrorInfo {
    val errorCode = CauseCode(transportCause)
    val exceptionName = this::class.java.simpleName
    val exceptionMessage = "$serviceName $exceptionName: ${this.message ?: ""}"
    return ErrorInfo(ErrorType.SERVICE_ERR.category,
                     errorCode.value,
                     transportCause.name,
                     this.stackTraceToString(),
                     "${ErrorType.SERVICE_ERR} $errorCode $exceptionMessage",
                     "",
                     true,
                     this)
}
