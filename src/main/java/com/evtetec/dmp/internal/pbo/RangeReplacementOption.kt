/*
 * Describes a replacement option; omitted arguments default to liveAvailProvider and an empty
 * content list.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class RangeReplacementOption @JvmOverloads constructor(
  val id: LiveInterstitialType = LiveInterstitialType.liveAvailProvider,
  val content: List<RangeReplacementOptionContent> = emptyList(),
)
