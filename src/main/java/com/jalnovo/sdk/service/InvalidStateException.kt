package com.jalnovo.sdk.service

import java.util.UUID

/**
 * The SDK was asked for something its current state can't give (no configuration for it, no open
 * socket, an empty response).
 */
class InvalidStateException(
    transactionId: UUID,
    errors: List<ErrorReason> = emptyList(),
    cause: Throwable? = null,
): ServiceException(
    transactionId,
    if (errors.isEmpty()) listOf(ServiceError("invalid-state", cause?.message)) else errors,
    cause,
)
