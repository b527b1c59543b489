/*
 * Converts NoteComponent to and from a JSON object with the keys type, data and refresh, and hands
 * each value to an adapter obtained from the Moshi instance. fromJson accepts keys in any order
 * and skips unknown ones. It records in a bit mask whether the defaulted refresh parameter was
 * read, and the mask chooses between the public constructor and a synthetic constructor that fills
 * in defaults. That synthetic constructor is looked up by reflection once and cached in a volatile
 * field shared by later calls. toJson writes the three properties in a fixed order.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions

/**
 * Moshi codegen adapter for the [NoteComponent] class.
 */
class NoteComponentJsonAdapter(moshi: Moshi) : JsonAdapter<NoteComponent>() {
    /**
     * selectName returns a key's position in this list, so the when branches below must keep 0, 1
     * and 2 in this order.
     */
    private val options = JsonReader.Options.of("type", "data", "refresh")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "type")
    private val noteAdapter = moshi.adapter<Note>(Note::class.java, emptySet(), "data")
    private val refreshAdapter = moshi.adapter<Updates>(Updates::class.java, emptySet(), "refresh")

    override fun fromJson(reader: JsonReader): NoteComponent {
        reader.beginObject()
        // Cleared bits mark defaulted parameters that were read from the JSON.
        var mask = -1

        var type: String? = null
        var data: Note? = null
        var refresh: Updates? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) throw JsonExceptions.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    data = noteAdapter.fromJson(reader)
                    if (data == null) throw JsonExceptions.unexpectedNull("data_", "data", reader)
                }
                2 -> {
                    refresh = refreshAdapter.fromJson(reader)
                    // Bit 4 stands for refresh, the third constructor parameter. A JSON null also
                    // clears it, so an explicit null is passed instead of the default.
                    mask = (mask) and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -5 is -1 with bit 4 cleared, so refresh was present and the public constructor runs. For
        // {"type":"t","data":{...}} the mask stays -1 and the reflective path applies the default.
        return if (mask == -5) {
            NoteComponent(type ?: throw JsonExceptions.missingProperty("type", "type", reader), data ?: throw JsonExceptions.missingProperty("data_", "data", reader), refresh)
        } else {
            @Suppress("UNCHECKED_CAST") val ctor = constructor ?: NoteComponent::class.java.getDeclaredConstructor(
                String::class.java,
                Note::class.java,
                Updates::class.java,
                Int::class.javaPrimitiveType,
                JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
            )
                .apply { constructor = this }
            ctor.newInstance(type ?: throw JsonExceptions.missingProperty("type", "type", reader), data ?: throw JsonExceptions.missingProperty("data_", "data", reader), refresh, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: NoteComponent?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("data")
        noteAdapter.toJson(writer, value_.data)
        writer.name("refresh")
        refreshAdapter.toJson(writer, value_.refresh)
        writer.endObject()
    }

    // Cached synthetic constructor used when default values are needed.
    @Volatile
    private var constructor: Constructor<NoteComponent>? = null
    override fun toString(): String {
        return "GeneratedJsonAdapter(NoteComponent)"
    }
}
