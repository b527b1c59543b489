/*
 * Holds two optional SlideDuration limits, the second named for multi-view, marked for a generated
 * JSON adapter and kept by @Keep.
 */
package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep
import com.jalnovo.sdk.media.SlideDuration
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Playlist(
  val maxSlideDuration: SlideDuration?,
  val maxSlideDurationMultiView: SlideDuration?
)
