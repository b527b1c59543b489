/*
 * Maps a RendererConfig to and from a JSON object of four booleans and one integer. fromJson seeds
 * each local with the data class default and lets selectName turn each key into its index in the
 * options table. A matched key replaces its local, unknown keys are skipped, and the config is
 * built at the end. toJson writes all five keys in options order. The booleans share one adapter,
 * the integer has its own, and both are fetched from Moshi once at construction.
 */
package com.evtetec.dmp.internal.pcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions

internal class RendererConfigJsonAdapter(moshi: Moshi) : JsonAdapter<RendererConfig>() {
  /**
   * Positions here must match the when branches in fromJson, e.g. index 3 is
   * minUHDCompressionRatio, so reordering these names would route values into the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("forceDecoderReinitOnFrameRateChange",
      "forceDecoderReconfigureOnInputFormatExceeded", "requiresTunnelingDecoder",
      "minUHDCompressionRatio", "increaseCodecMaxValuesWhenCannotReuseCodec")

  /**
   * This single adapter serves all four boolean keys, though it is requested under the first key's
   * name.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "forceDecoderReinitOnFrameRateChange")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "minUHDCompressionRatio")

  @Suppress("UNCHECKED_CAST", "MaxLineLength")
  override fun fromJson(reader: JsonReader): RendererConfig {
    var forceDecoderReinitOnFrameRateChange: Boolean? = false
    var forceDecoderReconfigureOnInputFormatExceeded: Boolean? = false
    var requiresTunnelingDecoder: Boolean? = false
    // Seeded with the declared defaults so omitted keys behave like the constructor, e.g.
    // {"minUHDCompressionRatio":4} yields 4 with every boolean at its default.
    var minUHDCompressionRatio: Int? = 2
    var increaseCodecMaxValuesWhenCannotReuseCodec: Boolean? = true
    reader.beginObject()
    loop@ while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> forceDecoderReinitOnFrameRateChange = booleanAdapter.fromJson(reader) ?: throw
            JsonExceptions.unexpectedNull("forceDecoderReinitOnFrameRateChange",
                "forceDecoderReinitOnFrameRateChange", reader)
        1 -> forceDecoderReconfigureOnInputFormatExceeded = booleanAdapter.fromJson(reader) ?: throw
            JsonExceptions.unexpectedNull("forceDecoderReconfigureOnInputFormatExceeded",
                "forceDecoderReconfigureOnInputFormatExceeded", reader)
        2 -> requiresTunnelingDecoder = booleanAdapter.fromJson(reader) ?: throw
            JsonExceptions.unexpectedNull("requiresTunnelingDecoder", "requiresTunnelingDecoder",
                reader)
        // A JSON null here throws rather than reverting to 2, so a present key must carry a
        // number.
        3 -> minUHDCompressionRatio = intAdapter.fromJson(reader) ?: throw
            JsonExceptions.unexpectedNull("minUHDCompressionRatio", "minUHDCompressionRatio", reader)
        4 -> increaseCodecMaxValuesWhenCannotReuseCodec = booleanAdapter.fromJson(reader) ?: throw
            JsonExceptions.unexpectedNull("increaseCodecMaxValuesWhenCannotReuseCodec",
                "increaseCodecMaxValuesWhenCannotReuseCodec", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value keeps the reader on the next key, so extra keys in the
          // JSON do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RendererConfig(
        forceDecoderReinitOnFrameRateChange = forceDecoderReinitOnFrameRateChange ?: false,
        forceDecoderReconfigureOnInputFormatExceeded =
            forceDecoderReconfigureOnInputFormatExceeded ?: false,
        requiresTunnelingDecoder = requiresTunnelingDecoder ?: false,
        minUHDCompressionRatio = minUHDCompressionRatio ?: 2,
        increaseCodecMaxValuesWhenCannotReuseCodec =
            increaseCodecMaxValuesWhenCannotReuseCodec ?: true
    )
  }

  override fun toJson(writer: JsonWriter, value_: RendererConfig?) {
    // The parameter is nullable only because of the JsonAdapter signature; a null throws, so
    // nullable values must go through nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("forceDecoderReinitOnFrameRateChange")
    booleanAdapter.toJson(writer, value_.forceDecoderReinitOnFrameRateChange)
    writer.name("forceDecoderReconfigureOnInputFormatExceeded")
    booleanAdapter.toJson(writer, value_.forceDecoderReconfigureOnInputFormatExceeded)
    writer.name("requiresTunnelingDecoder")
    booleanAdapter.toJson(writer, value_.requiresTunnelingDecoder)
    writer.name("minUHDCompressionRatio")
    intAdapter.toJson(writer, value_.minUHDCompressionRatio)
    writer.name("increaseCodecMaxValuesWhenCannotReuseCodec")
    booleanAdapter.toJson(writer, value_.increaseCodecMaxValuesWhenCannotReuseCodec)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("RendererConfig").append(')') }
}
