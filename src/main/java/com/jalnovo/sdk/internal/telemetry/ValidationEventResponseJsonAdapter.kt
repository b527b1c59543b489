/*
 * Reads and writes ValidationEventResponse as a JSON object through Moshi, handing each field to a
 * per-type adapter built once in the constructor. fromJson matches keys against a fixed name
 * table, reads each value and clears one bit per field in a mask. When all seven keys were present
 * it calls the primary constructor directly. Otherwise it passes the mask to the Kotlin defaults
 * constructor, which is found by reflection and cached in constructorRef, so absent fields take
 * their declared defaults. toJson writes every field back under the same key names.
 */
package com.jalnovo.sdk.internal.telemetry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor
import java.util.Objects

import unnamed.JsonExceptions
import unnamed.NullChecks
import unnamed.ParameterizedTypes

class ValidationEventResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ValidationEventResponse>() {
    // Resolved lazily on first use and cached for later reads.
    @Volatile
    private var constructorRef: Constructor<ValidationEventResponse>? = null

    /**
     * selectName returns an index into this list, so its order must match the when branches in
     * fromJson; "details" is index 3 and fills typeAgnosticDetails.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "success",
        "message",
        "type",
        "details",
        "receivedUrn",
        "dataContentType",
        "correlationInfo"
    )

    /**
     * Adapters are resolved once here and reused for every read and write.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "success"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "message"
    )
    /**
     * Shared by type, receivedUrn and dataContentType, which all accept null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "type"
    )
    private val nullableListOfAnyAdapter: JsonAdapter<List<Any>?> = moshi.adapter(
        ParameterizedTypes.newParameterizedType(List::class.java, Any::class.java), emptySet(), "typeAgnosticDetails"
    )
    private val nullableCorrelationInfoAdapter: JsonAdapter<CorrelationInfo?> = moshi.adapter(
        CorrelationInfo::class.java, emptySet(), "correlationInfo"
    )

    override fun fromJson(reader: JsonReader): ValidationEventResponse {
        // Each cleared bit marks a field that was read from the JSON.
        var mask = -1
        // success starts as false only as a placeholder: unless bit 0 is cleared, the defaults
        // constructor ignores it and uses the declared default.
        var success: Boolean? = false
        var message: String? = null
        var type: String? = null
        var typeAgnosticDetails: List<Any>? = null
        var receivedUrn: String? = null
        var dataContentType: String? = null
        var correlationInfo: CorrelationInfo? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for success or message throws rather than falling back to a
                    // default, because these fields are non-nullable.
                    success = booleanAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull(
                            "success",
                            "success",
                            reader
                        )
                    mask = mask and 1.inv()
                }

                1 -> {
                    message = (stringAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull(
                            "message",
                            "message",
                            reader
                        ))
                    mask = mask and 2.inv()
                }

                2 -> {
                    // Nullable fields accept an explicit null and still clear their bit, so the
                    // null is kept as read.
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    typeAgnosticDetails = nullableListOfAnyAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    receivedUrn = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    dataContentType = nullableStringAdapter.fromJson(reader)

                    mask = mask and 0x20.inv()
                }

                6 -> {
                    correlationInfo = nullableCorrelationInfoAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
            }
        }

        reader.endObject()

        // Clearing all seven low bits from -1 gives ~0x7F, which is -128, and any missing key
        // leaves its bit set. For example, reading only success and message gives -4.
        if (mask == -128) {
            // All constructor args are present, so we can use the canonical constructor
            // directly. Disregard synthetic/mandated constructor arguments.
            return ValidationEventResponse(
                success!!,
                Objects.requireNonNull<String>(message),
                type,
                typeAgnosticDetails,
                receivedUrn,
                dataContentType,
                correlationInfo
            )
        } else {
            // Reflectively invoke the synthetic/defaults arg constructor
            val localConstructor: Constructor<ValidationEventResponse> = this.constructorRef
                ?: ValidationEventResponse::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    CorrelationInfo::class.java,
                    Int::class.javaPrimitiveType,
                    JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Holds the seven field values, then the mask that tells the constructor which
            // defaults to apply, then the marker slot.
            val parts = arrayOfNulls<Any>(9)
            parts[0] = success
            parts[1] = message
            parts[2] = type
            parts[3] = typeAgnosticDetails
            parts[4] = receivedUrn
            parts[5] = dataContentType
            parts[6] = correlationInfo
            parts[7] = mask
            // The marker parameter takes null; it only sets the defaults constructor's signature
            // apart.
            parts[8] = null
            return localConstructor.newInstance(*parts)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ValidationEventResponse?
    ) {
        // A null value is rejected instead of being written as JSON null.
        if (value == null) {
            NullChecks.throwNullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // All seven fields are written in options order, using "details" for typeAgnosticDetails
        // so the output reads back through fromJson.
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("details")
        nullableListOfAnyAdapter.toJson(writer, value.typeAgnosticDetails)
        writer.name("receivedUrn")
        nullableStringAdapter.toJson(writer, value.receivedUrn)
        writer.name("dataContentType")
        nullableStringAdapter.toJson(writer, value.dataContentType)
        writer.name("correlationInfo")
        nullableCorrelationInfoAdapter.toJson(writer, value.correlationInfo)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 45 is exactly the length of the appended text.
        return StringBuilder(45).append("GeneratedJsonAdapter(ValidationEventResponse)")
            .toString()
    }
}
