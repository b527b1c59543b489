/*
 * Converts DeviceJson to and from a JSON object with four keys. The three string fields share one
 * String adapter, and attributes uses a DeviceAttributes adapter, both taken from the Moshi
 * instance. fromJson collects the fields in any order and then builds the object in one of two
 * ways. When deviceFamily was read it calls the ordinary constructor. Otherwise it calls a
 * default-argument constructor, found by reflection and cached in constructorRef, so that the
 * class's own default fills deviceFamily.
 */
package com.jalnovo.sdk.internal.device

import com.jalnovo.sdk.device.DeviceAttributes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.emptySet
import java.lang.reflect.Constructor

class DeviceJsonJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceJson>() {
    /**
     * selectName returns the index of a key in this list, so this order must match the when
     * branches 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceFamily", "applicationRuntime", 
        "deviceProfile", "attributes")

    /**
     * One String adapter serves deviceFamily, applicationRuntime and deviceProfile; the last
     * argument only labels the field in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceFamily")
    private val deviceAttributesAdapter: JsonAdapter<DeviceAttributes> = moshi.adapter(DeviceAttributes::class.java,
        emptySet(), "attributes")

    override fun toString(): String = "GeneratedJsonAdapter(DeviceJson)"

    @Volatile
    private var constructorRef: Constructor<DeviceJson>? = null

    override fun fromJson(reader: JsonReader): DeviceJson {
        reader.beginObject()
        var deviceFamily: String? = null
        var applicationRuntime: String? = null
        var deviceProfile: String? = null
        var attributes: DeviceAttributes? = null
        // Bits stay set for constructor parameters that fall back to their default value
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their value, so extra fields
                    // in the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with JSON null is rejected at once, while a repeated key
                    // simply overwrites the earlier value.
                    deviceFamily = stringAdapter.fromJson(reader)
                    if (deviceFamily == null) {
                        throw JsonExceptions.unexpectedNull("deviceFamily", "deviceFamily", reader)
                    }
                    // Clearing bit 0 marks the first constructor parameter, deviceFamily, as
                    // supplied: mask goes from -1 (all bits set) to 0xFFFFFFFE.
                    mask = 0xFFFFFFFE.toInt()
                }
                1 -> {
                    applicationRuntime = stringAdapter.fromJson(reader)
                    if (applicationRuntime == null) {
                        throw JsonExceptions.unexpectedNull("applicationRuntime", "applicationRuntime", reader)
                    }
                }
                2 -> {
                    deviceProfile = stringAdapter.fromJson(reader)
                    if (deviceProfile == null) {
                        throw JsonExceptions.unexpectedNull("deviceProfile", "deviceProfile", reader)
                    }
                }
                3 -> {
                    attributes = deviceAttributesAdapter.fromJson(reader)
                    if (attributes == null) {
                        throw JsonExceptions.unexpectedNull("attributes", "attributes", reader)
                    }
                }
            }
        }
        reader.endObject()
        // When deviceFamily was read, every value is known and the ordinary constructor is used;
        // the other three fields have no default, so their absence fails here.
        return if (mask == 0xFFFFFFFE.toInt()) {
            if (applicationRuntime == null) {
                throw JsonExceptions.missingProperty("applicationRuntime", "applicationRuntime", reader)
            }
            if (deviceProfile == null) {
                throw JsonExceptions.missingProperty("deviceProfile", "deviceProfile", reader)
            }
            if (attributes == null) {
                throw JsonExceptions.missingProperty("attributes", "attributes", reader)
            }
            DeviceJson(deviceFamily!!, applicationRuntime, deviceProfile, attributes)
        } else {
            // Without deviceFamily, the default-argument constructor receives the four values, the
            // mask with bit 0 still set and a null marker argument; the constructor lookup happens
            // before the missing-field checks below.
            var localConstructorRef = constructorRef
            if (localConstructorRef == null) {
                localConstructorRef = DeviceJson::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, DeviceAttributes::class.java, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructorRef
            }
            if (applicationRuntime == null) {
                throw JsonExceptions.missingProperty("applicationRuntime", "applicationRuntime", reader)
            }
            if (deviceProfile == null) {
                throw JsonExceptions.missingProperty("deviceProfile", "deviceProfile", reader)
            }
            if (attributes == null) {
                throw JsonExceptions.missingProperty("attributes", "attributes", reader)
            }
            // deviceFamily is null at this point, and its set mask bit makes the constructor
            // substitute the declared default.
            localConstructorRef.newInstance(deviceFamily, applicationRuntime, deviceProfile, attributes, mask, null)
        }
    }

    /**
     * Writes every field in a fixed order; a null value throws, so callers needing null output
     * must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: DeviceJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceFamily")
        stringAdapter.toJson(writer, value_.deviceFamily)
        writer.name("applicationRuntime")
        stringAdapter.toJson(writer, value_.applicationRuntime)
        writer.name("deviceProfile")
        stringAdapter.toJson(writer, value_.deviceProfile)
        writer.name("attributes")
        deviceAttributesAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }
}
