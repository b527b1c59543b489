/*
 * Converts SessionRequest values to and from JSON objects with the keys "query", "variables" and
 * "operationName", reusing one String adapter for both string fields. While reading, mask0 tracks
 * which constructor parameters still need their Kotlin default, and only operationName has one. If
 * operationName was read, the primary constructor is called directly. Otherwise a reflective
 * constructor that takes the mask is looked up, cached and used so the default applies. Writing
 * always emits all three keys.
 */
package com.jalnovo.sdk.orchestration.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions

@Suppress("unused")
class SessionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SessionRequest>() {

    private val options = JsonReader.Options.of("query",
        "variables",
        "operationName")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "query")

    private val sessionRequestVariablesAdapter =
            moshi.adapter<SessionRequestVariables>(SessionRequestVariables::class.java, emptySet(),
            "variables")

    @Volatile
    private var constructorRef: Constructor<SessionRequest>? = null

    override fun fromJson(reader: JsonReader): SessionRequest {
        var query: String? = null
        var variables: SessionRequestVariables? = null
        var operationName: String? = null
        // Every bit starts set, meaning every parameter would take its default; bit 2 stands for
        // operationName, the third parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> query = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("query",
                        "query", reader)
                1 -> variables = sessionRequestVariablesAdapter.fromJson(reader) ?:
                        throw JsonExceptions.unexpectedNull("variables", "variables", reader)
                2 -> {
                    operationName = stringAdapter.fromJson(reader) ?:
                            throw JsonExceptions.unexpectedNull("operationName", "operationName", reader)
                    // Clears bit 2 once operationName is read: -1 and the inverse of 4 gives
                    // 0xfffffffb.
                    mask0 = mask0 and (1 shl 2).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when operationName appeared, so all three values are known; operationName!!
        // cannot fail because the read above rejects null.
        if (mask0 == 0xfffffffb.toInt()) {
            // No defaults, go straight to the constructor
            return SessionRequest(
                query = query ?: throw JsonExceptions.missingProperty("query", "query", reader),
                variables = variables ?: throw JsonExceptions.missingProperty("variables", "variables", reader),
                operationName = operationName!!
            )
        }

        // We have defaults, use the special constructor from Kotlin.
        val localConstructor = constructorRef ?:
                SessionRequest::class.java.getDeclaredConstructor(String::class.java,
                SessionRequestVariables::class.java, String::class.java, Int::class.javaPrimitiveType,
                JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // Reached when operationName was absent: mask0 is still -1, so bit 2 makes the constructor
        // use "activeSession" and ignore the null passed in that slot. The final null fills the
        // marker parameter, and a missing query or variables still throws.
        return localConstructor.newInstance(
            query ?: throw JsonExceptions.missingProperty("query", "query", reader),
            variables ?: throw JsonExceptions.missingProperty("variables", "variables", reader),
            operationName as Any?,
            mask0,
            null
        )
    }

    /**
     * All three keys are always written, so output read back by fromJson takes the direct
     * constructor path.
     */
    override fun toJson(writer: JsonWriter, value_: SessionRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value_.query)
        writer.name("variables")
        sessionRequestVariablesAdapter.toJson(writer, value_.variables)
        writer.name("operationName")
        stringAdapter.toJson(writer, value_.operationName)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SessionRequest").append(')')
    }
}
