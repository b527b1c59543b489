/*
 * An immutable error record for QoE reporting. Moshi generates its JSON adapter, and @Keep stops
 * shrinking from removing it. playbackLocation is the only field with a default, null, so callers
 * may omit it.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep
import com.jalnovo.sdk.media.PlaybackIntent
import com.jalnovo.sdk.service.ErrorReason
import com.jalnovo.sdk.pqoe.models.QoePlaybackError
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal data class QoeError constructor(
    val applicationContext: ApplicationContext,
    val isFatal: Boolean,
    val source: ErrorSource,
    val errorId: String,
    val errorLevel: ErrorLevel,
    val errorName: QoePlaybackError,
    val errorLocalizationKey: String?,
    val dictionaryVersion: String?,
    val underlyingSdkError: ErrorReason?,
    val errorMessage: String?,
    val monotonicTimestamp: Int?,
    val playbackIntent: PlaybackIntent?,
    val preloaded: Boolean,
    val playbackLocation: String? = null,
)
