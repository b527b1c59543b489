/*
 * Converts a CaptionComponent to and from a JSON object with the keys "type", "data" and
 * "refresh". The adapters for each value come from Moshi. fromJson skips unknown keys and requires
 * non-null "type" and "data". It tracks in a bit mask whether "refresh" appeared. When it did, the
 * primary constructor is called. When it did not, a cached reflective constructor receives the
 * mask, so CaptionComponent's declared default of null is used for refresh. writeComponent emits
 * the three keys in a fixed order.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.NullChecks

class CaptionComponentJsonAdapter(moshi: Moshi) : JsonAdapter<CaptionComponent>() {
    /**
     * The name order gives the selectName indices: 0 type, 1 data, 2 refresh, and -1 for unknown
     * keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")
    private val captionContainerAdapter: JsonAdapter<CaptionContainer> = moshi.adapter(CaptionContainer::class.java, emptySet(),
            "data")
    private val updatesAdapter: JsonAdapter<Updates> = moshi.adapter(Updates::class.java, emptySet(),
            "refresh")

    /**
     * This field holds the reflective constructor after its first lookup. It is volatile so the
     * cached value is visible across threads. A race only repeats the same lookup.
     */
    @Volatile
    private var CaptionComponentConstructorRef: Constructor<CaptionComponent>? = null

    override fun fromJson(reader: JsonReader): CaptionComponent {
        var type: String? = null
        var data: com.evtetec.api.unison.component.CaptionContainer? = null
        var refresh: Updates? = null
        // The mask starts at -1, with all bits set. Bit 2 (value 4) marks refresh as still needing
        // its default, and -1 and -5 leaves -5 once the key is read.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for "type" or "data" throws unexpectedNull. A missing key is caught
                // later by missingProperty.
                0 -> type = stringAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("type",
                                "type", reader)
                1 -> data = captionContainerAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("data_",
                                "data", reader)
                // The bit is cleared even for a JSON null, so an explicit null and an absent key
                // both end as a null refresh, but by different constructors.
                2 -> {
                    refresh = updatesAdapter.fromJson(reader)
                    mask = mask and -5
                }
            }
        }
        reader.endObject()
        // The mask is -5 only when "refresh" was read, so all three values are passed directly.
        if (mask == -5) {
            return CaptionComponent(
                    type ?: throw JsonExceptions.missingProperty("type", "type",
                            reader),
                    data ?: throw JsonExceptions.missingProperty("data_", "data",
                            reader),
                    refresh)
        } else {
            // The signature is the three properties, then an Int mask, then the marker type. This
            // matches the synthetic constructor Kotlin generates for parameters with defaults.
            val constructor: Constructor<CaptionComponent> =
                    this.CaptionComponentConstructorRef ?: CaptionComponent::class.java.getDeclaredConstructor(String::class.java,
                            com.evtetec.api.unison.component.CaptionContainer::class.java, Updates::class.java, Int::class.java,
                            JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.CaptionComponentConstructorRef = it }
            // Example: {"type":"t","data":{...}} leaves the mask at -1, so bit 2 is set and
            // refresh takes its default of null. The trailing null fills the marker parameter.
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

    override fun toJson(writer: JsonWriter, value_: CaptionComponent?) {
        writeComponent(writer, value_)
    }

    /**
     * A null value is reported through NullChecks.fail and nothing is written. Otherwise type,
     * data and refresh are written in that order.
     */
    fun writeComponent(writer: JsonWriter, value_: CaptionComponent?) {
        if (value_ == null) {
            NullChecks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("data")
        captionContainerAdapter.toJson(writer, value_.data)
        writer.name("refresh")
        updatesAdapter.toJson(writer, value_.refresh)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 38 is 21 characters for "GeneratedJsonAdapter(", 16 for "CaptionComponent"
        // and 1 for ")".
        val sb: StringBuilder = StringBuilder(38)
        sb.append("GeneratedJsonAdapter(")
        sb.append("CaptionComponent")
        sb.append(')')
        return sb.toString()
    }
}
