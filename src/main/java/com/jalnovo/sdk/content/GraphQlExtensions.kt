/*
 * Holds the optional sdk section of a GraphQL response's extensions.
 */
package com.jalnovo.sdk.content

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class GraphQlExtensions(
    val sdk: GraphQlSDKExtension?
)
