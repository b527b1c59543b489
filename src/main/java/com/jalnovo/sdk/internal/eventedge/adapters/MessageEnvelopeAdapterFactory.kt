/*
 * A Moshi factory that answers only for MessageEnvelope, including parameterized forms of it. It
 * returns null for every other type so that Moshi asks the next factory.
 */
package com.jalnovo.sdk.internal.eventedge.adapters

import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.internal.sockets.processors.InternalUrnTypeMappings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import unnamed.TypeUtils

@Suppress("DEPRECATION")
class MessageEnvelopeAdapterFactory(
    private val internalUrnTypeMappings: InternalUrnTypeMappings
) : JsonAdapter.Factory {
    override fun create(
        type: Type,
        annotations: MutableSet<out Annotation>,
        moshi: Moshi
    ): JsonAdapter<*>? {
        if(TypeUtils.getRawType(type) != MessageEnvelope::class.java) return null

        // A new adapter is made on each create call, and it shares this factory's type mappings.
        return EdgeEnvelopeAdapter(moshi, internalUrnTypeMappings)
    }
}
