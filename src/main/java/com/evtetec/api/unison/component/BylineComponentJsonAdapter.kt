/*
 * Converts a BylineComponent to and from a JSON object with the keys "type", "data" and "refresh",
 * and hands each value to an adapter obtained from the Moshi instance given at construction.
 * fromJson accepts the keys in any order and skips unknown keys. It records in a bit mask whether
 * "refresh" appeared. When it did, the primary constructor is called directly. When it did not, a
 * reflective constructor that takes the mask plus a marker argument is looked up once, cached, and
 * reused. writeComponent emits the three keys in a fixed order.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.NullChecks

class BylineComponentJsonAdapter(moshi: Moshi) : JsonAdapter<BylineComponent>() {
    /**
     * The order of these names fixes the indices that selectName returns: 0 for "type", 1 for
     * "data", 2 for "refresh", and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh")
    /**
     * The last argument of each adapter lookup is the property name that Moshi reports in errors
     * raised while using that adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")
    private val bylineAdapter: JsonAdapter<Byline> = moshi.adapter(Byline::class.java, emptySet(),
            "data")
    private val updatesAdapter: JsonAdapter<Updates> = moshi.adapter(Updates::class.java, emptySet(),
            "refresh")

    /**
     * This field caches the reflective constructor after the first read that lacks "refresh". It
     * is volatile so other threads see the stored value. Two threads that race may each look up
     * the same constructor, which has no effect beyond the extra lookup.
     */
    @Volatile
    private var BylineComponentConstructorRef: Constructor<BylineComponent>? = null

    override fun fromJson(reader: JsonReader): BylineComponent {
        var type: String? = null
        var data: com.evtetec.api.unison.component.Byline? = null
        var refresh: Updates? = null
        // The mask starts with all bits set, and bit 2 (value 4) stands for refresh. Reading the
        // key clears that bit: -1 and -5 gives -5.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here throws unexpectedNull straight away. An absent key throws
                // missingProperty only after the whole object is read.
                0 -> type = stringAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("type",
                                "type", reader)
                1 -> data = bylineAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("data_",
                                "data", reader)
                // The bit is cleared even when the JSON value is null, so an explicit null keeps
                // refresh as null and never falls back to a default.
                2 -> {
                    refresh = updatesAdapter.fromJson(reader)
                    mask = mask and -5
                }
            }
        }
        reader.endObject()
        // A mask of -5 means "refresh" was present, so every argument is known and the plain
        // constructor is enough.
        if (mask == -5) {
            return BylineComponent(
                    type ?: throw JsonExceptions.missingProperty("type", "type",
                            reader),
                    data ?: throw JsonExceptions.missingProperty("data_", "data",
                            reader),
                    refresh)
        } else {
            // In this branch "refresh" was absent and the mask is still -1. The constructor
            // signature adds an Int mask and a marker type after the three properties, so set bits
            // make the constructor use its declared defaults.
            val constructor: Constructor<BylineComponent> =
                    this.BylineComponentConstructorRef ?: BylineComponent::class.java.getDeclaredConstructor(String::class.java,
                            com.evtetec.api.unison.component.Byline::class.java, Updates::class.java, Int::class.java,
                            JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.BylineComponentConstructorRef = it }
            // The final null fills the marker parameter. type and data are still checked, so a
            // missing key throws before any instance is built.
            return constructor.newInstance(
                    type ?: throw JsonExceptions.missingProperty("type", "type",
                            reader),
                    data ?: throw JsonExceptions.missingProperty("data_", "data",
                            reader),
                    refresh,
                    mask,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BylineComponent?) {
        writeComponent(writer, value_)
    }

    /**
     * A null value is reported through NullChecks.fail and nothing is written. Otherwise the keys
     * are always written in the order type, data, refresh, whatever their values.
     */
    fun writeComponent(writer: JsonWriter, value_: BylineComponent?) {
        if (value_ == null) {
            NullChecks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("data")
        bylineAdapter.toJson(writer, value_.data)
        writer.name("refresh")
        updatesAdapter.toJson(writer, value_.refresh)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 37 is the exact length of the result: 21 characters for
        // "GeneratedJsonAdapter(", 15 for "BylineComponent" and 1 for ")".
        val sb: StringBuilder = StringBuilder(37)
        sb.append("GeneratedJsonAdapter(")
        sb.append("BylineComponent")
        sb.append(')')
        return sb.toString()
    }
}
