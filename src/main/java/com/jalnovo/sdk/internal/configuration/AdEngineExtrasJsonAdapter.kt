/*
 * Converts AdEngineExtras to and from JSON using a single adTargeting key that holds a
 * string-to-string map. A bitmask records whether the key appeared. If it did, the plain
 * constructor runs; otherwise the cached synthetic constructor applies the empty-map default.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Objects
import unnamed.Failures
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

internal class AdEngineExtrasJsonAdapter(moshi: Moshi) : JsonAdapter<AdEngineExtras>() {
    private val options: JsonReader.Options = JsonReader.Options.of("adTargeting")
    /**
     * This is built from a parameterized Map<String, String> type, so Moshi returns a map adapter
     * for string keys and string values.
     */
    private val mapOfStringStringAdapter =
        moshi.adapter<Map<String, String>>(
            ParameterizedTypes.newParameterizedType(
                Map::class.java, String::class.java,
                String::class.java
            ),
            emptySet(), "adTargeting"
        )

    @Volatile
    private var constructorRef: Constructor<AdEngineExtras>? = null
    override fun toString() =
        StringBuilder(36).append("GeneratedJsonAdapter(AdEngineExtras)").toString()

    override fun fromJson(reader: JsonReader): AdEngineExtras {
        var adTargeting: Map<String, String>? = null
        reader.beginObject()
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    adTargeting = mapOfStringStringAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull(
                            "adTargeting",
                            "adTargeting", reader
                        )
                    // -2 equals 1.inv(), so this clears bit 0 to mark adTargeting as present.
                    mask0 = mask0 and -2
                }
            }
        }
        reader.endObject()
        // A mask of -2 means the key was read, so adTargeting is non-null here.
        if (mask0 == -2) {
            return AdEngineExtras(
                adTargeting = Objects.requireNonNull(adTargeting) as
                    Map<String, String>
            )
        }
        // The property was absent: the synthetic constructor fills in its default.
        val localConstructorRef = this.constructorRef
            ?: AdEngineExtras::class.java.getDeclaredConstructor(
                Map::class.java,
                Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
        // For the input {}, the mask stays -1 and adTargeting is null. The set bit 0 tells the
        // constructor to use emptyMap() instead, and the trailing null fills the marker parameter.
        return localConstructorRef.newInstance(adTargeting, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: AdEngineExtras?) {
        if (value == null) {
            Failures.fail(
                "value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values."
            )
            return
        }
        writer.beginObject()
        writer.name("adTargeting")
        // The map is written even when it is empty, so the output always has the adTargeting key.
        mapOfStringStringAdapter.toJson(writer, value.adTargeting)
        writer.endObject()
    }
}
