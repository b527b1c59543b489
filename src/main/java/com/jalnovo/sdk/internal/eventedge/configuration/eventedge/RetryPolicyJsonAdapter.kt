/*
 * Reads and writes RetryPolicy as a JSON object with six named fields. fromJson walks the object
 * once and matches each key by its index in the options table. It keeps each value in a local and
 * builds the RetryPolicy only after the closing brace, once both initialInterval and
 * intervalModifier have been seen. The other four fields are optional integers. toJson hands every
 * field to its adapter in a fixed order, so how a null optional field is written is up to the
 * nullable adapter and the writer.
 */
package com.jalnovo.sdk.internal.eventedge.configuration.eventedge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class RetryPolicyJsonAdapter(moshi: Moshi) : JsonAdapter<RetryPolicy>() {
    /**
     * Positions in this list are the indexes selectName returns, so the when branches in fromJson
     * must keep the same order. Adding a field means adding a name here and a branch with its
     * index.
     */
    private val options = JsonReader.Options.of(
        "initialInterval",
        "intervalModifier",
        "jitterRange",
        "maxAttempts",
        "maxDuration",
        "maxInterval",
    )

    /**
     * One adapter instance serves every field of its type; the label passed last is only the first
     * field that uses it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "initialInterval")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "intervalModifier")
    /**
     * This adapter is built on the boxed Integer class, so a JSON null comes back as null. It
     * serves jitterRange, maxAttempts, maxDuration and maxInterval.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "jitterRange")

    override fun fromJson(reader: JsonReader): RetryPolicy {
        reader.beginObject()
        // Each local stays null until its key is read. A repeated key overwrites the earlier
        // value, so the last occurrence wins.
        var initialInterval: Int? = null
        var intervalModifier: Double? = null
        var jitterRange: Int? = null
        var maxAttempts: Int? = null
        var maxDuration: Int? = null
        var maxInterval: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // value must be skipped. Unknown fields are therefore ignored rather than
                    // failing the read.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    initialInterval = intAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails at once. This is a separate
                    // error from the missing-property one raised after the loop.
                    if (initialInterval == null) {
                        throw JsonExceptions.unexpectedNull("initialInterval", "initialInterval", reader)
                    }
                }

                1 -> {
                    intervalModifier = doubleAdapter.fromJson(reader)
                    if (intervalModifier == null) {
                        throw JsonExceptions.unexpectedNull("intervalModifier", "intervalModifier", reader)
                    }
                }

                2 -> {
                    // An absent key and an explicit null both leave null here, so the built model
                    // cannot tell them apart.
                    jitterRange = nullableIntAdapter.fromJson(reader)
                }

                3 -> {
                    maxAttempts = nullableIntAdapter.fromJson(reader)
                }

                4 -> {
                    maxDuration = nullableIntAdapter.fromJson(reader)
                }

                5 -> {
                    maxInterval = nullableIntAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // The required fields are checked only after endObject, so they may appear anywhere in the
        // object. For example, {"intervalModifier":2.0} with no initialInterval fails here.
        if (initialInterval == null) {
            throw JsonExceptions.missingProperty("initialInterval", "initialInterval", reader)
        }
        if (intervalModifier == null) {
            throw JsonExceptions.missingProperty("intervalModifier", "intervalModifier", reader)
        }
        return RetryPolicy(
            initialInterval = initialInterval,
            intervalModifier = intervalModifier,
            jitterRange = jitterRange,
            maxAttempts = maxAttempts,
            maxDuration = maxDuration,
            maxInterval = maxInterval,
        )
    }

    override fun toJson(writer: JsonWriter, value: RetryPolicy?) {
        // A null value is refused; a caller that needs to write nulls must wrap the adapter with
        // nullSafe, as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("initialInterval")
        intAdapter.toJson(writer, value.initialInterval)
        writer.name("intervalModifier")
        doubleAdapter.toJson(writer, value.intervalModifier)
        writer.name("jitterRange")
        nullableIntAdapter.toJson(writer, value.jitterRange)
        writer.name("maxAttempts")
        nullableIntAdapter.toJson(writer, value.maxAttempts)
        writer.name("maxDuration")
        nullableIntAdapter.toJson(writer, value.maxDuration)
        writer.name("maxInterval")
        nullableIntAdapter.toJson(writer, value.maxInterval)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RetryPolicy)".let { "GeneratedJsonAdapter(RetryPolicy)" }
    }
}
