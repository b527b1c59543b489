/*
 * Converts AdSessionQos to and from JSON with Moshi. fromJson reads the keys by index and clears
 * one mask bit per key it reads. If all four bits end cleared, it calls the constructor directly.
 * Otherwise it calls a cached default-arguments constructor, passing the mask so missing fields
 * get their declared defaults. toJson writes every field in a fixed order.
 */
package com.jalnovo.sdk.internal.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import java.lang.reflect.Constructor

internal class AdSessionQosJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AdSessionQos>() {
  /**
   * Indexes 0 to 3 returned by selectName follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "responseCode", "hasSlugs", "errorMessage")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "responseCode")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "hasSlugs")

  @Volatile
  private var constructorRef: Constructor<AdSessionQos>? = null

  override fun fromJson(reader: JsonReader): AdSessionQos {
    // Starts with every bit set. A cleared bit marks a field that was read, and a set bit asks the
    // constructor for that parameter's default.
    var mask = -1
    var id: String? = null
    // This 0 is only a placeholder: if responseCode is absent, its bit stays set and the
    // constructor supplies the default instead.
    var responseCode: Int = 0
    var hasSlugs: Boolean? = null
    var errorMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000001.inv()
        }
        1 -> {
          // responseCode is a primitive Int, so a JSON null is rejected instead of being
          // converted.
          responseCode = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("responseCode", "responseCode",
              reader)
          mask = mask and 0x00000002.inv()
        }
        2 -> {
          hasSlugs = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x00000004.inv()
        }
        3 -> {
          errorMessage = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000008.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when all four keys were present.
    if (mask == 0xfffffff0.toInt()) {
      return AdSessionQos(
        id = id,
        responseCode = responseCode,
        hasSlugs = hasSlugs,
        errorMessage = errorMessage
      )
    }
    // Looked up once by its parameter types (the four fields, the mask and a marker) and then
    // reused through the volatile field.
    val localConstructor: Constructor<AdSessionQos> = this.constructorRef ?:
        AdSessionQos::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
        Boolean::class.javaObjectType,
        String::class.java, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    // For example, if only responseCode is present the mask is 0xfffffffd, so id, hasSlugs and
    // errorMessage default to null.
    return localConstructor.newInstance(
      id,
      responseCode,
      hasSlugs,
      errorMessage,
      mask,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: AdSessionQos?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("responseCode")
    intAdapter.toJson(writer, value_.responseCode)
    writer.name("hasSlugs")
    nullableBooleanAdapter.toJson(writer, value_.hasSlugs)
    writer.name("errorMessage")
    nullableStringAdapter.toJson(writer, value_.errorMessage)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("AdSessionQos").append(')') }
}
