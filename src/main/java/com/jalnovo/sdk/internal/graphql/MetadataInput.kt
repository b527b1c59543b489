/*
 * Holds a single isTest flag, sent as JSON through a generated adapter.
 */
package com.jalnovo.sdk.internal.graphql

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MetadataInput(
    val isTest: Boolean
)
