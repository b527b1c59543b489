/*
 * Converts between Locations and a JSON object holding one 'locations' array, handing the array to
 * a list adapter built once from the given Moshi. Reading ignores other keys, rejects an explicit
 * null array and uses the Locations default when the key is absent.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LocationsJsonAdapter(moshi: Moshi) : JsonAdapter<Locations>() {
  private val options: JsonReader.Options = JsonReader.Options.of("locations")

  private val locationsAdapter: JsonAdapter<List<LocationResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      LocationResponse::class.java), emptySet(), "locations")

  override fun fromJson(reader: JsonReader): Locations {
    var locations: List<LocationResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, so locations is still null after the loop only when
        // the key never appeared.
        0 -> locations = locationsAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'locations' was null at ${reader.path}")
        else -> {
          // selectName returns -1 without consuming an unknown name, so the name and then its
          // value are both skipped to keep the reader aligned.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Without a 'locations' entry the class default applies
    return if (locations != null) Locations(locations = locations) else Locations()
  }

  override fun toJson(writer: JsonWriter, value_: Locations?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("locations")
    locationsAdapter.toJson(writer, value_.locations)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Locations)"
}
