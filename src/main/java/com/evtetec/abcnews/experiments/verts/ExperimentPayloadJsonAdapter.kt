/*
 * Reads and writes ExperimentPayload, where variantId is required and version may be absent.
 * During reading, mask0 records whether version appeared. If it did, the primary constructor is
 * called directly; otherwise a reflective constructor that applies Kotlin parameter defaults is
 * looked up once, cached and used. Writing always emits both fields.
 */
package com.evtetec.abcnews.experiments.verts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions

internal class ExperimentPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<ExperimentPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("variantId", "version")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "variantId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "version")

  /**
   * Cached reflective constructor; it is volatile so that one thread's lookup becomes visible to
   * others, and a race at worst repeats the lookup.
   */
  @Volatile
  private var constructor: Constructor<ExperimentPayload>? = null

  override fun fromJson(reader: JsonReader): ExperimentPayload {
    var variantId: String? = null
    var version: Int? = 0
    reader.beginObject()
    // Starts with every bit set, meaning every parameter takes its default; clearing bit 1 (value
    // 2) marks version, the second parameter, as supplied.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> variantId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("variantId",
            "variantId", reader)
        1 -> {
          version = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("version", "version",
              reader)
          // -1 and 0xfffffffd gives 0xfffffffd; without a version key mask0 stays -1 and the
          // defaults path below runs.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> { reader.skipName()
                reader.skipValue()
              }
      }
    }
    reader.endObject()
    // All defaulted properties were present, so the primary constructor can be used directly
    if (mask0 == 0xfffffffd.toInt()) {
      return ExperimentPayload(
        variantId = variantId ?: throw JsonExceptions.missingProperty("variantId", "variantId", reader),
        version = version!!
      )
    }
    val localConstructor: Constructor<ExperimentPayload>? = this.constructor
    if (localConstructor == null) {
      this.constructor = ExperimentPayload::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
    }

    // With mask0 = -1, the defaults constructor ignores the passed version (still 0) and uses the
    // declared default; the trailing null fills the marker parameter.
    return this.constructor!!.newInstance(
        variantId ?: throw JsonExceptions.missingProperty("variantId", "variantId", reader),
        version,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ExperimentPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("variantId")
    stringAdapter.toJson(writer, value_.variantId)
    writer.name("version")
    intAdapter.toJson(writer, value_.version)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("ExperimentPayload").append(')')
  }
}
