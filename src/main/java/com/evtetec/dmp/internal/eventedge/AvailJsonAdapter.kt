/*
 * Reads and writes Avail objects as JSON objects with the keys id, version and rights_hash.
 * fromJson makes one pass over the object and keeps a bitmask of the keys it has seen. If all
 * three keys appear it calls the constructor directly; otherwise it uses a cached reflective
 * default-argument constructor. Explicit nulls throw, unknown keys are skipped, and toJson always
 * emits all three keys.
 */
package com.evtetec.dmp.internal.eventedge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import java.lang.reflect.Constructor

class AvailJsonAdapter(moshi: Moshi) : JsonAdapter<Avail>() {
    /**
     * The index of each name here must match the when branches 0 to 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "version", "rights_hash")

    /**
     * This single adapter reads and writes both id and rights_hash.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "version")

    @Volatile
    private var constructorRef: Constructor<Avail>? = null

    override fun fromJson(reader: JsonReader): Avail {
        // Bit 0 is id, bit 1 is version and bit 2 is rightsHash; a bit that stays set marks that
        // key as absent.
        var mask0 = -1
        var id: String? = null
        // A non-null 0 is needed because version goes to a primitive int parameter of the
        // reflective constructor; when the key is absent the mask makes the constructor use -1
        // from the class instead of this 0.
        var version: Int? = 0
        var rightsHash: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw JsonExceptions.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    version = intAdapter.fromJson(reader)
                    if (version == null) {
                        throw JsonExceptions.unexpectedNull("version", "version", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    rightsHash = stringAdapter.fromJson(reader)
                    if (rightsHash == null) {
                        throw JsonExceptions.unexpectedNull("rightsHash", "rights_hash", reader)
                    }
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has only the three low bits cleared, meaning all three keys were read.
        if (mask0 == 0xfffffff8.toInt()) {
            return Avail(
                id = id!!,
                version = version!!,
                rightsHash = rightsHash!!
            )
        } else {
            // Some properties were missing; the synthetic constructor fills in their defaults from the mask.
            val localConstructor: Constructor<Avail> = this.constructorRef ?:
                Avail::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: {"id":"a"} leaves mask0 = 0xfffffffe, so id keeps "a" while version becomes
            // -1 and rightsHash becomes "".
            return localConstructor.newInstance(id, version, rightsHash, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Avail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            stringAdapter.toJson(writer, value_.id)
            writer.name("version")
            intAdapter.toJson(writer, value_.version)
            writer.name("rights_hash")
            stringAdapter.toJson(writer, value_.rightsHash)
            writer.endObject()
        }
    }

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(Avail)")
    }
}
