/*
 * Reads and writes PodResponse as JSON through one adapter for a list of RawPod. That adapter is
 * built from a parameterized List type, so Moshi decodes each element with its RawPod adapter.
 * Unknown keys are skipped.
 */
package com.evtetec.dmp.sgai.service

import com.evtetec.dmp.sgai.model.RawPod
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.ParameterizedTypes

internal class PodResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PodResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pods")

  private val nullableListOfRawPodAdapter: JsonAdapter<List<RawPod>?> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, RawPod::class.java), emptySet()
      , "rawPods")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PodResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): PodResponse {
    var rawPods1: List<RawPod>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // No null check: an explicit null or a missing pods key both give a PodResponse whose
        // rawPods is null.
        0 -> rawPods1 = nullableListOfRawPodAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return PodResponse(
        rawPods = rawPods1
    )
  }

  override fun toJson(writer: JsonWriter, value_: PodResponse?) {
    checkNotNull(value_) {
        "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    writer.beginObject()
    writer.name("pods")
    // Writes the pods key even when rawPods is null, leaving null output to the list adapter and
    // writer.
    nullableListOfRawPodAdapter.toJson(writer, value_.rawPods)
    writer.endObject()
  }
}
