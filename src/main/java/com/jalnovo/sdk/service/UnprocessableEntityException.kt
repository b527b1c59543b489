package com.jalnovo.sdk.service

import java.util.UUID

/**
 * DSS error
 *
 * Error indicating that the request was well formed but was unable to be processed due to semantic errors.
 *
 * Parameters:
 *   • transactionId(UUID): - Unique transaction identifier in UUID format
 *   • errors(List<ErrorReason>): - Array for listing out the specifics of your error to create more targeted error responses
 */
class UnprocessableEntityException(
    transactionId: UUID,
    errors: List<ErrorReason>,
    cause: Throwable?,
): ServiceException(
    transactionId,
    if (errors.isEmpty()) {
        /**
         * An empty list becomes a single 'unprocessable-entity' entry whose description is the
         * cause's message or null.
         */
        listOf(ServiceError("unprocessable-entity", cause?.message))
    } else errors,
    cause,
)
