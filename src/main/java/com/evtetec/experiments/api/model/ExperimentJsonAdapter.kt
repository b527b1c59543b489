/*
 * Converts an Experiment to and from a JSON object keyed variantId and version. fromJson records
 * in a bit mask which keys it has read. When both were read it calls the constructor directly.
 * Otherwise it passes the mask to the Kotlin default-arguments constructor, which is looked up by
 * reflection once and then cached, so absent keys take the class defaults.
 */
package com.evtetec.experiments.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import unnamed.JsonExceptions

class ExperimentJsonAdapter(moshi: Moshi) : JsonAdapter<Experiment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("variantId", "version")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "variantId")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "version")

    /**
     * Filled on the first read that lacks a key; volatile so that other threads see the resolved
     * constructor.
     */
    @Volatile
    private var constructorCache: Constructor<Experiment>? = null

    override fun fromJson(reader: JsonReader): Experiment {
        reader.beginObject()
        var variantId: String? = null
        var version: Int? = 0
        // Bit 0 stands for variantId and bit 1 for version; starting at -1 sets every bit, which
        // means use the default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    variantId = stringAdapter.fromJson(reader)
                            ?: throw JsonExceptions.unexpectedNull("variantId", "variantId", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    version = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("version", "version", reader)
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
        // Clearing both bits leaves -4. With only version read the mask is -3, so bit 0 stays set
        // and the null variantId is replaced by the default empty string.
        return if (mask0 == -4) {
            // All parameters are present
            Experiment(
                    variantId = variantId as String,
                    version = version as Int
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
                    val localConstructor = this.constructorCache ?: Experiment::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorCache = it }
            // The mask tells the constructor which arguments to ignore in favour of their
            // defaults; the trailing null fills the marker parameter that the signature requires.
            localConstructor.newInstance(
                    variantId,
                    version,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Experiment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("variantId")
        stringAdapter.toJson(writer, value_.variantId)
        writer.name("version")
        intAdapter.toJson(writer, value_.version)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Experiment)"
    }
}
