/*
 * Converts ExperimentsTokenPayload to and from a JSON object whose keys are "Expiration" and
 * "Experiments", while the Kotlin properties use lowercase names. The "Experiments" value is a
 * JSON object whose entries are decoded through a Moshi map adapter, each value as an
 * ExperimentPayload.
 */
package com.evtetec.abcnews.experiments.verts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

internal class ExperimentsTokenPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExperimentsTokenPayload>() {
  /**
   * Keys match exactly, so a lowercase "expiration" counts as unknown and is skipped, which later
   * fails as a missing Expiration.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Expiration", "Experiments")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "expiration")

  /**
   * Requested with a parameterized type so that Moshi resolves a map adapter with String keys and
   * ExperimentPayload values.
   */
  private val mapAdapter: JsonAdapter<Map<String, ExperimentPayload>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java,
      ExperimentPayload::class.java), emptySet(), "experiments")

  override fun fromJson(reader: JsonReader): ExperimentsTokenPayload {
    var expiration: Long? = null
    var experiments: Map<String, ExperimentPayload>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> expiration = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("expiration",
            "Expiration", reader)
        1 -> experiments = mapAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("experiments",
            "Experiments", reader)
        -1 -> { reader.skipName()
                reader.skipValue()
              }
      }
    }
    reader.endObject()
    // Both fields are required, and expiration has no default, so an absent key throws here rather
    // than yielding 0.
    return ExperimentsTokenPayload(
        expiration = expiration ?: throw JsonExceptions.missingProperty("expiration", "Expiration", reader),
        experiments = experiments ?: throw JsonExceptions.missingProperty("experiments", "Experiments", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ExperimentsTokenPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Expiration")
    longAdapter.toJson(writer, value_.expiration)
    writer.name("Experiments")
    mapAdapter.toJson(writer, value_.experiments)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("ExperimentsTokenPayload").append(')')
  }
}
