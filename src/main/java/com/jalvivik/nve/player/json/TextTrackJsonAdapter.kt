/*
 * Converts TextTrack to and from a JSON object with eleven keys, sharing one adapter each for Int,
 * String and Boolean values. fromJson reads keys in any order into locals, clears one mask bit per
 * key seen and skips unknown keys; a JSON null for a known key throws. If all eleven keys were
 * present it calls the TextTrack constructor with named arguments. Otherwise it calls the
 * reflective default-argument constructor cached in constructorRef, so the data class defaults
 * fill the gaps. toJson writes every key, defaults included, in options order.
 */
package com.jalvivik.nve.player.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
import unnamed.JsonExceptions.unexpectedNull
import java.lang.reflect.Constructor

@Suppress("unused")
class TextTrackJsonAdapter(moshi: Moshi) : JsonAdapter<TextTrack>() {

    /**
     * Each name's position is the index selectName returns, the branch number in fromJson and its
     * mask bit. For example, "is_sdh" is index 7 and bit 0b10000000, so reordering this list means
     * changing all three.
     */
    private val options = JsonReader.Options.of("id", "name", "language", "uri", "auto_select", "is_default", "is_forced",
        "is_sdh", "is_cc", "characteristics", "visibility")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "id")

    /**
     * This one instance serves all five String properties even though it is created with the name
     * "label"; booleanAdapter likewise serves all five flags.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "label")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, setOf(), "autoSelect")

    /**
     * Cached after the first fromJson that finds a key missing; concurrent first calls may each
     * look it up and store an equal Constructor.
     */
    @Volatile
    private var constructorRef: Constructor<TextTrack>? = null

    override fun toString() = "GeneratedJsonAdapter(TextTrack)"

    override fun fromJson(reader: JsonReader): TextTrack {
        // These starting values are never what ends up in the object. On the direct path every key
        // has overwritten them, and on the reflective path the mask makes the constructor ignore
        // the ones for missing keys.
        var id = 0
        var label = ""
        var language = ""
        var uri = ""
        var autoSelect = false
        var default = false
        var forced = false
        var sdh = false
        var cc = false
        var characteristics = ""
        var visibility = ""
        // All bits start set; bit n is cleared when the key at options index n is read, so any of
        // bits 0 to 10 still set marks a missing key.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id",
                        reader)
                    mask = mask and 0b000000000001.inv()
                }
                1 -> {
                    // unexpectedNull receives the Kotlin property name first and then the JSON
                    // key, which differ here (label and name).
                    label = stringAdapter.fromJson(reader) ?: throw unexpectedNull("label", "name",
                        reader)
                    mask = mask and 0b000000000010.inv()
                }
                2 -> {
                    language = stringAdapter.fromJson(reader) ?: throw unexpectedNull("language", "language",
                        reader)
                    mask = mask and 0b000000000100.inv()
                }
                3 -> {
                    uri = stringAdapter.fromJson(reader) ?: throw unexpectedNull("uri", "uri",
                        reader)
                    mask = mask and 0b000000001000.inv()
                }
                4 -> {
                    autoSelect = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("autoSelect", "auto_select",
                        reader)
                    mask = mask and 0b000000010000.inv()
                }
                5 -> {
                    default = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("default", "is_default",
                        reader)
                    mask = mask and 0b000000100000.inv()
                }
                6 -> {
                    forced = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("forced", "is_forced",
                        reader)
                    mask = mask and 0b000001000000.inv()
                }
                7 -> {
                    sdh = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("sdh", "is_sdh",
                        reader)
                    mask = mask and 0b000010000000.inv()
                }
                8 -> {
                    cc = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("cc", "is_cc",
                        reader)
                    mask = mask and 0b000100000000.inv()
                }
                9 -> {
                    characteristics = stringAdapter.fromJson(reader) ?: throw unexpectedNull("characteristics", "characteristics",
                        reader)
                    mask = mask and 0b001000000000.inv()
                }
                10 -> {
                    visibility = stringAdapter.fromJson(reader) ?: throw unexpectedNull("visibility", "visibility",
                        reader)
                    mask = mask and 0b010000000000.inv()
                }
            -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2048 is -1 with bits 0 to 10 cleared, which is reached only when all eleven keys
        // appeared; a repeated key just clears the same bit again, keeping its last value.
        if (mask == -2048) {
            return TextTrack(
                id = id,
                label = label,
                language = language,
                uri = uri,
                autoSelect = autoSelect,
                default = default,
                forced = forced,
                sdh = sdh,
                cc = cc,
                characteristics = characteristics,
                visibility = visibility
            )
        } else {
            // The lookup lists the eleven property types, then Int for the mask and the marker
            // class that Kotlin's synthetic default-argument constructor takes; apply stores the
            // result on first use.
            val localConstructor: Constructor<TextTrack> = constructorRef ?:
            TextTrack::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
                String::class.java, String::class.java, Boolean::class.java, Boolean::class.java, Boolean::class.java,
                Boolean::class.java, Boolean::class.java, String::class.java, String::class.java, Int::class.java,
                DEFAULT_CONSTRUCTOR_MARKER).apply {
                    this@TextTrackJsonAdapter.constructorRef = this
                }
            // For example, JSON with only id and name leaves mask -1 & ~1 & ~2 = -4, so bits 2 to
            // 10 select defaults for language through visibility; null fills the marker argument.
            return localConstructor.newInstance(id, label, language, uri, autoSelect, default, forced, sdh, cc,
                characteristics, visibility, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: TextTrack?) {
        // A null value throws instead of writing JSON null; wrapping this adapter with Moshi's
        // nullSafe handles nulls before this method runs.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when it equals its default, so the output always has the same
        // eleven names in options order.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.label)
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.name("uri")
        stringAdapter.toJson(writer, value.uri)
        writer.name("auto_select")
        booleanAdapter.toJson(writer, value.autoSelect)
        writer.name("is_default")
        booleanAdapter.toJson(writer, value.default)
        writer.name("is_forced")
        booleanAdapter.toJson(writer, value.forced)
        writer.name("is_sdh")
        booleanAdapter.toJson(writer, value.sdh)
        writer.name("is_cc")
        booleanAdapter.toJson(writer, value.cc)
        writer.name("characteristics")
        stringAdapter.toJson(writer, value.characteristics)
        writer.name("visibility")
        stringAdapter.toJson(writer, value.visibility)
        writer.endObject()
    }
}
