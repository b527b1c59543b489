/*
 * Holds a timeline marker read from the position, interstitial_id and break_id keys; into()
 * converts it to a TimelineMarker.
 */
package com.jalvivik.nve.player.mel.adapter

import androidx.annotation.Keep

import unnamed.JsonClass
import unnamed.JsonName
import unnamed.StringUtils
import com.evtetec.dmp.sgai.amp.data.TimelineMarker

@Keep
@JsonClass(generateAdapter = true)
data class MediaXTimelineMarker(
  @JsonName("position") val startPositionMs: Long,
  @JsonName("interstitial_id") val interstitialId: String,
  @JsonName("break_id") val breakId: String
) {
  fun into(): TimelineMarker {
    // When StringUtils.isBlank reports the interstitial id as blank, breakId is used instead as
    // the third argument.
    val iid = if (StringUtils.isBlank(interstitialId)) {
      null
    } else {
      interstitialId
    }
    return TimelineMarker(startPositionMs, null, iid ?: breakId, null, null)
  }
}
