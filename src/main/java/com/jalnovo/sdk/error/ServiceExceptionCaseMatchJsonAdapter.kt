/*
 * Moshi JSON adapter for ServiceExceptionCaseMatch that reads and writes only name and
 * errorReasons, and never the custom predicate. Reading walks the object's keys through a fixed
 * options table. If errorReasons is absent, it falls back to a synthetic default constructor found
 * by reflection, which applies the data class defaults. That constructor is looked up once and
 * then kept in a volatile field for later reads.
 */
package com.jalnovo.sdk.error

import com.jalnovo.sdk.service.ServiceError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes
import java.lang.reflect.Constructor

internal class ServiceExceptionCaseMatchJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceExceptionCaseMatch>() {
    /**
     * The order here sets the selectName results: 0 is name, 1 is errorReasons, and -1 is any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "errorReasons")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val listOfServiceErrorAdapter: JsonAdapter<List<ServiceError>> =
        moshi.adapter(
            ParameterizedTypes.newParameterizedType(
                List::class.java,
                ServiceError::class.java
            ),
            emptySet(),
            "errorReasons"
        )

    /**
     * Concurrent first reads may each do the lookup, which only repeats the same reflection before
     * one result is stored.
     */
    @Volatile
    private var constructorRef: Constructor<ServiceExceptionCaseMatch>? = null

    override fun fromJson(reader: JsonReader): ServiceExceptionCaseMatch {
        reader.beginObject()
        var name: String? = null
        var errorReasons: List<ServiceError>? = null
        // Bits stay set for parameters that were not read and take their default value
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys, including customPredicate, are skipped along with their
                    // values.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null fails at once, while a missing name fails only after the whole
                // object has been read.
                0 -> name = stringAdapter.fromJson(reader) ?:
                    throw JsonExceptions.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                1 -> {
                    errorReasons = listOfServiceErrorAdapter.fromJson(reader) ?:
                        throw JsonExceptions.unexpectedNull(
                            "errorReasons",
                            "errorReasons",
                            reader
                        )
                    // Clearing bit 1 (-1 becomes -3) records that errorReasons was supplied, so
                    // the primary constructor can be called directly and customPredicate takes its
                    // default.
                    mask0 = -3
                }
            }
        }
        reader.endObject()
        if (mask0 == -3) {
            return ServiceExceptionCaseMatch(
                name = name ?: throw JsonExceptions.missingProperty(
                    "name",
                    "name",
                    reader
                ),
                errorReasons = errorReasons as List<ServiceError>
            )
        }
        // The synthetic constructor takes the three properties, the mask and a marker. With the
        // mask still -1, every defaulted parameter gets its default, so errorReasons becomes an
        // empty list.
        val localConstructor: Constructor<ServiceExceptionCaseMatch> = this.constructorRef
            ?: ServiceExceptionCaseMatch::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Function1::class.java,
                Int::class.javaPrimitiveType,
                JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Here errorReasons is null and is ignored, because its mask bit is set. The null
        // predicate and null marker are placeholders that the mask or the signature require.
        return localConstructor.newInstance(
            name ?: throw JsonExceptions.missingProperty(
                "name",
                "name",
                reader
            ),
            errorReasons,
            null,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServiceExceptionCaseMatch?) {
        // The adapter only writes non-null values, so callers who need null output must wrap it
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("errorReasons")
        // The custom predicate is left out, so a match built from a predicate loses it after a
        // round trip through JSON.
        listOfServiceErrorAdapter.toJson(writer, value_.errorReasons)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ServiceExceptionCaseMatch)"
    }
}
