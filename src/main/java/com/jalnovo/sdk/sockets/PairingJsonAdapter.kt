/*
 * Converts Pairing to and from a JSON object with one String adapter shared by id and
 * verification. fromJson requires both keys with non-null values, skips any other key, and builds
 * Pairing after endObject; toJson writes id then verification.
 */
package com.jalnovo.sdk.sockets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PairingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Pairing>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "verification")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun fromJson(reader: JsonReader): Pairing {
    var id: String? = null
    var verification: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null id fails immediately; if id appears twice, the last value wins.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> verification = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verification", "verification", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after the whole object is read, so an absent key is reported as missing rather
    // than as null.
    return Pairing(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        verification = verification ?:
        throw Util.missingProperty("verification", "verification", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Pairing?) {
    if (value == null) {
      // Null input is rejected; callers wanting null output must wrap this adapter with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("verification")
    stringAdapter.toJson(writer, value.verification)
    writer.endObject()
  }

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Pairing").append(')') }
}
