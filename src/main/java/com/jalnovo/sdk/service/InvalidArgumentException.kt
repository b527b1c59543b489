/*
 * An error the SDK raises itself, with one 'invalid-argument' reason when it is given none.
 */
package com.jalnovo.sdk.service

import java.util.UUID

/**
 * A caller passed a value the SDK can't use.
 */
class InvalidArgumentException(
    transactionId: UUID,
    errors: List<ErrorReason> = emptyList(),
    cause: Throwable? = null,
): ServiceException(
    transactionId,
    if (errors.isEmpty()) listOf(ServiceError("invalid-argument", cause?.message)) else errors,
    cause,
) {
    companion object {
        /**
         * Uses a fresh random transaction id, and the given code and description as the only
         * reason.
         */
        fun init(code: String, description: String?): InvalidArgumentException =
            InvalidArgumentException(UUID.randomUUID(), listOf(ServiceError(code, description)))
    }
}
