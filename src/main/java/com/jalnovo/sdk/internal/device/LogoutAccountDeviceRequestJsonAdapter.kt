/*
 * Reads and writes LogoutAccountDeviceRequest as a JSON object with query, variables and
 * operationName, using one string adapter for both string fields and a nested adapter for
 * variables. Because operationName has a Kotlin default, reading records in mask0 whether it was
 * present. If it was, the primary constructor is called directly; otherwise a default-argument
 * constructor is found by reflection, cached in constructorRef and invoked so that the default
 * applies. Writing always emits all three keys in a fixed order.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor
import java.util.Objects

import unnamed.JsonExceptions
import unnamed.NullChecks

internal class LogoutAccountDeviceRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<LogoutAccountDeviceRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("query", "variables", "operationName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "query")

    private val logoutAccountDeviceVariablesAdapter: JsonAdapter<LogoutAccountDeviceVariables> =
        moshi.adapter(
            LogoutAccountDeviceVariables::class.java,
            emptySet(),
            "variables"
        )

    /**
     * It is volatile so that a constructor cached by one thread is seen by others. If two threads
     * miss at the same time, each looks the constructor up and the later write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<LogoutAccountDeviceRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LogoutAccountDeviceRequest)"

    override fun fromJson(reader: JsonReader): LogoutAccountDeviceRequest {
        reader.beginObject()

        var query: String? = null
        var variables: LogoutAccountDeviceVariables? = null
        var operationName: String? = null
        // A set bit means that parameter was not read. All bits start set, and only bit 2 (value
        // 4), for operationName, is ever cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> query = stringAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("query", "query", reader)

                1 -> variables = logoutAccountDeviceVariablesAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("variables", "variables", reader)

                2 -> {
                    operationName = stringAdapter.fromJson(reader)
                            ?: throw JsonExceptions.unexpectedNull("operationName", "operationName", reader)
                    // -5 is the inverse of 4, so this clears bit 2: -1 and -5 gives -5.
                    mask0 = mask0 and -5
                }
            }
        }
        reader.endObject()
        // This is true only when operationName was read. For example, an object with query,
        // variables and operationName ends with mask0 = -5; without operationName, mask0 stays -1
        // and the else branch runs.
        if (mask0 == -5) {
            return LogoutAccountDeviceRequest(
                    query = query ?: throw JsonExceptions.missingProperty("query", "query", reader),
                    variables = variables ?: throw JsonExceptions.missingProperty(
                        "variables",
                        "variables",
                        reader
                    ),
                    operationName = operationName!!
            )
        } else {
            // The extra Int and marker parameters match the constructor Kotlin generates for
            // default arguments, which fills in each parameter whose bit is set in the mask.
            val localConstructor: Constructor<LogoutAccountDeviceRequest> = this.constructorRef
                    ?: LogoutAccountDeviceRequest::class.java.getDeclaredConstructor(
                        String::class.java,
                        LogoutAccountDeviceVariables::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }
            // operationName arrives here as null, and the bit 2 still set in mask0 makes the
            // constructor substitute "logoutAccountDevice". The trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                    query
                            ?: throw JsonExceptions.missingProperty("query", "query", reader),
                    variables
                            ?: throw JsonExceptions.missingProperty("variables", "variables", reader),
                    operationName,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LogoutAccountDeviceRequest?) {
        if (value_ == null) {
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value_.query)
        writer.name("variables")
        logoutAccountDeviceVariablesAdapter.toJson(writer, value_.variables)
        writer.name("operationName")
        stringAdapter.toJson(writer, value_.operationName)
        writer.endObject()
    }
}
