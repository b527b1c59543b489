/*
 * Reads and writes RangeReplacementOptionContent as a JSON object with the keys "playoutRequired"
 * and "type". Reading hands each value to a Moshi adapter and marks each key it saw in a bitmask.
 * If both keys appeared, it calls the constructor directly; otherwise it calls the
 * default-argument constructor through reflection. Writing always emits both keys.
 */
package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions

class RangeReplacementOptionContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RangeReplacementOptionContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("playoutRequired", "type")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "playoutRequired")

  private val rangeReplacementContentTypeAdapter: JsonAdapter<RangeReplacementContentType> =
      moshi.adapter(RangeReplacementContentType::class.java, emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<RangeReplacementOptionContent>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"RangeReplacementOptionContent"})"

  override fun fromJson(reader: JsonReader): RangeReplacementOptionContent {
    // Starts as false, not null, because the reflective call passes it into a primitive boolean
    // slot, and newInstance would throw on null there. When the key is absent the value is
    // ignored.
    var playoutRequired: Boolean? = false
    var type: RangeReplacementContentType? = null
    // All bits start set, and each key read clears its own bit. A bit still set tells the Kotlin
    // default-argument constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws rather than falling back to the default. A repeated key
          // overwrites the earlier value and clears the same bit again.
          playoutRequired = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("playoutRequired", "playoutRequired", reader)
          mask0 = mask0.and(0xfffffffe.toInt())
        }
        1 -> {
          type = rangeReplacementContentTypeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("type", "type", reader)
          mask0 = mask0.and(0xfffffffd.toInt())
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -4, reached only when bits 0 and 1 are both cleared. For example, JSON with
    // only "type" leaves the mask at 0xfffffffd and takes the reflective path.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RangeReplacementOptionContent(
          playoutRequired = playoutRequired!!,
          type = type!!
      )
    }
    val localConstructor: Constructor<RangeReplacementOptionContent> =
        this.constructorRef ?:
            RangeReplacementOptionContent::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
            RangeReplacementContentType::class.java, Int::class.javaPrimitiveType,
            JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The null fills the marker parameter. The constructor keeps only the arguments whose bits
    // were cleared.
    return localConstructor.newInstance(
        playoutRequired,
        type,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: RangeReplacementOptionContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("playoutRequired")
    booleanAdapter.toJson(writer, value_.playoutRequired)
    writer.name("type")
    rangeReplacementContentTypeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
