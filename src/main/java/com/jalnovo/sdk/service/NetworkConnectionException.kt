package com.jalnovo.sdk.service

import java.util.UUID

/**
 * The request did not reach the service or no answer came back (no HTTP status).
 */
class NetworkConnectionException(
    transactionId: UUID,
    errors: List<ErrorReason> = emptyList(),
    cause: Throwable? = null,
): ServiceException(
    transactionId,
    if (errors.isEmpty()) listOf(ServiceError("network-connection-error", cause?.message)) else errors,
    cause,
)
