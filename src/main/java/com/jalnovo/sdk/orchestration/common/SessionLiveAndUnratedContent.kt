/*
 * Holds one required flag, enabled, which SessionLiveAndUnratedContentJsonAdapter reads and
 * writes.
 */
package com.jalnovo.sdk.orchestration.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SessionLiveAndUnratedContent(val enabled: Boolean)
