/*
 * Converts Count objects to and from a JSON object with the keys "quantity" and "description".
 * fromJson reads the keys in any order and skips unknown ones. It also records in a bit mask
 * whether "description" appeared, and then builds the object through either the primary
 * constructor or a cached reflective constructor that takes the mask. "quantity" must be present
 * and non-null. toJson writes both keys in a fixed order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.NullChecks

class CountJsonAdapter(moshi: Moshi) : JsonAdapter<Count>() {

    /**
     * Indexes here must match the when branches: 0 is quantity, 1 is description, and selectName
     * gives -1 for any other key.
     */
    val options = JsonReader.Options.of("quantity", "description")

    val quantityAdapter = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!, emptySet(), "quantity")

    val descriptionAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(), "description")

    /**
     * Looked up on the first read that lacks "description" and reused afterwards.
     */
    @Volatile
    var constructor: Constructor<Count>? = null

    override fun fromJson(reader: JsonReader): Count {
        // All bits start set, and clearing bit 1 marks description as read.
        // {"quantity":3,"description":"x"} ends at 0xfffffffd, while {"quantity":3} stays at -1.
        var _mask = -1
        reader.beginObject()
        var quantity: Int? = null
        var description: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null fails here at once, while a missing key fails only after the
                    // object is closed.
                    quantity = quantityAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("quantity", "quantity", reader)
                }
                1 -> {
                    description = descriptionAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // All optional properties present: use the primary constructor, otherwise the defaults constructor
        if (_mask == 0xfffffffd.toInt()) {
            return Count(
                    quantity = quantity ?: throw JsonExceptions.missingProperty("quantity", "quantity", reader),
                    description = description
            )
        } else {
            // The mask tells this constructor which arguments take their defaults, so the null
            // description passed here is not used as a value.
            val localConstructor: Constructor<Count> = this.constructor ?: Count::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
            return localConstructor.newInstance(
                    quantity ?: throw JsonExceptions.missingProperty("quantity", "quantity", reader),
                    description, _mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Count?) {
        if (value_ == null) {
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("quantity")
        this.quantityAdapter.toJson(writer, value_.quantity)
        writer.name("description")
        this.descriptionAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    /**
     * 27 is the exact length of "GeneratedJsonAdapter(Count)": 21 + 5 + 1.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Count").append(')') }
}
