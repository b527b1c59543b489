/*
 * Reads and writes VodPlaybackConfig as a JSON object through Moshi. fromJson matches keys through
 * the options table and skips unknown ones. It records in mask0 whether minSegmentTargetDuration,
 * the only defaulted field, was read. That mask chooses between the plain constructor and a cached
 * reflective call to the Kotlin defaults constructor. toJson writes the four properties in
 * declaration order.
 */
package com.evtetec.dmp.internal.pcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import unnamed.JsonExceptions

internal class VodPlaybackConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VodPlaybackConfig>() {
  /**
   * Option indexes 0 to 3 must match the when branches in fromJson; reordering these names would
   * route values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("scenario",
      "maxVideoHeight",
      "maxVideoWidth",
      "minSegmentTargetDuration")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "scenario")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "maxVideoHeight")

  @Volatile
  private var constructorRef: Constructor<VodPlaybackConfig>? = null

  override fun fromJson(reader: JsonReader): VodPlaybackConfig {
    var scenario: String? = null
    var maxVideoHeight: Int? = null
    var maxVideoWidth: Int? = null
    var minSegmentTargetDuration: Int? = null
    // Set bits mark parameters still to be defaulted; only bit 3, for minSegmentTargetDuration, is
    // ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for scenario fails here, while an absent key fails later with
          // missingProperty.
          scenario = stringAdapter.fromJson(reader)
                  ?: throw JsonExceptions.unexpectedNull("scenario", "scenario", reader)
        }
        1 -> {
          // An absent or null height just stays null; it needs no mask bit because this parameter
          // has no default.
          maxVideoHeight = nullableIntAdapter.fromJson(reader)
        }
        2 -> {
          maxVideoWidth = nullableIntAdapter.fromJson(reader)
        }
        3 -> {
          minSegmentTargetDuration = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // Example: {"scenario":"x","minSegmentTargetDuration":4} clears bit 3, so mask0 becomes
    // 0xfffffff7 and the direct path runs; without that key mask0 stays -1.
    if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return VodPlaybackConfig(
          scenario = scenario ?: throw JsonExceptions.missingProperty("scenario", "scenario", reader),
          maxVideoHeight = maxVideoHeight,
          maxVideoWidth = maxVideoWidth,
          minSegmentTargetDuration = minSegmentTargetDuration
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<VodPlaybackConfig> = this.constructorRef ?:
          VodPlaybackConfig::class.java.getDeclaredConstructor(String::class.java, kotlin.Int::class.javaObjectType, kotlin.Int::class.javaObjectType, kotlin.Int::class.javaObjectType, kotlin.Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
              }
      // The last two arguments are the mask, whose set bit 3 makes the constructor apply the null
      // default, and the marker slot, passed as null.
      return localConstructor.newInstance(
          scenario ?: throw JsonExceptions.missingProperty("scenario", "scenario", reader),
          maxVideoHeight,
          maxVideoWidth,
          minSegmentTargetDuration,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: VodPlaybackConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("scenario")
    stringAdapter.toJson(writer, value_.scenario)
    writer.name("maxVideoHeight")
    nullableIntAdapter.toJson(writer, value_.maxVideoHeight)
    writer.name("maxVideoWidth")
    nullableIntAdapter.toJson(writer, value_.maxVideoWidth)
    writer.name("minSegmentTargetDuration")
    nullableIntAdapter.toJson(writer, value_.minSegmentTargetDuration)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("VodPlaybackConfig").append(')') }
}
