/*
 * Reads and writes IdentityState as a JSON object with "profile" and "event" keys. The profile
 * adapter comes from the single type argument passed to the constructor, so the concrete profile
 * class must be known when this adapter is built; the event adapter is always the same. fromJson
 * fills nullable locals in whatever key order arrives, skips unknown keys, and builds the state
 * only after the object closes.
 */
package com.evtetec.identity.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import unnamed.IdentityCoreProfile
import unnamed.IdentityEvent
import com.squareup.moshi.internal.Util

class IdentityStateJsonAdapter<T : IdentityCoreProfile>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<IdentityState<T>>() {
  init {
    // This init block is declared before the properties, so a wrong count fails here before
    // types[0] is read for profileAdapter.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  /**
   * selectName returns an index into this list: 0 for profile, 1 for event, and -1 for any other
   * name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("profile", "event")

  private val profileAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "profile")

  private val eventAdapter: JsonAdapter<IdentityEvent> =
      moshi.adapter(IdentityEvent::class.java, emptySet(), "event")

  override fun toJson(writer: JsonWriter, value: IdentityState<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("profile")
    profileAdapter.toJson(writer, value.profile)
    writer.name("event")
    eventAdapter.toJson(writer, value.event)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): IdentityState<T> {
    var profile: T? = null
    var event: IdentityEvent? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null under either key throws at once, while a key that never appears is only caught
      // after the loop.
      when (reader.selectName(options)) {
        0 -> profile = profileAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("profile", "profile", reader)
        1 -> event = eventAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("event", "event", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"event":…,"extra":1} with no profile key ends the loop with profile still null and
    // throws a missing-property error.
    return IdentityState<T>(
        profile = profile ?: throw Util.missingProperty("profile", "profile", reader),
        event = event ?: throw Util.missingProperty("event", "event", reader)
    )
  }

  override fun toString(): String = "GeneratedJsonAdapter(IdentityState)"
}
