/*
 * Converts RequestStrategy to and from JSON with Moshi in the same way as
 * ConfigurationEndpointJsonAdapter. Keys are matched against a two-entry name table, and each key
 * seen clears one mask bit. Keys that are not seen fall back to the class defaults through a
 * reflective constructor that is looked up once and cached.
 */
package com.jalnovo.sdk.edge.request.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RequestStrategyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequestStrategy>() {
    private val options = JsonReader.Options.of(
        "retryPolicy",
        "timeoutSeconds"
    )

    private val nullableRetryPolicyAdapter: JsonAdapter<RetryPolicy?> =
        moshi.adapter(RetryPolicy::class.java, emptySet(), "retryPolicy")

    /**
     * Int::class.javaObjectType selects the boxed Integer type, matching the nullable Int
     * property.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "timeoutSeconds")

    @Volatile
    private var constructorRef: Constructor<RequestStrategy>? = null

    override fun fromJson(reader: JsonReader): RequestStrategy {
        reader.beginObject()
        var retryPolicy: RetryPolicy? = null
        var timeoutSeconds: Int? = null

        // Each cleared bit marks a field that was read from the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // There is no null check here. An explicit JSON null is stored and still
                    // clears the bit, so the field stays null rather than taking its default.
                    retryPolicy = nullableRetryPolicyAdapter.fromJson(reader)
                    mask = mask and (-1 - (1 shl 0))
                }
                1 -> {
                    timeoutSeconds = nullableIntAdapter.fromJson(reader)
                    mask = mask and (-1 - (1 shl 1))
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Both fields present
        if (mask == -4) {
            // -4 is -1 with bits 0 and 1 cleared, so both keys appeared, even if either one held
            // null.
            return RequestStrategy(retryPolicy, timeoutSeconds)
        }

        // Missing fields: let the synthetic defaults constructor fill them in
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            // The parameters match the two properties, then the mask int and the marker type. For
            // example, JSON with only timeoutSeconds leaves the mask at -3 with bit 0 set, so
            // retryPolicy takes its default.
            constructorRef = RequestStrategy::class.java.getDeclaredConstructor(
                RetryPolicy::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructorRef
        }

        return constructorRef.newInstance(retryPolicy, timeoutSeconds, mask, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value: RequestStrategy?
    ) {
        // A null value is rejected; callers that need JSON null output wrap this adapter with
        // nullSafe.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        // Both keys are always handed to the writer, even when their values are null. Whether a
        // null then appears in the output depends on the writer's serializeNulls setting.
        writer.name("retryPolicy")
        nullableRetryPolicyAdapter.toJson(writer, value.retryPolicy)
        writer.name("timeoutSeconds")
        nullableIntAdapter.toJson(
            writer,
            value.timeoutSeconds
        )

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RequestStrategy)"
    }
}
