/*
 * Reads and writes AdSlotComponent as a JSON object with the keys type, data, refresh and tags.
 * Each value goes to an adapter that the Moshi instance supplies at construction. fromJson
 * collects the fields into locals and records in a bit mask which defaulted properties were
 * present. When both refresh and tags appeared it calls the plain constructor; otherwise it calls
 * Kotlin's defaults constructor, found by reflection and cached in constructorRef. toJson always
 * emits all four keys in a fixed order.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

public class AdSlotComponentJsonAdapter(moshi: Moshi) : JsonAdapter<AdSlotComponent>() {
    /**
     * The key order fixes the indices that selectName returns below: type 0, data 1, refresh 2,
     * tags 3; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh",
            "tags")

    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    private val dataAdapter: JsonAdapter<AdSlot> = moshi.adapter(AdSlot::class.java, emptySet(),
            "data")

    private val refreshAdapter: JsonAdapter<Updates?> = moshi.adapter(Updates::class.java,
            emptySet(), "refresh")

    private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter(ParameterizedTypes.newParameterizedType(
            List::class.java, String::class.java), emptySet(), "tags")

    @Volatile
    private var constructorRef: Constructor<AdSlotComponent>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AdSlotComponent").append(')')
    }

    override fun fromJson(reader: JsonReader): AdSlotComponent {
        var type: String? = null
        var data: AdSlot? = null
        var refresh: Updates? = null
        var tags: List<String>? = null
        // Starts with every bit set. Bit 2 is cleared when refresh is read and bit 3 when tags is
        // read, matching their positions in the constructor. type and data have no defaults, so
        // their bits are never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a non-null property fails here, while an absent
                    // key fails only later as a missing property.
                    type = typeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("type", "type",
                            reader)
                }
                1 -> {
                    data = dataAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("data_", "data",
                            reader)
                }
                2 -> {
                    // refresh may be null; a present null still clears its bit and is passed
                    // explicitly.
                    refresh = refreshAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    tags = tagsAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("tags", "tags",
                            reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True only when both defaulted keys appeared: -1 with bits 2 and 3 cleared gives
        // 0xfffffff3. tags!! cannot fail here, because a present tags key was either non-null or
        // already threw.
        if (mask0 == 0xfffffff3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AdSlotComponent(
                    type = type ?: throw JsonExceptions.missingProperty("type", "type", reader),
                    data = data ?: throw JsonExceptions.missingProperty("data_", "data", reader),
                    refresh = refresh,
                    tags = tags!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?:
                    AdSlotComponent::class.java.getDeclaredConstructor(
                    String::class.java,
                    AdSlot::class.java,
                    Updates::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
            // A bit left set in the mask tells the defaults constructor to use that parameter's
            // default. A missing refresh becomes null and a missing tags becomes an empty list.
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                    type ?: throw JsonExceptions.missingProperty("type", "type", reader),
                    data ?: throw JsonExceptions.missingProperty("data_", "data", reader),
                    refresh,
                    tags,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AdSlotComponent?) {
        // Null values are rejected; callers that need JSON null wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.name("refresh")
        // refresh is handed to its adapter even when it is null.
        refreshAdapter.toJson(writer, value.refresh)
        writer.name("tags")
        tagsAdapter.toJson(writer, value.tags)
        writer.endObject()
    }
}
