/*
 * Reads and writes an IntVariant as a JSON object with "identifier", "bias" and an integer
 * "value". Identifier and value must be present and non-null, while bias may be omitted. fromJson
 * uses an int bit mask to note whether bias was read. With bias it constructs directly; without
 * it, it calls the defaults constructor through reflection so the class's own default applies.
 * That constructor is found once it is first needed and cached in constructorRef.
 */
package com.evtetec.configuration.feature.model.raw

import com.evtetec.configuration.feature.model.raw.FeatureConfiguration.Variant.IntVariant
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.emptySet
import java.lang.reflect.Constructor

internal class FeatureConfiguration_Variant_IntVariantJsonAdapter internal constructor(
    moshi: Moshi
) : JsonAdapter<IntVariant>() {
    /**
     * The when branches in fromJson use these positions: 0 for identifier, 1 for bias, 2 for
     * value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "bias", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "identifier")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "bias")

    /**
     * This adapter handles only the value property; the mask is a local int and never passes
     * through it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "value")

    /**
     * Volatile makes a constructor cached by one thread visible to others. Concurrent first calls
     * may each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<IntVariant>? = null

    override fun fromJson(reader: JsonReader): IntVariant {
        var identifier: String? = null
        // The 0.0 only fills the bias slot of the reflective call when bias was absent, and the
        // mask makes the constructor replace it with the default.
        var bias: Double? = 0.0
        var value: Int? = null
        // Starting from -1, all bits are set, so every defaultable parameter is treated as absent
        // until it is read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    identifier = stringAdapter.fromJson(reader)
                    if (identifier == null) {
                        throw JsonExceptions.unexpectedNull("identifier",
                                "identifier", reader)
                    }
                }
                1 -> {
                    bias = doubleAdapter.fromJson(reader)
                    if (bias == null) {
                        throw JsonExceptions.unexpectedNull("bias", "bias", reader)
                    }
                    // This clears the bias bit (bit 1): -1 becomes 0xfffffffd, and a duplicate
                    // "bias" entry yields the same mask.
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    value = intAdapter.fromJson(reader)
                    if (value == null) {
                        throw JsonExceptions.unexpectedNull("value__", "value",
                                reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"identifier":"n","value":3} keeps mask at -1 and goes to the reflective
        // branch, while {"identifier":"n","bias":0.2,"value":3} reaches here with 0xfffffffd. In
        // this branch bias!! always holds a value.
        if (mask == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return IntVariant(
                    identifier = identifier ?: throw JsonExceptions.missingProperty("identifier", "identifier", reader),
                    bias = bias!!,
                    value = value ?: throw JsonExceptions.missingProperty("value__", "value",
                            reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<IntVariant> =
                this.constructorRef ?:
            IntVariant::class.java.getDeclaredConstructor(String::class.java, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The lookup lists two primitive int parameters: the first is value and the second
                // is the mask. The marker type comes last.
                this.constructorRef = it
            }
            // A missing identifier or value throws before the constructor runs. After that, mask
            // and a null marker follow the three properties in lookup order.
            return localConstructor.newInstance(
                    identifier ?: throw JsonExceptions.missingProperty("identifier", "identifier", reader),
                    bias,
                    value ?: throw JsonExceptions.missingProperty("value__", "value",
                            reader),
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: IntVariant?) {
        // Null cannot be serialized by this adapter; wrapping it in nullSafe() handles null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, value_.identifier)
        writer.name("bias")
        doubleAdapter.toJson(writer, value_.bias)
        writer.name("value")
        intAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(61) { append("GeneratedJsonAdapter").append("(FeatureConfiguration.Variant.IntVariant)") }
    }
}
