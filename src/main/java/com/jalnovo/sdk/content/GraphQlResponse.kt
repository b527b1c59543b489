/*
 * Generic GraphQL response envelope. Its defaults let data, errors and extensions be absent from
 * the JSON.
 */
package com.jalnovo.sdk.content

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class GraphQlResponse<T>(
    val data: T? = null,
    val errors: List<GraphQlError> = listOf(),
    val extensions: GraphQlExtensions = GraphQlExtensions(null)
)
