/*
 * Converts MediaXPause objects to and from a JSON object with the keys id, format, index,
 * click_url and open_measurement_vendors. fromJson matches each key by its position in the options
 * table, and toJson writes the same keys in the same order. Nested values go through adapters
 * taken from the Moshi instance passed to the constructor. Only index is required: it must be
 * present and non-null, while the other four may be absent or null.
 */
package com.jalvivik.nve.player.mel.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions
import unnamed.ParameterizedTypes
import kotlin.collections.emptySet

@Suppress("RemoveExplicitTypeArguments")
class MediaXPauseJsonAdapter(moshi: Moshi) : JsonAdapter<MediaXPause>() {
  /**
   * The position of each name here is the number matched in fromJson's when block, so reordering
   * or inserting names must be mirrored there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "id",
    "format",
    "index",
    "click_url",
    "open_measurement_vendors",
  )

  /**
   * One nullable String adapter is shared by id, format and click_url.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> =
    moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "index")

  private val nullableListOfMediaXOpenMeasurementVendorAdapter:
      JsonAdapter<List<MediaXOpenMeasurementVendor>?> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, MediaXOpenMeasurementVendor::class.java), emptySet(),
      "openMeasurementVendors")

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): MediaXPause {
    reader.beginObject()

    var id: String? = null

    var format: String? = null

    var index: Int? = null

    var clickUrl: String? = null

    var openMeasurementVendors: List<MediaXOpenMeasurementVendor>? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> format = nullableStringAdapter.fromJson(reader)
        // A JSON null for index is rejected at once even though the local is nullable; the local
        // stays null only when the key never appears.
        2 -> index = intAdapter.fromJson(reader) ?: throw
            JsonExceptions.unexpectedNull("index", "index", reader)
        3 -> clickUrl = nullableStringAdapter.fromJson(reader)
        4 -> openMeasurementVendors = nullableListOfMediaXOpenMeasurementVendorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    return MediaXPause(
      id = id,
      format = format,
      index = index ?: throw JsonExceptions.missingProperty("index", "index", reader),
      clickUrl = clickUrl,
      openMeasurementVendors = openMeasurementVendors,
    )
  }

  override fun toJson(writer: JsonWriter, value_: MediaXPause?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)

    writer.name("format")
    nullableStringAdapter.toJson(writer, value_.format)

    writer.name("index")
    intAdapter.toJson(writer, value_.index)

    writer.name("click_url")
    nullableStringAdapter.toJson(writer, value_.clickUrl)

    writer.name("open_measurement_vendors")
    nullableListOfMediaXOpenMeasurementVendorAdapter.toJson(writer, value_.openMeasurementVendors)

    writer.endObject()
  }

  override fun toString(): String = ("GeneratedJsonAdapter(" + "MediaXPause" + ")")
}
