/*
 * Runs EdgeSdk requests and either passes the response to a caller block or throws a converted
 * exception. execute only converts errors. executeWithAsh also records each call on the
 * transaction's edge log through toAshServiceInteraction. On a failure,
 * addErrorsWithFailedServiceRequest merges the error reasons the server reported with a default
 * failed-service-request error.
 */
package com.jalnovo.sdk.internal.edge

import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.data.ServiceObservation
import com.jalnovo.sdk.edge.response.SdkResponse
import com.jalnovo.sdk.edge.response.error.EdgeError
import com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.ServiceInteraction
import com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.ServiceRequest
import com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.ServiceResponse
import com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.ServiceTiming
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.service.ErrorReason
import com.jalnovo.sdk.service.ServiceError
import com.jalnovo.sdk.service.ServiceException

import unnamed.EdgeErrorConverter

/**
 * Returns what responseBlock makes of a successful result; on failure responseBlock is never
 * called.
 */
suspend fun <T> EdgeSdk.execute(request: SdkRequest, responseBlock: (SdkResponse) -> T): T {
    val result = executeRequest(request)
    if (result.isSuccess) {
        return responseBlock(result.getOrThrow())
    }
    // An EdgeError becomes a ServiceException with no transaction attached, and any other
    // Throwable is rethrown unchanged; the IllegalStateException covers a failed result that
    // carries no exception.
    throw result.exceptionOrNull()?.let {
        if (it is EdgeError) {
            EdgeErrorConverter.toServiceException(it, null)
        } else {
            it
        }
    } ?: IllegalStateException("Failed to get response and could not parse exception")
}

/**
 * Records nothing unless both the observation and its callObservation are present; exception is
 * null for a successful call.
 */
fun ServiceObservation?.toAshServiceInteraction(
    transaction: ServiceTransaction,
    dustEndpoint: String,
    operationName: String? = null,
    exception: Throwable? = null,
) {
    this ?: return
    val request = this.callObservation ?: return
    // The builder is created and then looked up by the same requestId; if the lookup gives null,
    // run is skipped and nothing is recorded.
    transaction.edgeLogTransaction.initializeServiceInteractionBuilder(
        request.requestId,
        dustEndpoint,
        operationName
    )
    transaction.edgeLogTransaction.getServiceInteractionBuilder(request.requestId)?.run {
        if (exception != null) {
            // Fallback error for the exception; its data map of class name, path and host is also
            // reused on reported failed-service-request errors.
            val serviceError = ServiceError(
                code = "failed-service-request",
                description = exception.message,
                data = mapOf(
                    "exceptionType" to exception::class.simpleName,
                    "path" to (this@toAshServiceInteraction.callObservation?.encodedPath),
                    "host" to (this@toAshServiceInteraction.callObservation?.host),
                )
            )
            // EdgeError and ServiceException bring their own error reasons to merge, and only
            // ServiceException is also logged; other exceptions add only the fallback error.
            when (exception) {
                is EdgeError -> {
                    val errors = exception.serviceErrorResponse?.errors
                    addErrorsWithFailedServiceRequest(
                        errors,
                        exception.message,
                        serviceError,
                        this
                    )
                }

                is ServiceException -> {
                    transaction.edgeLogTransaction.error(exception)
                    addErrorsWithFailedServiceRequest(
                        exception.errors,
                        exception.message,
                        serviceError,
                        this
                    )
                }

                else -> {
                    addError(serviceError)
                }
            }
        }
        request(
            ServiceRequest(
                host = request.host,
                path = request.encodedPath,
                method = request.method
            )
        )
        val response = this@toAshServiceInteraction.responseObservation
        if (response != null) {
            response(
                ServiceResponse(
                    statusCode = response.code,
                    requestId = response.headers["X-Request-ID"],
                    roundTripTime = (response.receivedResponseAtMillis - response.sentRequestAtMillis).toInt(),
                    region = response.headers["x-bamtech-region"],
                    cloudFrontPop = response.headers["x-amz-cf-pop"],
                    cloudFrontId = response.headers["x-amz-cf-id"]
                )
            )
            // Times are offsets from the edge log transaction's start: with start 900, sent 1000
            // and received 1250, requestStart is 100, requestEnd is 350 and roundTripTime above is
            // 250.
            timing(
                ServiceTiming(
                    requestStart = (response.sentRequestAtMillis - transaction.edgeLogTransaction.startTime.millis).toInt(),
                    requestEnd = (response.receivedResponseAtMillis - transaction.edgeLogTransaction.startTime.millis).toInt()
                )
            )
        } else if (exception != null) {
            // With no response, timing comes from the observation's own start and end times, each
            // 0 when null; with neither a response nor an exception, no timing is set.
            timing(
                ServiceTiming(
                    this@toAshServiceInteraction.requestStartTime?.toInt() ?: 0,
                    this@toAshServiceInteraction.requestEndTime?.toInt() ?: 0,
                )
            )
        }
        transaction.edgeLogTransaction.appendRequest(request.requestId)
    }
}

/**
 * Adds each reason in order, rewriting any failed-service-request reason to carry
 * defaultError.data and, when it lacks a description, the exception message. defaultError is added
 * only if no such reason exists, so [A, failed] gives A then the rewritten failed, while [A] or
 * null gives defaultError last.
 */
private fun addErrorsWithFailedServiceRequest(
    errors: List<ErrorReason>?,
    exceptionMessage: String?,
    defaultError: ServiceError,
    builder: ServiceInteraction.Builder,
) {
    var hasFailedServiceRequestError = false
    if (!errors.isNullOrEmpty()) {
        errors.forEach {
            if (it.code == "failed-service-request") {
                hasFailedServiceRequestError = true
                builder.addError(
                    ServiceError(
                        code = "failed-service-request",
                        description = it.description ?: exceptionMessage,
                        data = defaultError.data
                    )
                )
            } else {
                builder.addError(it)
            }
        }
        if (hasFailedServiceRequestError.not()) {
            builder.addError(defaultError)
        }
    } else {
        builder.addError(defaultError)
    }
}

/**
 * On success the call is recorded from the response's observation before responseBlock runs, so it
 * is logged even if responseBlock throws; on failure it is recorded from the request's
 * observation.
 */
suspend fun <T> EdgeSdk.executeWithAsh(
    transaction: ServiceTransaction,
    request: SdkRequest,
    dustEvent: String,
    convertEdgeErrorToServiceException: Boolean,
    responseBlock: (SdkResponse) -> T
): T {
    val result = executeRequest(request)
    if (result.isSuccess) {
        val response = result.getOrThrow()
        response.serviceObservation.toAshServiceInteraction(transaction, dustEvent)
        return responseBlock(response)
    }
    val error = result.exceptionOrNull()
    // An EdgeError becomes a ServiceException tied to the transaction only when the flag is true;
    // otherwise the original error is both recorded and thrown.
    val serviceException = error.let {
        if (it is EdgeError) {
            if (convertEdgeErrorToServiceException) {
                EdgeErrorConverter.toServiceException(it, transaction)
            } else {
                null
            }
        } else {
            null
        }
    }
    request.serviceObservation.toAshServiceInteraction(transaction, dustEvent, exception = serviceException ?: error)
    throw serviceException ?: error ?: IllegalStateException("Failed to get response and could not parse exception")
}
