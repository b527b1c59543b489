/*
 * Builds a found MediaPlayhead from the service bookmark's playhead once lastUpdated has been set.
 * It returns null when either the timestamp or the bookmark is missing.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep

import org.joda.time.DateTime

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class MediaPlayheadBuilder(val bookmark: MediaServiceBookMark?) {
  var lastUpdated: DateTime? = null

  fun build(): MediaPlayhead? {
    val lastUpdated = lastUpdated
    return if (lastUpdated == null || bookmark == null) {
      null
    } else {
      MediaPlayhead(
        status = MediaPlayheadStatus.PlayheadFound,
        position = bookmark.playhead,
        lastUpdatedPBOv7 = lastUpdated
      )
    }
  }
}
