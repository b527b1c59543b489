/*
 * A non-fatal playback error with its level, optional detail and contexts; as a data class, its
 * equals and hashCode are generated.
 */
package com.jalnovo.sdk.pqoe.models

data class NonFatalPlaybackErrorEventArgs(
    val applicationContext: ApplicationContext,
    val error: QoePlaybackError,
    val errorDetail: String?,
    val errorLevel: ErrorLevel,
    val playbackContext: CommonPlaybackContext,
)
