/*
 * Converts HttpEnvelopeManagerExtras to and from a JSON object with the keys pollingEnabled and
 * pollRetryPolicy, using a key bit mask. Each key read clears its bit. If both keys are present,
 * the primary constructor is used. If any key is missing, the mask goes to a cached defaults
 * constructor so the data class defaults fill the gaps. toJson always writes both keys.
 */
package com.jalnovo.sdk.internal.eventedge.configuration.httpenvelope

import com.jalnovo.sdk.configuration.eventedge.InfiniteRetryPolicy
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import unnamed.JsonExceptions
import unnamed.NullChecks

internal class HttpEnvelopeManagerExtrasJsonAdapter(moshi: Moshi) : 
        JsonAdapter<HttpEnvelopeManagerExtras>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pollingEnabled",
            "pollRetryPolicy")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            setOf(),
            "pollingEnabled")

    private val infiniteRetryPolicyAdapter: JsonAdapter<InfiniteRetryPolicy> =
            moshi.adapter(InfiniteRetryPolicy::class.java, setOf(), "pollRetryPolicy")

    @Volatile
    private var constructorRef: Constructor<HttpEnvelopeManagerExtras>? = null

    override fun fromJson(reader: JsonReader): HttpEnvelopeManagerExtras {
        // Starts as false, not null, because the defaults constructor takes a primitive boolean
        // and reflection cannot unbox null. When the key is absent, bit 0 stays set and the
        // constructor substitutes the default true, so this false is never used.
        var pollingEnabled: Boolean? = false
        var pollRetryPolicy: InfiniteRetryPolicy? = null
        // Bit 0 tracks pollingEnabled and bit 1 tracks pollRetryPolicy; a bit left set means that
        // key was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here rather than falling back to the default
                    // true.
                    pollingEnabled = booleanAdapter.fromJson(reader)
                            ?: throw JsonExceptions.unexpectedNull("pollingEnabled", "pollingEnabled", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    pollRetryPolicy = infiniteRetryPolicyAdapter.fromJson(reader)
                            ?: throw JsonExceptions.unexpectedNull("pollRetryPolicy", "pollRetryPolicy", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // For example, input with only pollingEnabled false gives 0xfffffffd, so the defaults path
        // keeps false and builds a fresh InfiniteRetryPolicy() in place of the null
        // pollRetryPolicy.
        return if (mask0 == 0xfffffffc.toInt()) {
            // Every property was present, so the primary constructor is used.
            HttpEnvelopeManagerExtras(
                    pollingEnabled = pollingEnabled!!,
                    pollRetryPolicy = requireNotNull(pollRetryPolicy) {
                        "pollRetryPolicy"
                    }
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<HttpEnvelopeManagerExtras> =
                this.constructorRef ?:
                HttpEnvelopeManagerExtras::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, InfiniteRetryPolicy::class.java, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also{
                    this.constructorRef = it}
            localConstructor.newInstance(
                    pollingEnabled,
                    pollRetryPolicy,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: HttpEnvelopeManagerExtras?) {
        if (value == null) {
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("pollingEnabled")
        booleanAdapter.toJson(writer, value.pollingEnabled)
        writer.name("pollRetryPolicy")
        infiniteRetryPolicyAdapter.toJson(writer, value.pollRetryPolicy)
        writer.endObject()
    }

    /**
     * The capacity 47 is exactly the length of GeneratedJsonAdapter(HttpEnvelopeManagerExtras).
     */
    override fun toString(): String = StringBuilder(47)
            .append("GeneratedJsonAdapter(").append("HttpEnvelopeManagerExtras").append(')')
            .toString()
}
