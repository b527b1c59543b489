package com.jalnovo.sdk.service

import java.util.UUID

/**
 * DSS error
 *
 * Covers all other service request errors.
 *
 * Parameters:
 *   • transactionId(UUID): - Unique transaction identifier in UUID format
 *   • errors(List<ErrorReason>): - Array for listing out the specifics of your error to create more targeted error responses
 */
class ServiceRequestException(
    transactionId: UUID,
    errors: List<ErrorReason>,
    cause: Throwable?,
): ServiceException(
    transactionId,
    if (errors.isEmpty()) {
        /**
         * With no reasons given, one 'failed-service-request' entry is used, so errors is never
         * empty.
         */
        listOf(ServiceError("failed-service-request", cause?.message))
    } else errors,
    cause,
)
