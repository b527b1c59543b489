package com.jalnovo.sdk.service

import androidx.annotation.Keep

/**
 * The plain [ErrorReason] that services send in their error lists.
 */
@Keep
data class ServiceError(
    override val code: String,
    override val description: String? = null,
    override val data: Map<String, Any?>? = null,
    /** The service's reason for the error, when it gives one apart from the code. */
    val reason: String? = null
) : ErrorReason
