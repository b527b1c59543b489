/*
 * Models one home alert from an API response as ten strings, and requests a Moshi-generated
 * adapter through @JsonClass.
 */
package com.evtetec.abcnews.homealerts.repository.api.raw.unison

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so an absent or null JSON key simply leaves that field null.
 */
@StabilityInferred(parameters = 1)
@JsonClass(generateAdapter = true)
data class HomeAlertResponse(
    val id: String?,
    val header: String?,
    val subheader: String?,
    val body: String?,
    val primaryActionText: String?,
    val secondaryActionText: String?,
    val backgroundColor: String?,
    val regularImage: String?,
    val compactImage: String?,
    val compactLandscapeImage: String?,
)
