/*
 * Converts AdSession to and from JSON with Moshi. fromJson records in a bit mask which keys
 * arrived, then uses the plain constructor when all four did and a cached default-arguments
 * constructor otherwise. toJson writes all four keys in a fixed order.
 */
package com.jalnovo.sdk.internal.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import java.lang.reflect.Constructor

internal class AdSessionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AdSession>() {
  /**
   * The order of these names fixes the indexes 0 to 3 that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "getPodUrl", "programRolloverUrl", "getPauseUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "getPodUrl")

  @Volatile
  private var constructorRef: Constructor<AdSession>? = null

  override fun fromJson(reader: JsonReader): AdSession {
    // All bits start set and each field read clears its own bit, so a bit still set means that
    // parameter takes its default.
    var mask = -1
    reader.beginObject()
    var id: String? = null
    var getPodUrl: String? = null
    var programRolloverUrl: String? = null
    var getPauseUrl: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for id throws, since the property is non-null.
          id = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("id", "id", reader)
          mask = mask and 0x00000001.inv()
        }
        1 -> {
          getPodUrl = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000002.inv()
        }
        2 -> {
          programRolloverUrl = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000004.inv()
        }
        3 -> {
          getPauseUrl = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000008.inv()
        }
        -1 -> {
          // Unknown keys are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only when bits 0 to 3 were all cleared, which turns -1 into 0xfffffff0.
    if (mask == 0xfffffff0.toInt()) {
      // The cast holds because bit 0 is cleared only after id got a non-null value.
      return AdSession(
        id = id as String,
        getPodUrl = getPodUrl,
        programRolloverUrl = programRolloverUrl,
        getPauseUrl = getPauseUrl
      )
    }
    // This constructor takes the four fields, the mask and a marker. It is looked up once and then
    // cached.
    val localConstructor: Constructor<AdSession> = this.constructorRef ?:
        AdSession::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
    // With only id present the mask is 0xfffffffe, so the three URLs fall back to their null
    // defaults.
    return localConstructor.newInstance(
      id,
      getPodUrl,
      programRolloverUrl,
      getPauseUrl,
      mask,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: AdSession?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("getPodUrl")
    nullableStringAdapter.toJson(writer, value_.getPodUrl)
    writer.name("programRolloverUrl")
    nullableStringAdapter.toJson(writer, value_.programRolloverUrl)
    writer.name("getPauseUrl")
    nullableStringAdapter.toJson(writer, value_.getPauseUrl)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("AdSession").append(')') }
}
