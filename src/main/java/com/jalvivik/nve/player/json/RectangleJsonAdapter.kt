/*
 * Reads and writes a Rectangle as a JSON object with float keys x, y, width and height, all
 * through one Moshi float adapter. fromJson notes in a bitmask which keys appeared. When all four
 * did, it calls the constructor directly; otherwise it uses Kotlin's reflective default-argument
 * constructor, cached in constructorRef. toJson always writes all four keys.
 */
package com.jalvivik.nve.player.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
import unnamed.JsonExceptions.unexpectedNull
import java.lang.reflect.Constructor

class RectangleJsonAdapter(moshi: Moshi) : JsonAdapter<Rectangle>() {
    /**
     * The order of these names sets the index selectName returns, so the when branches 0 to 3 must
     * follow it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("x", "y", "width", "height")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "x")

    /**
     * Filled on first need and reused afterwards; concurrent first calls may each look it up and
     * store an equal Constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Rectangle>? = null

    override fun fromJson(reader: JsonReader): Rectangle {
        var x: Float = 0f
        var y: Float = 0f
        var width: Float = 0f
        var height: Float = 0f
        // Starts with every bit set; reading x, y, width or height clears bit 0, 1, 2 or 3, so a
        // bit still set marks a missing key.
        var mask = -1
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a present key throws the exception unexpectedNull builds
                    // instead of falling back to a default.
                    x = floatAdapter.fromJson(reader)
                        ?: throw unexpectedNull("x", "x", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    y = floatAdapter.fromJson(reader)
                        ?: throw unexpectedNull("y", "y", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    width = floatAdapter.fromJson(reader)
                        ?: throw unexpectedNull("width", "width", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    height = floatAdapter.fromJson(reader)
                        ?: throw unexpectedNull("height", "height", reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // -16 is -1 with the low four bits cleared, so every key was present and no default is
        // needed.
        if (mask == -16) {
            return Rectangle(x, y, width, height)
        }
        
        var localConstructor = this.constructorRef
        if (localConstructor == null) {
            localConstructor = Rectangle::class.java.getDeclaredConstructor(
                Float::class.java,
                Float::class.java,
                Float::class.java,
                Float::class.java,
                Int::class.java,
                DEFAULT_CONSTRUCTOR_MARKER
            )
            localConstructor.also { this.constructorRef = it }
        }
        
        // Set mask bits select declared defaults. For example, JSON with only x and width gives -1
        // & ~1 & ~4 = -6, so y and height take defaults and their 0f locals are ignored. null
        // fills the marker parameter.
        return localConstructor.newInstance(
            x,
            y,
            width,
            height,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: Rectangle?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        
        writer.name("x")
        floatAdapter.toJson(writer, value.x)
        
        writer.name("y")
        floatAdapter.toJson(writer, value.y)
        
        writer.name("width")
        floatAdapter.toJson(writer, value.width)
        
        writer.name("height")
        floatAdapter.toJson(writer, value.height)
        
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(31).apply {
        append("GeneratedJsonAdapter")
        append('(').append("Rectangle").append(')')
    }.toString()
}
