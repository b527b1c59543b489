/*
 * Maps PreferredMaturityRating to and from a JSON object whose two properties are both required.
 * fromJson reads keys in any order into nullable locals and skips unknown keys. After the object
 * closes, it checks each local and throws if one is still missing. Explicit nulls are rejected as
 * soon as they are read. toJson writes both values in a fixed order.
 */
package com.jalnovo.sdk.orchestration.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.NullValueErrors

class PreferredMaturityRatingJsonAdapter(moshi: Moshi) :
    JsonAdapter<PreferredMaturityRating>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("impliedMaturityRating", "ratingSystem")

    /**
     * Int::class.java is the primitive type, matching the non-null property; nulls are handled in
     * fromJson rather than by this adapter.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.java, emptySet(), "impliedMaturityRating")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "ratingSystem")

    override fun fromJson(reader: JsonReader): PreferredMaturityRating {
        // The locals are nullable even though both properties are required, so that null marks a
        // key not yet seen.
        var impliedMaturityRating: Int? = null
        var ratingSystem: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 0 -> {
                     // A JSON null here fails at once, instead of being mistaken for a missing key
                     // later.
                     impliedMaturityRating = intAdapter.fromJson(
                             reader) ?:
                             throw JsonExceptions.unexpectedNull("impliedMaturityRating",
                                     "impliedMaturityRating", reader)
                 }
                 1 -> {
                     ratingSystem = stringAdapter.fromJson(
                             reader) ?:
                             throw JsonExceptions.unexpectedNull("ratingSystem",
                                     "ratingSystem", reader)
                 }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // impliedMaturityRating is checked first, so for {} the error names impliedMaturityRating;
        // {"impliedMaturityRating":3} gets past it and then fails on ratingSystem.
        return PreferredMaturityRating(
            impliedMaturityRating = impliedMaturityRating ?:
                    throw JsonExceptions.missingProperty("impliedMaturityRating",
                            "impliedMaturityRating", reader),
            ratingSystem = ratingSystem ?:
                    throw JsonExceptions.missingProperty("ratingSystem",
                            "ratingSystem", reader))
    }

    override fun toJson(writer: JsonWriter, value_: PreferredMaturityRating?) {
        if (value_ == null) {
            // For a null value nothing is written; the method returns right after reporting.
            NullValueErrors.report("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("impliedMaturityRating")
        intAdapter.toJson(writer, value_.impliedMaturityRating)
        writer.name("ratingSystem")
        stringAdapter.toJson(writer, value_.ratingSystem)
        writer.endObject()
    }

    /**
     * 45 is the length of the result: 21 characters of prefix, 23 of "PreferredMaturityRating" and
     * 1 closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PreferredMaturityRating")
        append(')') }
}
