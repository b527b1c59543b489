/*
 * Converts LiveConfig to and from a JSON object, matching keys by position in a fixed name table
 * and writing all ten fields back in that same order. Two shared adapters handle every value, one
 * for nullable longs and one for nullable booleans, so reading never fails on a missing key and
 * only leaves that field null.
 */
package com.evtetec.dmp.internal.pcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
public class LiveConfigJsonAdapter(moshi: Moshi) : JsonAdapter<LiveConfig>() {
  /**
   * Order matters: selectName returns the index of the matched name here, and the when branches 0
   * to 9 in fromJson depend on exactly this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "beaconConnectionTimeoutMs",
      "beaconResponseTimeoutMs",
      "enabled",
      "enableLiveDAI",
      "gracePeriodMs",
      "gracePeriodDecisionLeadTimeMs",
      "podResolveConnectionTimeoutMs",
      "podResolveLeadTimeMs",
      "podResolveResponseTimeoutMs",
      "excessiveAdBufferingTimeoutMs")

  /**
   * Uses the boxed Long type so JSON null reads as null; this one adapter serves all eight Long
   * fields, even though it names only the first.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "beaconConnectionTimeoutMs")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")

  /**
   * Capacity 32 fits the result exactly: 21 characters of prefix, 10 of the type name and the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("LiveConfig").append(')') }

  public override fun fromJson(reader: JsonReader): LiveConfig {
    reader.beginObject()
    // Each field starts null, so a key absent from the JSON stays null in the result; if a key
    // appears twice, the last value read wins.
    var beaconConnectionTimeoutMs: Long? = null
    var beaconResponseTimeoutMs: Long? = null
    var enabled: Boolean? = null
    var enableLiveDAI: Boolean? = null
    var gracePeriodMs: Long? = null
    var gracePeriodDecisionLeadTimeMs: Long? = null
    var podResolveConnectionTimeoutMs: Long? = null
    var podResolveLeadTimeMs: Long? = null
    var podResolveResponseTimeoutMs: Long? = null
    var excessiveAdBufferingTimeoutMs: Long? = null
    while (reader.hasNext()) {
      // A known key yields its table index; for example "enabled" yields 2 and is read through the
      // boolean adapter.
      when (reader.selectName(options)) {
      0 -> beaconConnectionTimeoutMs = nullableLongAdapter.fromJson(reader)
      1 -> beaconResponseTimeoutMs = nullableLongAdapter.fromJson(reader)
      2 -> enabled = nullableBooleanAdapter.fromJson(reader)
      3 -> enableLiveDAI = nullableBooleanAdapter.fromJson(reader)
      4 -> gracePeriodMs = nullableLongAdapter.fromJson(reader)
      5 -> gracePeriodDecisionLeadTimeMs = nullableLongAdapter.fromJson(reader)
      6 -> podResolveConnectionTimeoutMs = nullableLongAdapter.fromJson(reader)
      7 -> podResolveLeadTimeMs = nullableLongAdapter.fromJson(reader)
      8 -> podResolveResponseTimeoutMs = nullableLongAdapter.fromJson(reader)
      9 -> excessiveAdBufferingTimeoutMs = nullableLongAdapter.fromJson(reader)
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        // Skipping the value as well as the name keeps the reader aligned on the next key, so
        // unrecognised keys are ignored instead of failing the parse.
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    return LiveConfig(
        beaconConnectionTimeoutMs = beaconConnectionTimeoutMs,
        beaconResponseTimeoutMs = beaconResponseTimeoutMs,
        enabled = enabled,
        enableLiveDAI = enableLiveDAI,
        gracePeriodMs = gracePeriodMs,
        gracePeriodDecisionLeadTimeMs = gracePeriodDecisionLeadTimeMs,
        podResolveConnectionTimeoutMs = podResolveConnectionTimeoutMs,
        podResolveLeadTimeMs = podResolveLeadTimeMs,
        podResolveResponseTimeoutMs = podResolveResponseTimeoutMs,
        excessiveAdBufferingTimeoutMs = excessiveAdBufferingTimeoutMs
    )
  }

  /**
   * Writes all ten names every time; whether a pair with a null value actually appears in the
   * output depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: LiveConfig?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("beaconConnectionTimeoutMs")
    nullableLongAdapter.toJson(writer, value_.beaconConnectionTimeoutMs)
    writer.name("beaconResponseTimeoutMs")
    nullableLongAdapter.toJson(writer, value_.beaconResponseTimeoutMs)
    writer.name("enabled")
    nullableBooleanAdapter.toJson(writer, value_.enabled)
    writer.name("enableLiveDAI")
    nullableBooleanAdapter.toJson(writer, value_.enableLiveDAI)
    writer.name("gracePeriodMs")
    nullableLongAdapter.toJson(writer, value_.gracePeriodMs)
    writer.name("gracePeriodDecisionLeadTimeMs")
    nullableLongAdapter.toJson(writer, value_.gracePeriodDecisionLeadTimeMs)
    writer.name("podResolveConnectionTimeoutMs")
    nullableLongAdapter.toJson(writer, value_.podResolveConnectionTimeoutMs)
    writer.name("podResolveLeadTimeMs")
    nullableLongAdapter.toJson(writer, value_.podResolveLeadTimeMs)
    writer.name("podResolveResponseTimeoutMs")
    nullableLongAdapter.toJson(writer, value_.podResolveResponseTimeoutMs)
    writer.name("excessiveAdBufferingTimeoutMs")
    nullableLongAdapter.toJson(writer, value_.excessiveAdBufferingTimeoutMs)
    writer.endObject()
  }
}
