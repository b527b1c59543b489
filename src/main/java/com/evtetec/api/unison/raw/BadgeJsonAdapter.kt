/*
 * Reads and writes Badge as a JSON object with the keys type, icon, title and tintColor. One
 * shared String adapter handles the three strings, and a HexColor adapter from the Moshi instance
 * handles the colour. fromJson records in a bit mask whether type and tintColor appeared, then
 * builds Badge either directly or through a reflective defaults constructor that it looks up once
 * and caches. toJson writes the four keys in a fixed order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions

class BadgeJsonAdapter(moshi: Moshi) : JsonAdapter<Badge>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "icon", "title", "tintColor")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "type")

    private val tintColorAdapter: JsonAdapter<HexColor?> = moshi.adapter(HexColor::class.java,
        emptySet(), "tintColor")

    /**
     * Volatile so that a constructor cached by one thread is seen by the others; if two threads
     * race, each looks it up and the last store wins.
     */
    @Volatile
    private var cachedConstructor: Constructor<Badge>? = null

    override fun fromJson(reader: JsonReader): Badge {
        var type: String? = null
        var icon: String? = null
        var title: String? = null
        var tintColor: HexColor? = null
        // A cleared bit marks a parameter that was read; set bits fall back to the defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key; a key
            // repeated in the object overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> icon = stringAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader)
                3 -> {
                    tintColor = tintColorAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -10 is -1 with bits 0 and 3 cleared, meaning both type and tintColor were present. icon
        // and title clear no bit, so they never affect this choice. An explicit JSON null also
        // clears its bit, so that field stays null instead of taking a default.
        if (mask0 == -10) {
            @Suppress("UNCHECKED_CAST")
            return Badge(
                type = type,
                icon = icon,
                title = title,
                tintColor = tintColor
            )
        } else {
            // Otherwise the mask goes to the defaults constructor. For example, JSON with only
            // type gives mask0 = -2, so the still-set bit 3 asks for tintColor's default.
            @Suppress("DEPRECATION")
            return this.cachedConstructor?.newInstance(type, icon, title, tintColor, mask0,
                null) ?: Badge::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    HexColor::class.java,
                     Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).apply {
                this@BadgeJsonAdapter.cachedConstructor = this
            }.newInstance(
                type,
                icon,
                title,
                tintColor,
                mask0,
                null
            )
        }
    }

    /**
     * Null fields are still handed to the writer; whether their names appear depends on its
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Badge?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("tintColor")
        tintColorAdapter.toJson(writer, value.tintColor)
        writer.endObject()
    }

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Badge").append(')')
    }
}
