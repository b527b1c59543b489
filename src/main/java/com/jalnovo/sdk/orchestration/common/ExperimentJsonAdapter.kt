/*
 * Converts Experiment to and from JSON with Moshi. Both ids are required: fromJson throws at once
 * on a null value, and after the object ends on an absent key. version is optional, so a null
 * value and a missing key both give null. toJson writes all three keys in table order, including
 * version when it is null.
 */
package com.jalnovo.sdk.orchestration.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonErrors

class ExperimentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Experiment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("featureId", "variantId", "version")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "featureId")

    /**
     * The boxed Integer type lets a JSON null come back as null instead of failing as a primitive
     * int read would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "version")

    override fun fromJson(reader: JsonReader): Experiment {
        var featureId: String? = null
        var variantId: String? = null
        var version: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    featureId = stringAdapter.fromJson(reader)
                    if (featureId == null) {
                        throw JsonErrors.unexpectedNull("featureId", "featureId", reader)
                    }
                }
                1 -> {
                    variantId = stringAdapter.fromJson(reader)
                    if (variantId == null) {
                        throw JsonErrors.unexpectedNull("variantId", "variantId", reader)
                    }
                }
                // Unlike the ids, this branch has no null check, so {"version": null} leaves
                // version null.
                2 -> version = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped along with their values, so only these three names
                    // affect the result.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // featureId is checked before variantId, so when both are missing the error names
        // featureId.
        return Experiment(
            featureId = featureId ?: throw JsonErrors.missingProperty("featureId", "featureId", reader),
            variantId = variantId ?: throw JsonErrors.missingProperty("variantId", "variantId", reader),
            version = version,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Experiment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("featureId")
        stringAdapter.toJson(writer, value_.featureId)
        writer.name("variantId")
        stringAdapter.toJson(writer, value_.variantId)
        writer.name("version")
        nullableIntAdapter.toJson(writer, value_.version)
        writer.endObject()
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Experiment").append(')')
    }
}
