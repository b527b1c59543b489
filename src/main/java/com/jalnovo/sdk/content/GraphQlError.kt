/*
 * Data model for one GraphQL error entry; only message is required, and the other fields default
 * to null.
 */
package com.jalnovo.sdk.content

import androidx.annotation.Keep
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GraphQlError (
    val message: String,
    val locations: List<GraphQlErrorLocation>? = null,
    val extensions: GraphQlErrorExtension? = null,
    val path: List<String>? = null
)
