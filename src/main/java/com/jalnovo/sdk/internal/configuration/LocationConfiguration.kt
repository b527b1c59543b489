package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import unnamed.JsonClass

/**
 * The "location" section of the remote configuration. The SDK reads none of its values yet, so
 * every instance is equal to the default one.
 */
@JsonClass(generateAdapter = true)
class LocationConfiguration {
    override fun equals(other: Any?): Boolean = other is LocationConfiguration

    override fun hashCode(): Int = 0

    override fun toString(): String = "LocationConfiguration()"
}

/** Reads the section whole and skips it; writes an empty object. */
class LocationConfigurationJsonAdapter : JsonAdapter<LocationConfiguration>() {
    override fun fromJson(reader: JsonReader): LocationConfiguration {
        reader.skipValue()
        return LocationConfiguration()
    }

    override fun toJson(writer: JsonWriter, value: LocationConfiguration?) {
        writer.beginObject().endObject()
    }
}
