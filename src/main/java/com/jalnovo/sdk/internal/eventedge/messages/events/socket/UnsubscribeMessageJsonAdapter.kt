/*
 * Reads and writes UnsubscribeMessage as a JSON object with the keys subject and type, delegating
 * the list of strings and the string to adapters from the given Moshi instance. fromJson clears
 * one mask bit per key it finds, then builds the object directly or through the constructor that
 * fills defaults for missing keys. toJson writes both keys on every call.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.socket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UnsubscribeMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnsubscribeMessage>() {
    /**
     * selectName yields 0 for subject and 1 for type, matching the branches in fromJson. Any other
     * key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subject", "type")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
    "subject")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
    "type")

    /**
     * Starts empty and is filled on the first fromJson call that lacks a key. Later partial reads
     * reuse the stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<UnsubscribeMessage>? = null

    public override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(UnsubscribeMessage)") }

    public override fun fromJson(reader: JsonReader): UnsubscribeMessage {
        var subject: List<String>? = null
        var type: String? = null
        // All bits are set at the start. Bit 0 covers subject and bit 1 covers type, and each is
        // cleared only when its key is read.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null value throws here instead of defaulting to an empty list. If the key
                    // appears twice, the last value wins.
                    subject = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subject",
                    "subject", reader)
                    mask1 = mask1 and 1.inv()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                    reader)
                    mask1 = mask1 and 2.inv()
                }
            }
        }
        reader.endObject()
        // All properties present: use the primary constructor, else the defaults constructor
        return if (mask1 == 0xfffffffc.toInt()) {
            UnsubscribeMessage(
                subject = subject!!,
                type = type!!)
        } else {
            // For example, input holding only type clears bit 1 and leaves the mask at -3. Bit 0
            // is still set, so subject is built as an empty list.
            val localConstructor: Constructor<UnsubscribeMessage> = this.constructorRef ?: UnsubscribeMessage::class.java.getDeclaredConstructor(List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(subject, type, mask1, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value: UnsubscribeMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subject")
        listOfStringAdapter.toJson(writer, value.subject)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
