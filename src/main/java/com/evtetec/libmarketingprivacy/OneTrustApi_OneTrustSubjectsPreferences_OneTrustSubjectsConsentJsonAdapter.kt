/*
 * Converts OneTrustSubjectsConsent to and from JSON objects with the string keys id and status,
 * skipping any other keys. Neither property has a default, so fromJson needs no mask or
 * reflection. It collects the two values while reading and calls the constructor once the object
 * is closed. An explicit null for either key throws unexpectedNull as soon as it is read, while an
 * absent key throws missingProperty after endObject. toJson writes id, then status.
 */
package com.evtetec.libmarketingprivacy

import com.evtetec.libmarketingprivacy.OneTrustApi.OneTrustSubjectsPreferences.OneTrustSubjectsConsent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.emptySet

internal class OneTrustApi_OneTrustSubjectsPreferences_OneTrustSubjectsConsentJsonAdapter(moshi: Moshi):
    JsonAdapter<OneTrustSubjectsConsent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "status")

    /**
     * Shared by id and status.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): OneTrustSubjectsConsent {
        var id: String? = null
        var status: String? = null
        reader.beginObject()
        // Keys may come in any order; if a key repeats, its last value is kept.
        while (reader.hasNext()) {
            // selectName returns 0 for id and 1 for status, following the options order, and -1
            // for any other name.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    status = stringAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("status", "status", reader)
                }
            }
        }
        reader.endObject()
        return OneTrustSubjectsConsent(
            id = id ?: throw JsonExceptions.missingProperty("id", "id", reader),
            status = status ?: throw JsonExceptions.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OneTrustSubjectsConsent?) {
        // A null consent is rejected instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(85) {
            append("GeneratedJsonAdapter(")
            append("OneTrustApi.OneTrustSubjectsPreferences.OneTrustSubjectsConsent")
            append(')')
        }
}
