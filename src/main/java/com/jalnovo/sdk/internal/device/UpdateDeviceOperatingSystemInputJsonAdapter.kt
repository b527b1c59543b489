/*
 * Maps UpdateDeviceOperatingSystemInput to and from a JSON object with five keys. Four delegate
 * adapters are fetched from Moshi once in the constructor: a nullable string, a non-null string
 * shared by both required fields, a list of OsDeviceId, and a map from String to Any. The last two
 * are built from parameterized types. Parsing fills one local per key and skips unknown names.
 * Only after endObject does it check the two required strings and call the constructor.
 */
package com.jalnovo.sdk.internal.device

import com.jalnovo.sdk.device.OsDeviceId
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

@Suppress("unused", "ClassName")
internal class UpdateDeviceOperatingSystemInputJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateDeviceOperatingSystemInput>() {

    /**
     * The order here fixes the indexes that selectName returns in fromJson, so adding or
     * reordering names means changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("brand", "operatingSystem",
        "operatingSystemVersion", "osDeviceIds", "preloadAttributes")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "brand")

    /**
     * One non-null string adapter serves both operatingSystem and operatingSystemVersion.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "operatingSystem")

    private val nullableListOfOsDeviceIdAdapter: JsonAdapter<List<OsDeviceId>?> =
        moshi.adapter<List<OsDeviceId>?>(ParameterizedTypes.newParameterizedType(List::class.java,
        OsDeviceId::class.java), emptySet(), "osDeviceIds")

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter<Map<String, Any>?>(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java,
        Any::class.java), emptySet(), "preloadAttributes")

    override fun fromJson(reader: JsonReader): UpdateDeviceOperatingSystemInput {
        var brand: String? = null
        var operatingSystem: String? = null
        var operatingSystemVersion: String? = null
        var osDeviceIds: List<OsDeviceId>? = null
        var preloadAttributes: Map<String, Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                  // A JSON null for brand is kept as null, unlike the required strings below,
                  // which throw.
                  0 -> brand = nullableStringAdapter.fromJson(reader)
                  1 -> operatingSystem = stringAdapter.fromJson(reader) ?: throw
                      JsonExceptions.unexpectedNull("operatingSystem", "operatingSystem", reader)
                  2 -> operatingSystemVersion = stringAdapter.fromJson(reader) ?: throw
                      JsonExceptions.unexpectedNull("operatingSystemVersion", "operatingSystemVersion", reader)
                  // Null list and map values are accepted and stored as null, and an absent key
                  // leaves the same null.
                  3 -> osDeviceIds = nullableListOfOsDeviceIdAdapter.fromJson(reader)
                  4 -> preloadAttributes = nullableMapOfStringAnyAdapter.fromJson(reader)
                  -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                  }
                }
              }
        reader.endObject()
        // For {"operatingSystem":"Android","operatingSystemVersion":"14"}, brand, osDeviceIds and
        // preloadAttributes stay null and the object is built. Without operatingSystemVersion, the
        // missing-property check throws here.
        return UpdateDeviceOperatingSystemInput(
            brand = brand,
            operatingSystem = operatingSystem ?: throw JsonExceptions.missingProperty("operatingSystem",
                "operatingSystem", reader),
            operatingSystemVersion = operatingSystemVersion ?: throw
                JsonExceptions.missingProperty("operatingSystemVersion", "operatingSystemVersion", reader),
            osDeviceIds = osDeviceIds,
            preloadAttributes = preloadAttributes
            )
      }

    /**
     * Writes every key in the fixed property order. Whether a null optional value appears as null
     * or is left out depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: UpdateDeviceOperatingSystemInput?) {
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brand")
        nullableStringAdapter.toJson(writer, value_.brand)
        writer.name("operatingSystem")
        stringAdapter.toJson(writer, value_.operatingSystem)
        writer.name("operatingSystemVersion")
        stringAdapter.toJson(writer, value_.operatingSystemVersion)
        writer.name("osDeviceIds")
        nullableListOfOsDeviceIdAdapter.toJson(writer, value_.osDeviceIds)
        writer.name("preloadAttributes")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.preloadAttributes)
        writer.endObject()
      }

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("UpdateDeviceOperatingSystemInput").append(')')
      }
}
