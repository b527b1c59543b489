/*
 * Converts JSON objects to TimedMetadataData and back with Moshi. fromJson matches each key
 * against the fixed options list and reads its value with one of three shared delegate adapters.
 * For every key it sees, it clears one bit in mask0, and the mask then picks either the plain
 * constructor or a defaults constructor found by reflection and cached across calls. stringAdapter
 * serves all five string fields and customerEventsAdapter serves both map fields. toJson writes
 * all eight keys in the same order as options, nulls included.
 */
package com.evtetec.media.walkman.exoplayer.metadata.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

/**
 * Generated Moshi adapter for the [TimedMetadataData] Kotlin class.
 */
class TimedMetadataDataJsonAdapter(moshi: Moshi) : JsonAdapter<TimedMetadataData>() {
  /**
   * The position of each name is the selectName result that fromJson handles, so reordering these
   * strings shifts both the when branches and the mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("duration", "adID", "adUnit",
      "api", "creative", "creativeID", "customer_events", "events")

  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "duration")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "adId")

  /**
   * Covers a Map of String to a List of String; it is built once and reused for both
   * customer_events and events.
   */
  private val customerEventsAdapter: JsonAdapter<Map<String, List<String>?>?> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java,
      ParameterizedTypes.newParameterizedType(List::class.java, String::class.java)), emptySet(),
      "customerEvents")

  /**
   * Volatile so a constructor looked up on one thread is seen by others; threads that race may
   * each look it up and store it, which only repeats the lookup.
   */
  @Volatile
  private var cachedConstructor: Constructor<TimedMetadataData>? = null

  override fun toString(): String = "GeneratedJsonAdapter(TimedMetadataData)"

  override fun fromJson(reader: JsonReader): TimedMetadataData {
    reader.beginObject()
    var duration: Double? = null
    var adId: String? = null
    var adUnit: String? = null
    var api: String? = null
    var creative: String? = null
    var creativeId: String? = null
    var customerEvents: Map<String, List<String>?>? = null
    var events: Map<String, List<String>?>? = null
    // All 32 bits start set, and each key seen clears its own bit, from bit 0 for duration up to
    // bit 7 for events; a bit still set marks a parameter that should take its Kotlin default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          duration = doubleAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null duration
          // stays null instead of becoming 0.0.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          adId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          adUnit = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          api = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          creative = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          creativeId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          customerEvents = customerEventsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // Bit 7 is the last of the eight parameter bits; events reads with the same adapter as
          // customer_events because the types match.
          events = customerEventsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader at the next name; unknown keys leave
          // mask0 unchanged.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xffffff00 only when all eight low bits were cleared, meaning every key
    // appeared; a payload lacking only duration leaves 0xffffff01 and takes the reflective path.
    @Suppress("UNCHECKED_CAST")
    if (mask0 == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TimedMetadataData(
          duration = duration,
          adId = adId,
          adUnit = adUnit,
          api = api,
          creative = creative,
          creativeId = creativeId,
          customerEvents = customerEvents,
          events = events
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor = this.cachedConstructor ?:
          TimedMetadataData::class.java.getDeclaredConstructor(Double::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Map::class.java, Map::class.java, Int::class.javaPrimitiveType,
          JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.cachedConstructor = it }
      // The mask tells this constructor which arguments to replace with defaults, so a duration
      // passed as null with bit 0 still set becomes 0.0; the trailing null fills the marker
      // parameter.
      val result = localConstructor.newInstance(
          duration,
          adId,
          adUnit,
          api,
          creative,
          creativeId,
          customerEvents,
          events,
          mask0,
          null
      )
      return result
    }
  }

  override fun toJson(writer: JsonWriter, value_: TimedMetadataData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every property is written even when null, so whether null keys appear in the output depends
    // on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("duration")
    doubleAdapter.toJson(writer, value_.duration)
    writer.name("adID")
    stringAdapter.toJson(writer, value_.adId)
    writer.name("adUnit")
    stringAdapter.toJson(writer, value_.adUnit)
    writer.name("api")
    stringAdapter.toJson(writer, value_.api)
    writer.name("creative")
    stringAdapter.toJson(writer, value_.creative)
    writer.name("creativeID")
    stringAdapter.toJson(writer, value_.creativeId)
    writer.name("customer_events")
    customerEventsAdapter.toJson(writer, value_.customerEvents)
    writer.name("events")
    customerEventsAdapter.toJson(writer, value_.events)
    writer.endObject()
  }
}
