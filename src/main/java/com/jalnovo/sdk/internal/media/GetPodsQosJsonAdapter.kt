/*
 * Converts GetPodsQos to and from JSON. fromJson clears one mask bit for each key it sees. When
 * both keys appear, it calls the primary constructor. Otherwise it passes the mask to the
 * synthetic default-arguments constructor, which is looked up once by reflection and cached in a
 * volatile field, so absent properties get their Kotlin defaults.
 */
package com.jalnovo.sdk.internal.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions

internal class GetPodsQosJsonAdapter(moshi: Moshi) : JsonAdapter<GetPodsQos>() {
  @Volatile
  private var constructorRef: Constructor<GetPodsQos>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("responseCode", "errorMessage")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "responseCode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "errorMessage")

  override fun fromJson(reader: JsonReader): GetPodsQos {
    var responseCode: Int? = 0
    var errorMessage: String? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          responseCode = intAdapter.fromJson(reader) ?: throw
                  JsonExceptions.unexpectedNull("responseCode", "responseCode", reader)
          mask = mask and 1.inv()
        }
        1 -> {
          // Unlike responseCode, an explicit null is accepted here and still counts as present.
          errorMessage = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 1 and 2 cleared, so both keys were seen; a body with only responseCode
    // leaves the mask at -3 and takes the reflective path.
    if (mask == -4) {
      return GetPodsQos(
          responseCode = responseCode as Int,
          errorMessage = errorMessage
      )
    }
    // Missing properties take their defaults through the synthetic default-arguments constructor.
    val localConstructor: Constructor<GetPodsQos> = this.constructorRef
        ?: GetPodsQos::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            String::class.java, Int::class.javaPrimitiveType,
            JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Each low bit still set tells the constructor to use that parameter's default, so with mask
    // -3 errorMessage becomes null, and the trailing null fills the marker slot.
    return localConstructor.newInstance(responseCode, errorMessage, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: GetPodsQos?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("responseCode")
    intAdapter.toJson(writer, value_.responseCode)
    writer.name("errorMessage")
    nullableStringAdapter.toJson(writer, value_.errorMessage)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(GetPodsQos)"
}
