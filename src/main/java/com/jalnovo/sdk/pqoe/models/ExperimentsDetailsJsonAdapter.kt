/*
 * Reads and writes ExperimentsDetails as a JSON object with Moshi, and all four keys are required.
 * fromJson matches each key against options and passes its value to a String adapter or an
 * ExperimentPlatform adapter, skipping unknown keys. It fails in two ways: a key present with null
 * throws at once via unexpectedNull, and a key that never appears throws via missingProperty once
 * the object is closed. toJson writes the four fields in a fixed order with the same adapters.
 */
package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class ExperimentsDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ExperimentsDetails>() {
    /**
     * The order here sets the selectName indices 0 to 3 that fromJson uses.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("experimentFeatureId",
            "experimentId",
            "experimentPlatform",
            "variantId")

    /**
     * One non-null String adapter serves experimentFeatureId, experimentId and variantId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "experimentFeatureId")

    /**
     * Moshi's default enum adapter matches the JSON string to a constant name, so "weapon_x" gives
     * ExperimentPlatform.weapon_x.
     */
    private val experimentPlatformAdapter: JsonAdapter<ExperimentPlatform> = moshi.adapter(ExperimentPlatform::class.java,
            emptySet(), "experimentPlatform")

    override fun fromJson(reader: JsonReader): ExperimentsDetails {
        reader.beginObject()
        // Each local starts as null, so after the loop a null means the key never appeared.
        var experimentFeatureId: String? = null
        var experimentId: String? = null
        var experimentPlatform: ExperimentPlatform? = null
        var variantId: String? = null
        while (reader.hasNext()) {
            // For {"experimentId":"e1","extra":1}, "extra" gives -1 and is skipped.
            // experimentFeatureId is then still null, so missingProperty is thrown for it first.
            when (reader.selectName(options)) {
                0 -> experimentFeatureId = stringAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("experimentFeatureId", "experimentFeatureId", reader)
                1 -> experimentId = stringAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("experimentId", "experimentId", reader)
                2 -> experimentPlatform = experimentPlatformAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("experimentPlatform", "experimentPlatform", reader)
                3 -> variantId = stringAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("variantId", "variantId", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ExperimentsDetails(
                experimentFeatureId = experimentFeatureId
                        ?: throw JsonExceptions.missingProperty("experimentFeatureId", "experimentFeatureId",
                        reader),
                experimentId = experimentId
                        ?: throw JsonExceptions.missingProperty("experimentId", "experimentId", reader),
                experimentPlatform = experimentPlatform
                        ?: throw JsonExceptions.missingProperty("experimentPlatform", "experimentPlatform", reader),
                variantId = variantId
                        ?: throw JsonExceptions.missingProperty("variantId", "variantId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExperimentsDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("experimentFeatureId")
        stringAdapter.toJson(writer, value_.experimentFeatureId)
        writer.name("experimentId")
        stringAdapter.toJson(writer, value_.experimentId)
        writer.name("experimentPlatform")
        experimentPlatformAdapter.toJson(writer, value_.experimentPlatform)
        writer.name("variantId")
        stringAdapter.toJson(writer, value_.variantId)
        writer.endObject()
    }

    /**
     * The capacity 40 is the length of the result: 21 + 18 + 1.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ExperimentsDetails")
        append(')')
    }
}
