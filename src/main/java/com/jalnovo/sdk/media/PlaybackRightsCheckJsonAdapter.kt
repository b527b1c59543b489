/*
 * Moshi adapter for PlaybackRightsCheck that delegates each of its two required fields to a cached
 * adapter for that field's type. fromJson accepts keys in any order, skips unknown ones and checks
 * presence only after the object closes; toJson always emits tracking and then adTracking.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.Moshi

class PlaybackRightsCheckJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<PlaybackRightsCheck>() {
  /**
   * Positions matter: selectName returns 0 for tracking and 1 for adTracking.
   */
  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("tracking",
      "adTracking")

  private val playbackRightsTrackingAdapter: com.squareup.moshi.JsonAdapter<PlaybackRightsTracking> =
      moshi.adapter(PlaybackRightsTracking::class.java, unnamed.emptySet(), "tracking")

  private val playbackSelectionAdTrackingAdapter: com.squareup.moshi.JsonAdapter<PlaybackSelectionAdTracking> =
      moshi.adapter(PlaybackSelectionAdTracking::class.java, unnamed.emptySet(), "adTracking")

  override fun fromJson(reader: com.squareup.moshi.JsonReader): PlaybackRightsCheck {
    var tracking: PlaybackRightsTracking? = null
    var adTracking: PlaybackSelectionAdTracking? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> tracking = playbackRightsTrackingAdapter.fromJson(reader) ?: throw unnamed.JsonExceptions.unexpectedNull("tracking",
            "tracking", reader)
        // An explicit JSON null is rejected at once here, as a separate error from the
        // missingProperty thrown for an absent key.
        1 -> adTracking = playbackSelectionAdTrackingAdapter.fromJson(reader) ?: throw unnamed.JsonExceptions.unexpectedNull("adTracking",
            "adTracking", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlaybackRightsCheck(
        tracking = tracking ?: throw unnamed.JsonExceptions.missingProperty("tracking", "tracking", reader),
        adTracking = adTracking ?: throw unnamed.JsonExceptions.missingProperty("adTracking", "adTracking", reader)
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, `value`: PlaybackRightsCheck?) {
    // Null is refused; callers with nullable values go through nullSafe(), as the message says.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("tracking")
    playbackRightsTrackingAdapter.toJson(writer, value.tracking)
    writer.name("adTracking")
    playbackSelectionAdTrackingAdapter.toJson(writer, value.adTracking)
    writer.endObject()
  }

  /**
   * 41 = 21 characters of prefix + 19 of the class name + 1 closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("PlaybackRightsCheck").append(')')
  }
}
