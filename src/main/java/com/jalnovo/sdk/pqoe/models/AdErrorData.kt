/*
 * Pairs an ad error message with its QoePlaybackError value.
 */
package com.jalnovo.sdk.pqoe.models

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class AdErrorData(
    val errorMessage: String,
    val errorName: QoePlaybackError
)
