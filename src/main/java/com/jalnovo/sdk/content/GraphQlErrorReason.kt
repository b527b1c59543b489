/*
 * Implements ErrorReason for GraphQL errors, adding locations, path and an optional operation
 * name.
 */
package com.jalnovo.sdk.content

import androidx.annotation.Keep
import com.jalnovo.sdk.service.ErrorReason
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GraphQlErrorReason(
        override val code: String,
        override val description: String?,
        val errorLocations: List<GraphQlErrorLocation>?,
        val path: List<String>?,
        override val data: Map<String, Any?>? = null,
        val operationName: String? = null
): ErrorReason
