package com.jalnovo.sdk.service

import java.util.UUID

/**
 * DSS error, mapped from the response status by [ServiceException.create]. With no reasons given,
 * one 'invalid-request' entry is used, so errors is never empty.
 */
class InvalidRequestException(
    transactionId: UUID,
    errors: List<ErrorReason> = emptyList(),
    cause: Throwable? = null,
): ServiceException(
    transactionId,
    if (errors.isEmpty()) listOf(ServiceError("invalid-request", cause?.message)) else errors,
    cause,
)
