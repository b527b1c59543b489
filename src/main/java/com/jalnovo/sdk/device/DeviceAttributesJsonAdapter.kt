/*
 * Converts DeviceAttributes to and from a JSON object with ten named keys. It uses four delegate
 * adapters taken from the Moshi instance: one for the id list, one for the map, and two requested
 * for String. fromJson collects fields in any key order and checks the three required ones at the
 * end. toJson writes every key in a fixed order.
 */
package com.jalnovo.sdk.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.NullChecks
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class DeviceAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceAttributes>() {
    /**
     * The order of these keys sets the index that selectName returns, so the when branches in
     * fromJson must keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("osDeviceIds", "manufacturer",
            "model", "operatingSystem", "operatingSystemVersion", "browserName", "browserVersion",
            "brand", "preloadAttributes", "modelNumber")

    private val listOfOsDeviceIdAdapter: JsonAdapter<List<OsDeviceId>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            OsDeviceId::class.java), emptySet(), "osDeviceIds")

    /**
     * The last argument only names the field in Moshi's error messages; this file does its own
     * null checks for required strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "manufacturer")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "operatingSystem")

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Any::class.java), emptySet(), "preloadAttributes")

    /**
     * Each field starts as null so that a key that never appears can be detected after the loop;
     * if a key repeats, its last value wins.
     */
    override fun fromJson(reader: JsonReader): DeviceAttributes {
        var osDeviceIds: List<OsDeviceId>? = null
        var manufacturer: String? = null
        var model: String? = null
        var operatingSystem: String? = null
        var operatingSystemVersion: String? = null
        var browserName: String? = null
        var browserVersion: String? = null
        var brand: String? = null
        var preloadAttributes: Map<String, Any>? = null
        var modelNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A required field given as explicit JSON null fails here with unexpectedNull,
                // while an absent key fails only after endObject with missingProperty.
                0 -> osDeviceIds = listOfOsDeviceIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osDeviceIds",
                        "osDeviceIds", reader)
                1 -> manufacturer = nullableStringAdapter.fromJson(reader)
                2 -> model = nullableStringAdapter.fromJson(reader)
                3 -> operatingSystem = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operatingSystem",
                        "operatingSystem", reader)
                4 -> operatingSystemVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operatingSystemVersion",
                        "operatingSystemVersion", reader)
                5 -> browserName = nullableStringAdapter.fromJson(reader)
                6 -> browserVersion = nullableStringAdapter.fromJson(reader)
                7 -> brand = nullableStringAdapter.fromJson(reader)
                8 -> preloadAttributes = nullableMapOfStringAnyAdapter.fromJson(reader)
                9 -> modelNumber = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Optional fields that never appeared stay null; required ones that never appeared throw
        // missingProperty naming the JSON key.
        return DeviceAttributes(
                osDeviceIds = osDeviceIds ?: throw Util.missingProperty("osDeviceIds", "osDeviceIds",
                reader),
                manufacturer = manufacturer,
                model = model,
                operatingSystem = operatingSystem ?: throw Util.missingProperty("operatingSystem",
                "operatingSystem", reader),
                operatingSystemVersion = operatingSystemVersion ?: throw Util.missingProperty("operatingSystemVersion",
                "operatingSystemVersion", reader),
                browserName = browserName,
                browserVersion = browserVersion,
                brand = brand,
                preloadAttributes = preloadAttributes,
                modelNumber = modelNumber
                )
    }

    /**
     * A null value is passed to NullChecks.throwNullPointer before any token is written, and the
     * method then returns without writing.
     */
    override fun toJson(writer: JsonWriter, value_: DeviceAttributes?) {
        if (value_ == null) {
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // Null optional fields are still written through their adapters; whether a name with a
        // null value reaches the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("osDeviceIds")
        listOfOsDeviceIdAdapter.toJson(writer, value_.osDeviceIds)
        writer.name("manufacturer")
        nullableStringAdapter.toJson(writer, value_.manufacturer)
        writer.name("model")
        nullableStringAdapter.toJson(writer, value_.model)
        writer.name("operatingSystem")
        stringAdapter.toJson(writer, value_.operatingSystem)
        writer.name("operatingSystemVersion")
        stringAdapter.toJson(writer, value_.operatingSystemVersion)
        writer.name("browserName")
        nullableStringAdapter.toJson(writer, value_.browserName)
        writer.name("browserVersion")
        nullableStringAdapter.toJson(writer, value_.browserVersion)
        writer.name("brand")
        nullableStringAdapter.toJson(writer, value_.brand)
        writer.name("preloadAttributes")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.preloadAttributes)
        writer.name("modelNumber")
        nullableStringAdapter.toJson(writer, value_.modelNumber)
        writer.endObject()
    }

    /**
     * Capacity 38 is the exact result length: 21 for "GeneratedJsonAdapter(", 16 for the class
     * name, 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("DeviceAttributes").append(')')
    }
}
