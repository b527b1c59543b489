/*
 * Carries a profile's required id and its optional parental controls.
 */
package com.jalnovo.sdk.orchestration.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SessionProfile(
        val id: String,
        val parentalControls: SessionParentalControls?
)
