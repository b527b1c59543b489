/*
 * Converts QueueReadyMessage to and from JSON and hands the nested envelope to the MessageEnvelope
 * adapter obtained from Moshi. envelope and sessionId are required and have no mask bits, while
 * envelopeCategory and sdkGenerated use bits 0x4 and 0x8, so absent ones take their constructor
 * defaults. Writing emits all four keys in declaration order.
 */
package com.jalnovo.sdk.eventedge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class QueueReadyMessageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QueueReadyMessage>() {

    /**
     * Reflected defaults constructor, looked up on the first partial read and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<QueueReadyMessage>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "envelope",
        "sessionId",
        "envelopeCategory",
        "sdkGenerated",
    )

    private val messageEnvelopeAdapter: JsonAdapter<MessageEnvelope> =
        moshi.adapter(MessageEnvelope::class.java, emptySet(), "envelope")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sessionId")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "sdkGenerated")

    override fun fromJson(reader: JsonReader): QueueReadyMessage {
        // Placeholder only: when the key is absent, bit 0x8 stays set and the constructor
        // substitutes true.
        var sdkGenerated: Boolean = false
        reader.beginObject()
        var envelope: MessageEnvelope? = null
        var sessionId: String? = null
        var envelopeCategory: String? = null
        // A cleared bit marks a defaulted property read from the JSON.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required keys reject an explicit null here; a missing key is only detected after
                // endObject, through missingProperty.
                0 -> envelope = messageEnvelopeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("envelope", "envelope", reader)
                1 -> sessionId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sessionId", "sessionId", reader)
                2 -> {
                    envelopeCategory = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("envelopeCategory", "envelopeCategory", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    sdkGenerated = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sdkGenerated", "sdkGenerated", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // Unknown keys are skipped, so extra fields in the JSON do not cause failures.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both defaulted properties were present.
        if (mask0 == -13) {
            // -13 is -1 with bits 0x4 and 0x8 cleared, so envelopeCategory!! cannot fail here.
            return QueueReadyMessage(
                envelope = envelope ?: throw Util.missingProperty("envelope", "envelope", reader),
                sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
                envelopeCategory = envelopeCategory!!,
                sdkGenerated = sdkGenerated,
            )
        }

        val localConstructor = constructorRef ?: QueueReadyMessage::class.java.getDeclaredConstructor(
            MessageEnvelope::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        // Example: JSON with envelope, sessionId and sdkGenerated false gives mask -5; bit 0x4 is
        // still set, so envelopeCategory becomes the empty string while the explicit false is
        // kept.
        return localConstructor.newInstance(
            envelope ?: throw Util.missingProperty("envelope", "envelope", reader),
            sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
            envelopeCategory,
            sdkGenerated,
            mask0,
            null,
        )
    }

    /**
     * The nested envelope is written as a full object through the MessageEnvelope adapter, so all
     * of its keys appear under envelope.
     */
    override fun toJson(writer: JsonWriter, value_: QueueReadyMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("envelope")
        messageEnvelopeAdapter.toJson(writer, value_.envelope)
        writer.name("sessionId")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("envelopeCategory")
        stringAdapter.toJson(writer, value_.envelopeCategory)
        writer.name("sdkGenerated")
        booleanAdapter.toJson(writer, value_.sdkGenerated)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(QueueReadyMessage)"
}
