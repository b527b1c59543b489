/*
 * Converts Experiments to and from a JSON object holding a token string and an experiments object.
 * The values of that object are read by the Experiment adapter Moshi returns for the map type. As
 * with Experiment, fromJson records the keys it has read in a mask. When either key is absent it
 * falls back to the cached default-arguments constructor, so a missing key becomes an empty token
 * or an empty map.
 */
package com.evtetec.experiments.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

class ExperimentsJsonAdapter(moshi: Moshi) : JsonAdapter<Experiments>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token", "experiments")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "token")

    /**
     * Keys of the experiments object become map keys, and each value is parsed as an Experiment by
     * whatever adapter Moshi resolves for it.
     */
    private val mapAdapter: JsonAdapter<Map<String, Experiment>> =
            moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java, Experiment::class.java),
            emptySet(), "experiments")

    @Volatile
    private var constructorCache: Constructor<Experiments>? = null

    override fun fromJson(reader: JsonReader): Experiments {
        reader.beginObject()
        var token: String? = null
        var experiments: Map<String, Experiment>? = null
        // Bit 0 marks token and bit 1 marks experiments as not yet read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    token = stringAdapter.fromJson(reader)
                            ?: throw JsonExceptions.unexpectedNull("token", "token", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    // A null experiments value throws rather than defaulting; only a missing key
                    // falls back to the empty map.
                    experiments = mapAdapter.fromJson(reader)
                            ?: throw JsonExceptions.unexpectedNull("experiments", "experiments", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading both keys clears bits 0 and 1 of -1, which gives -4. An object with only token
        // gives -2, so bit 1 stays set and the experiments default applies.
        return if (mask0 == -4) {
            // All parameters are present
            Experiments(
                    token = token as String,
                    experiments = experiments as Map<String, Experiment>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
                    val localConstructor = this.constructorCache ?: Experiments::class.java.getDeclaredConstructor(
                    String::class.java,
                    Map::class.java,
                    Int::class.javaPrimitiveType,
                    JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorCache = it }
            // The reflective lookup must name the constructor's exact parameter types: the two
            // properties, the Int mask and the marker class. The mask then selects which defaults
            // it fills in.
            localConstructor.newInstance(
                    token,
                    experiments,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Experiments?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("experiments")
        mapAdapter.toJson(writer, value_.experiments)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Experiments)"
    }
}
