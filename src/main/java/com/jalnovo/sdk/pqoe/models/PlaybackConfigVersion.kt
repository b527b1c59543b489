/*
 * Holds four required string fields, which PlaybackConfigVersionJsonAdapter reads from and writes
 * to JSON.
 */
package com.jalnovo.sdk.pqoe.models

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class PlaybackConfigVersion(
    val documentId: String,
    val documentVersion: String,
    val namespace: String,
    val targetObjectId: String
)
