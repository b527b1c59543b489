/*
 * Converts CarouselComponent objects to and from JSON objects with the keys type, data, refresh
 * and tags. Of these, only refresh may be absent. A bit mask records whether refresh was read: if
 * it was, the constructor is called directly; if not, a defaults-filling constructor found by
 * reflection supplies refresh's default. Writing always emits all four names in order.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes
import java.lang.reflect.Constructor

class CarouselComponentJsonAdapter(moshi: Moshi) : JsonAdapter<CarouselComponent>() {
    private val options = JsonReader.Options.of("type", "data", "refresh", "tags")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "type")

    private val dataAdapter = moshi.adapter<Carousel>(Carousel::class.java, emptySet(), "data")

    private val refreshAdapter = moshi.adapter<Updates?>(Updates::class.java, emptySet(), "refresh")

    private val tagsAdapter = moshi.adapter<List<String>>(ParameterizedTypes.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

    /**
     * This is cached after the first reflective read. Volatile makes a reference stored by one
     * thread visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<CarouselComponent>? = null

    override fun fromJson(reader: JsonReader): CarouselComponent {
        reader.beginObject()
        var type: String? = null
        var data: Carousel? = null
        var refresh: Updates? = null
        var tags: List<String>? = null
        // Only bit 2, for refresh, is ever cleared, because refresh is the only defaulted
        // parameter of CarouselComponent.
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
                    refresh = this.refreshAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // Tags clears no mask bit because it is required. If tags is missing, the read
                    // throws missingProperty on either path below.
                    tags = this.tagsAdapter.fromJson(reader)
                            ?: throw JsonExceptions.unexpectedNull("tags", "tags", reader)
                }
            }
        }
        reader.endObject()
        // -1 with bit 2 cleared is -5, so this branch runs only when refresh was read, even as
        // JSON null.
        if (mask0 == -5) {
            @Suppress("UNCHECKED_CAST")
            return CarouselComponent(
                type = type ?: throw JsonExceptions.missingProperty("type", "type", reader),
                data = data ?: throw JsonExceptions.missingProperty("data_", "data", reader),
                refresh = refresh,
                tags = tags ?: throw JsonExceptions.missingProperty("tags", "tags", reader))
        }
        // This path is reached only when refresh was absent. Bit 2 is still set, so the
        // constructor gives refresh its default of null. The Int parameter carries mask0, and the
        // final null fills the marker parameter.
        val localConstructor: Constructor<CarouselComponent> = this.constructorRef
                ?: CarouselComponent::class.java.getDeclaredConstructor(String::class.java, Carousel::class.java,
                Updates::class.java, List::class.java, Int::class.javaPrimitiveType,
                JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            type ?: throw JsonExceptions.missingProperty("type", "type", reader),
            data ?: throw JsonExceptions.missingProperty("data_", "data", reader),
            refresh,
            tags ?: throw JsonExceptions.missingProperty("tags", "tags", reader),
            mask0,
            null)
    }

    override fun toJson(writer: JsonWriter, value: CarouselComponent?) {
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
        // Capacity 39 is the exact result length: 21 prefix characters, 17 for the class name and
        // one parenthesis.
        return StringBuilder(39).apply {
            append("GeneratedJsonAdapter(")
            append("CarouselComponent")
            append(')')
        }.toString()
    }
}
