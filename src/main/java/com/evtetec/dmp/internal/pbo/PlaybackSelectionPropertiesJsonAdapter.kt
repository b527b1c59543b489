/*
 * Converts PlaybackSelectionProperties to and from a JSON object with four keys, passing each
 * key's value to a Moshi adapter that is looked up once, at construction. Reading accepts the keys
 * in any order, skips names it does not know, and throws when attributes or tracking is null or
 * absent, while adTracking and preferences may be null or missing. Writing requests all four names
 * in a fixed order.
 */
package com.evtetec.dmp.internal.pbo

import com.jalnovo.sdk.media.PlaybackSelectionPreferences
import com.jalnovo.sdk.media.PlaybackSelectionTracking
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.NullChecks

// In the form of Moshi codegen's adapters (the SDK's PlaybackSelectionProperties adapter over the player's types).
@Suppress("ClassName", "DEPRECATION", "unused")
internal class PlaybackSelectionPropertiesJsonAdapter(moshi: Moshi) : JsonAdapter<PlaybackSelectionProperties>() {
  /**
   * selectName returns a name's position in this list, so this order must match the branches 0 to
   * 3 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "attributes", "tracking", "adTracking",
      "preferences")

  private val playbackSelectionAttributesAdapter: JsonAdapter<PlaybackSelectionAttributes> =
      moshi.adapter(PlaybackSelectionAttributes::class.java, emptySet(), "attributes")

  private val playbackSelectionTrackingAdapter: JsonAdapter<PlaybackSelectionTracking> =
      moshi.adapter(PlaybackSelectionTracking::class.java, emptySet(), "tracking")

  /**
   * This adapter is typed nullable, so fromJson can store a JSON null for adTracking instead of
   * throwing as it does for attributes.
   */
  private val nullablePlaybackSelectionAdTrackingAdapter:
      JsonAdapter<PlaybackSelectionAdTracking?> =
      moshi.adapter(PlaybackSelectionAdTracking::class.java, emptySet(), "adTracking")

  private val nullablePlaybackSelectionPreferencesAdapter:
      JsonAdapter<PlaybackSelectionPreferences?> =
      moshi.adapter(PlaybackSelectionPreferences::class.java, emptySet(), "preferences")

  override fun fromJson(reader: JsonReader): PlaybackSelectionProperties {
    var attributes: PlaybackSelectionAttributes? = null
    var tracking: PlaybackSelectionTracking? = null
    var adTracking: PlaybackSelectionAdTracking? = null
    var preferences: PlaybackSelectionPreferences? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key such as "foo" gives -1.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and the value are skipped, including a nested object or array, so the
          // next hasNext starts at a fresh key.
          reader.skipValue()
        }

        0 -> {
          attributes = playbackSelectionAttributesAdapter.fromJson(reader)
          // An explicit JSON null fails here with unexpectedNull, which is a different error from
          // a missing key (that case is caught after the loop).
          if (attributes == null) {
            throw JsonExceptions.unexpectedNull("attributes", "attributes", reader)
          }
        }

        1 -> {
          tracking = playbackSelectionTrackingAdapter.fromJson(reader)
          if (tracking == null) {
            throw JsonExceptions.unexpectedNull("tracking", "tracking", reader)
          }
        }

        2 -> {
          // If a key repeats, the later value overwrites the earlier one.
          adTracking = nullablePlaybackSelectionAdTrackingAdapter.fromJson(reader)
        }

        3 -> {
          preferences = nullablePlaybackSelectionPreferencesAdapter.fromJson(reader)
        }
      }
    }

    reader.endObject()
    // For example, {"tracking":{}} reaches this point with attributes still null, so
    // missingProperty is thrown before the object is built.
    return PlaybackSelectionProperties(
        attributes = attributes ?: throw JsonExceptions.missingProperty("attributes",
            "attributes", reader),
        tracking = tracking ?: throw JsonExceptions.missingProperty("tracking", "tracking",
            reader),
        adTracking = adTracking,
        preferences = preferences)
  }

  override fun toJson(writer: JsonWriter, value: PlaybackSelectionProperties?) {
    // Nulls are expected to be handled by a nullSafe wrapper before this point, as the message
    // says.
    if (value == null) {
      NullChecks.throwNullValue("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }

    writer.beginObject()
    writer.name("attributes")
    playbackSelectionAttributesAdapter.toJson(writer, value.attributes)

    writer.name("tracking")
    playbackSelectionTrackingAdapter.toJson(writer, value.tracking)

    // The name is written even when adTracking is null; with Moshi's default of serializeNulls
    // off, the writer then drops both the name and the null.
    writer.name("adTracking")
    nullablePlaybackSelectionAdTrackingAdapter.toJson(writer, value.adTracking)

    writer.name("preferences")
    nullablePlaybackSelectionPreferencesAdapter.toJson(writer, value.preferences)

    writer.endObject()
  }

  /**
   * "GeneratedJsonAdapter(" has 21 characters, the type name has 27 and ")" has 1, so 49 is the
   * exact length of the result.
   */
  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("PlaybackSelectionProperties").append(')')
  }
}
