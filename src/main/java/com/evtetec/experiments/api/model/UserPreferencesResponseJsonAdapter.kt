/*
 * Converts a UserPreferencesResponse to and from a JSON object whose only known key is
 * experiments, handing the nested object to the Experiments adapter from Moshi. Other keys are
 * skipped. When experiments is absent, the default-arguments constructor supplies an empty
 * Experiments.
 */
package com.evtetec.experiments.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import unnamed.JsonExceptions

class UserPreferencesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserPreferencesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("experiments")

    private val experimentsAdapter: JsonAdapter<Experiments> =
            moshi.adapter(Experiments::class.java, emptySet(), "experiments")

    @Volatile
    private var constructorCache: Constructor<UserPreferencesResponse>? = null

    override fun fromJson(reader: JsonReader): UserPreferencesResponse {
        reader.beginObject()
        var experiments: Experiments? = null
        // Only bit 0 is used; it stays set until experiments has been read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    experiments = experimentsAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("experiments",
                            "experiments", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading experiments clears bit 0 and turns -1 into -2. An empty object {} keeps -1 and
        // yields experiments with an empty token and an empty map.
        return if (mask0 == -2) {
            // All parameters are present
            UserPreferencesResponse(
                    experiments = experiments as Experiments
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
                    val localConstructor = this.constructorCache ?: UserPreferencesResponse::class.java.getDeclaredConstructor(
                    Experiments::class.java,
                    Int::class.javaPrimitiveType,
                    JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorCache = it }
            // The constructor is looked up on the first response that lacks experiments and is
            // cached in constructorCache for later reads.
            localConstructor.newInstance(
                    experiments,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserPreferencesResponse?) {
        // toJson always writes the experiments key, so a response that was read without it is
        // written back out with the full default nested object.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("experiments")
        experimentsAdapter.toJson(writer, value_.experiments)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserPreferencesResponse)"
    }
}
