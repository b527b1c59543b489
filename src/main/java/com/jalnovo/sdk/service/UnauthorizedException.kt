package com.jalnovo.sdk.service

import java.util.UUID

/**
 * DSS error
 *
 * This error indicates that the client is not authorized to perform the requested operation on the specified resource.
 *
 * Parameters:
 *   • transactionId(UUID): - Unique transaction identifier in UUID format
 *   • errors(List<ErrorReason>): - Array for listing out the specifics of your error to create more targeted error responses
 */
class UnauthorizedException(
    transactionId: UUID,
    errors: List<ErrorReason> = emptyList(),
    cause: Throwable? = null,
): ServiceException(
    transactionId,
    if (errors.isEmpty()) {
        /**
         * An empty list becomes a single 'unauthorized' entry, so the defaults let callers pass
         * only transactionId.
         */
        listOf(ServiceError("unauthorized", cause?.message))
    } else errors,
    cause,
)
