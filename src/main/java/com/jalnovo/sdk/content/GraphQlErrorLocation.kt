/*
 * Line and column of an error position, both required integers.
 */
package com.jalnovo.sdk.content

import androidx.annotation.Keep
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GraphQlErrorLocation(
    val line: Int,
    val column: Int
)
