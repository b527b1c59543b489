/*
 * Converts CardComponent objects to and from JSON objects with the keys type, data, refresh and
 * tags, and hands each value to an adapter taken from the given Moshi instance. While reading, a
 * bit mask records which of refresh and tags appeared. If both appeared, the constructor is called
 * directly; otherwise a defaults-filling constructor is found by reflection and cached. Writing
 * emits all four names in a fixed order.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes
import java.lang.reflect.Constructor

class CardComponentJsonAdapter(moshi: Moshi) : JsonAdapter<CardComponent>() {
    private val options = JsonReader.Options.of("type", "data", "refresh", "tags")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "type")

    private val dataAdapter = moshi.adapter<ComponentDataCard>(ComponentDataCard::class.java, emptySet(), "data")

    private val refreshAdapter = moshi.adapter<Updates?>(Updates::class.java, emptySet(), "refresh")

    private val tagsAdapter = moshi.adapter<List<String>>(ParameterizedTypes.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

    /**
     * This is looked up on the first reflective read and reused after that. It is volatile so a
     * reference stored by one thread is seen by others; two threads racing here would only repeat
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CardComponent>? = null

    override fun fromJson(reader: JsonReader): CardComponent {
        reader.beginObject()
        var type: String? = null
        var data: ComponentDataCard? = null
        var refresh: Updates? = null
        var tags: List<String>? = null
        // All bits start set. Reading refresh clears bit 2 and reading tags clears bit 3. Any bit
        // still set tells the defaults constructor to use that parameter's default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = this.stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    data = this.dataAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("data_", "data", reader)
                }
                2 -> {
                    // A JSON null refresh is accepted and still clears its bit, so it stays null
                    // instead of being replaced by a default.
                    refresh = this.refreshAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    tags = this.tagsAdapter.fromJson(reader)
                            ?: throw JsonExceptions.unexpectedNull("tags", "tags", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Clearing bits 2 and 3 from -1 gives -5 and then -13, so this branch runs only when both
        // refresh and tags were read.
        if (mask0 == -13) {
            @Suppress("UNCHECKED_CAST")
            return CardComponent(
                type = type ?: throw JsonExceptions.missingProperty("type", "type", reader),
                data = data ?: throw JsonExceptions.missingProperty("data_", "data", reader),
                refresh = refresh,
                tags = tags as List<String>)
        }
        // This path is reached when refresh or tags was absent. For example, reading only type,
        // data and refresh leaves mask0 at -5 with bit 3 set, so tags takes its default. The Int
        // and marker parameters select that constructor.
        val localConstructor: Constructor<CardComponent> = this.constructorRef
                ?: CardComponent::class.java.getDeclaredConstructor(String::class.java, ComponentDataCard::class.java,
                Updates::class.java, MutableList::class.java, Int::class.javaPrimitiveType,
                JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            type ?: throw JsonExceptions.missingProperty("type", "type", reader),
            data ?: throw JsonExceptions.missingProperty("data_", "data", reader),
            refresh,
            tags,
            mask0,
            null)
    }

    override fun toJson(writer: JsonWriter, value: CardComponent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.name("refresh")
        refreshAdapter.toJson(writer, value.refresh)
        writer.name("tags")
        tagsAdapter.toJson(writer, value.tags)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 35 is the exact result length: a 21-character prefix, the 13-character class
        // name and one parenthesis.
        return StringBuilder(35).apply {
            append("GeneratedJsonAdapter(")
            append("CardComponent")
            append(')')
        }.toString()
    }
}
