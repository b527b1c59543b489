/*
 * Reads and writes ScheduledAiringComponent JSON with Moshi, using per-field adapters created once
 * from the Moshi instance. fromJson requires type and data, and fails if either is an explicit
 * null or absent. It records in a bit mask whether refresh appeared. When refresh was present it
 * calls the primary constructor; otherwise it reflectively calls Kotlin's synthetic defaults
 * constructor so that refresh takes its declared default, and it caches that constructor after the
 * first lookup.
 */
package com.evtetec.abcnews.cfa.model.core

import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ScheduledAiringComponentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScheduledAiringComponent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "type")

  private val scheduledAiringAdapter: JsonAdapter<ScheduledAiring> =
      moshi.adapter(ScheduledAiring::class.java, setOf(), "data")

  private val updatesAdapter: JsonAdapter<Updates?> = moshi.adapter(Updates::class.java, setOf(),
      "refresh")

  /**
   * Cached across calls and volatile, so a constructor stored by one thread is visible to others;
   * concurrent first calls may each do the lookup and store an equivalent value.
   */
  @Volatile
  private var constructorRef: Constructor<ScheduledAiringComponent>? = null

  override fun fromJson(reader: JsonReader): ScheduledAiringComponent? {
    var type: String? = null
    var data: ScheduledAiring? = null
    var refresh: Updates? = null
    // With every bit set, every defaultable parameter still uses its default; each bit position
    // matches a constructor parameter index.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          data = scheduledAiringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
              reader)
        }
        2 -> {
          // The next step clears bit 2 (value 4) for the third parameter: -1 and -5 gives -5,
          // which is the value the check after the loop looks for. An explicit JSON null for
          // refresh still counts as present.
          refresh = updatesAdapter.fromJson(reader)
          // Marks refresh as present so its default value is not used
          mask0 = mask0 and -5
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -5) {
      // Every parameter with a default value was present in the JSON, so the
      // primary constructor is enough
      return ScheduledAiringComponent(type = type ?:
          throw Util.missingProperty("type", "type", reader), data = data ?: throw
          Util.missingProperty("data_", "data", reader), refresh = refresh)
    } else {
      // Reflectively invoke the synthetic defaults constructor, which will handle
      // setting local parameters
      // not present in the JSON to their default values
      var localConstructor: Constructor<ScheduledAiringComponent>? = this.constructorRef
      // The lookup signature must match the synthetic constructor: the three declared parameter
      // types, then an int mask, then the marker type.
      if(localConstructor == null) {
        // Lookup the kotlin constructor if this is the first call
        localConstructor = ScheduledAiringComponent::class.java.getDeclaredConstructor(
            String::class.java, ScheduledAiring::class.java, Updates::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The trailing null fills the marker slot, and mask0 still equal to -1 makes the constructor
      // use the default null for refresh.
      return localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          data ?: throw Util.missingProperty("data_", "data", reader),
          refresh,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ScheduledAiringComponent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("data")
    scheduledAiringAdapter.toJson(writer, value.data)
    writer.name("refresh")
    updatesAdapter.toJson(writer, value.refresh)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("ScheduledAiringComponent").append(')')
  }
}
