/*
 * Converts SessionConfigurationExtras to and from a JSON object with one key, ttlSeconds. The
 * number itself is read and written by a nullable Long adapter obtained from Moshi.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SessionConfigurationExtrasJsonAdapter(moshi: Moshi) :
  JsonAdapter<SessionConfigurationExtras>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ttlSeconds")

  /**
   * javaObjectType requests the boxed java.lang.Long type rather than the primitive long.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "ttlSeconds")

  override fun fromJson(reader: JsonReader): SessionConfigurationExtras {
    var ttlSeconds: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for ttlSeconds and -1 for any other key. If ttlSeconds appears more
      // than once, each occurrence overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> ttlSeconds = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing ttlSeconds key leaves the value null rather than failing.
    return SessionConfigurationExtras(
        ttlSeconds = ttlSeconds
    )
  }

  override fun toJson(writer: JsonWriter, value_: SessionConfigurationExtras?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ttlSeconds")
    nullableLongAdapter.toJson(writer, value_.ttlSeconds)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"SessionConfigurationExtras"})"
}
