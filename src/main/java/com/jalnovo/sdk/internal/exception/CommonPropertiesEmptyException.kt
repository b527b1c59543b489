package com.jalnovo.sdk.internal.exception

import com.jalnovo.sdk.service.ErrorReason
import com.jalnovo.sdk.service.ServiceError
import com.jalnovo.sdk.service.ServiceException
import java.util.UUID

/**
 * The remote configuration gave no common properties (values and headers) for a call that needs
 * them.
 */
class CommonPropertiesEmptyException(
    transactionId: UUID,
    errors: List<ErrorReason> = listOf(ServiceError("common-properties-empty")),
    cause: Throwable? = null
) : ServiceException(transactionId, errors, cause)
