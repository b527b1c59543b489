package com.jalnovo.sdk.media

import androidx.annotation.Keep

import com.jalnovo.sdk.bookmarks.Bookmark

import java.util.concurrent.TimeUnit

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

import unnamed.JsonClass
import unnamed.JsonName

/**
 * position is in seconds, as positionMs shows.
 */
@JsonClass(generateAdapter = true)
@Keep
data class MediaPlayhead(val position: Long = 0,
                         @JsonName(name = "last_updated")
                         val lastUpdatedPBOv5: DateTime? = null,
                         @JsonName(name = "last_modified")
                         val lastUpdatedPBOv7: DateTime? = null,
                         val status: MediaPlayheadStatus = MediaPlayheadStatus.NoPlayhead) {
  /**
   * last_modified wins over last_updated when both are present.
   */
  val lastUpdated: DateTime?
    get() = lastUpdatedPBOv7 ?: lastUpdatedPBOv5

  /**
   * The position written in Milliseconds
   */
  val positionMs: Long
    get() = TimeUnit.SECONDS.toMillis(position)

  /**
   * Compare the [lastUpdated] value to another [MediaPlayhead]'s [lastUpdated] values to determine if the
   * current instances [lastUpdated] value is newer than the one compared.
   * @param other [MediaPlayhead] object to compare [lastUpdated] with
   * @return true if the current [MediaPlayhead]'s [lastUpdated] is newer, otherwise false
   */
  fun isNewerThan(other: MediaPlayhead): Boolean {
    // The result is false if either side has no timestamp. Equal timestamps also give false.
    val lastUpdated = other.lastUpdated ?: return false
    val thisLastUpdated = this.lastUpdated ?: return false
    return thisLastUpdated.isAfter(lastUpdated)
  }

  companion object {
    fun fromBookmark(bookmark: Bookmark): MediaPlayhead {
      // A bookmark that needs a reset still reports PlayheadFound, but with position 0.
      val position = if (bookmark.shouldResetPlayhead(bookmark.playhead)) {
        0L
      } else {
        bookmark.playhead
      }

      // occurredOn is read in UTC and stored in the last_modified field.
      return MediaPlayhead(
        status = MediaPlayheadStatus.PlayheadFound,
        position = position,
        lastUpdatedPBOv7 = DateTime(bookmark.occurredOn, DateTimeZone.UTC)
      )
    }
  }
}

/**
 * With ccMedia null and ccDefault 10, a reference of 11 resets but 10 does not.
 */
fun Bookmark.shouldResetPlayhead(referencePlayhead: Long): Boolean {
    // A media-specific threshold takes precedence over the default one.
    ccMedia?.also { ccMediaPosition ->
        return referencePlayhead > ccMediaPosition.toLong()
    }

    // Otherwise fall back to the default threshold, if it is positive.
    return (ccDefault in 1 until referencePlayhead)
}
