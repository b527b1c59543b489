/*
 * Holds optional parental-control settings, and liveAndUnratedContent may be null.
 */
package com.jalnovo.sdk.orchestration.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SessionParentalControls(val liveAndUnratedContent: SessionLiveAndUnratedContent?)
