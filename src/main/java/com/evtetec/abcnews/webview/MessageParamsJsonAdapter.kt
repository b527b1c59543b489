/*
 * Converts MessageParams to and from JSON, where the single params key may be absent, null or a
 * string. fromJson tracks presence in a bit mask. It uses the primary constructor when the key
 * appeared, otherwise a cached reflective constructor that applies the Kotlin default. toJson
 * always writes the key.
 */
package com.evtetec.abcnews.webview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class MessageParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MessageParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("params")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "params")

  @Volatile
  private var constructorRef: Constructor<MessageParams>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("MessageParams").append(')') }

  override fun fromJson(reader: JsonReader): MessageParams {
    var params: String? = null
    // -1 sets every bit; bit 0 stands for params and stays set while the key is absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Clearing bit 0 from -1 leaves 0xfffffffe, so {"params":null} and {"params":"a"} both
        // skip the defaults constructor.
        0 -> {
          params = nullableStringAdapter.fromJson(reader)
          // params was present, so its default is not used
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The only other reachable mask is -1, so {} sends construction through the reflective
    // constructor below.
    if (mask0 == 0xfffffffe.toInt()) {
      return MessageParams(
          params = params
      )
    }
    // Absent params fall back to the synthetic constructor that applies the default
    val localConstructor: Constructor<MessageParams> = this.constructorRef
        ?: MessageParams::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The arguments are params, the mask and a null marker, matching the parameter types looked up
    // above.
    return localConstructor.newInstance(
        params,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: MessageParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // A null params is still passed to the string adapter rather than skipped here.
    writer.beginObject()
    writer.name("params")
    nullableStringAdapter.toJson(writer, value_.params)
    writer.endObject()
  }
}
