/*
 * Moshi adapter that converts TokenExchangeErrorResponse to and from JSON. fromJson matches each
 * key by index against options, clears one bit per key it finds, and then builds the object
 * directly or through the synthetic defaults constructor, so missing keys get their declared
 * defaults. The reflective constructor is looked up once and cached in constructorRef. toJson
 * always writes both keys.
 */
package com.jalnovo.sdk.internal.token

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress(
    "DEPRECATION",
    "NAME_SHADOWING",
    "RedundantVisibilityModifier",
    "RemoveExplicitTypeArguments",
    "SpellCheckingInspection",
    "unused"
)
internal class TokenExchangeErrorResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TokenExchangeErrorResponse>() {
  /**
   * Order fixes the selectName results: 0 for error, 1 for error_description, -1 for any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("error", "error_description")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "error")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "error_description")

  /**
   * Volatile so a constructor found by one thread is seen by the others; a race only repeats the
   * same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TokenExchangeErrorResponse>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("TokenExchangeErrorResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): TokenExchangeErrorResponse? {
    var error: String? = null
    var error_description: String? = null
    // A set bit marks a parameter not yet read: bit 0 is error, bit 1 is error_description.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // error
          error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // error_description
          error_description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits cleared gives 0xfffffffc. If only error arrives, the mask stays 0xfffffffe, and
    // the reflective path supplies the default description.
    @Suppress("UNCHECKED_CAST")
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      TokenExchangeErrorResponse(
          error = error!!,
          error_description = error_description
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<TokenExchangeErrorResponse> =
          this.constructorRef ?:
              TokenExchangeErrorResponse::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType,
              DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // The mask tells the synthetic constructor which defaults to apply, and the trailing null
      // fills the DefaultConstructorMarker slot.
      localConstructor.newInstance(
          error,
          error_description,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: TokenExchangeErrorResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    stringAdapter.toJson(writer, value.error)
    writer.name("error_description")
    nullableStringAdapter.toJson(writer, value.error_description)
    writer.endObject()
  }
}
