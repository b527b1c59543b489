/*
 * Holds the service errors list for JSON and can build it from error reasons by copying each
 * reason's code and description.
 */
package com.jalnovo.sdk.service

import androidx.annotation.Keep
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ServiceErrorsResponse(override val errors: List<ServiceError>) : ErrorsResponse {
    constructor(vararg errors: ErrorReason) : this(errors.map { ServiceError(it.code, it.description) }.toList())
}
