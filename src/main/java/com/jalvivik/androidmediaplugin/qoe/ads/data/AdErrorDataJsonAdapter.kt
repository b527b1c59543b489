/*
 * Reads and writes AdErrorData as JSON through Moshi, requiring errorName and allowing
 * errorMessage to be null or absent. fromJson collects both keys in one pass and builds the object
 * after endObject. toJson writes both names in a fixed order, passing the message to the nullable
 * string adapter even when it is null.
 */
package com.jalvivik.androidmediaplugin.qoe.ads.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.AdErrorName
import unnamed.JsonExceptions

public class AdErrorDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdErrorData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errorName", "errorMessage")

  private val errorNameAdapter: JsonAdapter<AdErrorName> = moshi.adapter(AdErrorName::class.java, emptySet(),
      "errorName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "errorMessage")

  public override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(AdErrorData)")
  }


  public override fun fromJson(reader: JsonReader): AdErrorData {
        var errorName: AdErrorName? = null
        var errorMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // errorName is parsed by whatever adapter Moshi provides for AdErrorName; a JSON null
          // here throws at once.
          errorName = errorNameAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("errorName",
              "errorName", reader)
        }
        1 -> {
          // There is no null check here: {"errorMessage": null} and an absent key both leave
          // errorMessage as null.
          errorMessage = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only errorName is checked for absence, so {"errorMessage":"x"} on its own throws
    // missingProperty.
    return AdErrorData(
        errorName = errorName ?: throw JsonExceptions.missingProperty("errorName", "errorName", reader),
        errorMessage = errorMessage
    )
  }

  public override fun toJson(writer: JsonWriter, value: AdErrorData?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errorName")
    errorNameAdapter.toJson(writer, value.errorName)
    writer.name("errorMessage")
    nullableStringAdapter.toJson(writer, value.errorMessage)
    writer.endObject()
  }
}
