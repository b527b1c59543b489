/*
 * Reads and writes a FloatVariant as a JSON object whose "value" is read through a Float adapter,
 * alongside "identifier" and "bias". Identifier and value are required; bias is optional. During
 * reading, an int mask records whether bias was seen. If it was, the constructor is called
 * directly. If not, the defaults constructor is invoked reflectively so the class supplies bias,
 * with the lookup cached in constructorRef. toJson emits identifier, bias and value in that order.
 */
package com.evtetec.configuration.feature.model.raw

import com.evtetec.configuration.feature.model.raw.FeatureConfiguration.Variant.FloatVariant
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.emptySet
import java.lang.reflect.Constructor

internal class FeatureConfiguration_Variant_FloatVariantJsonAdapter internal constructor(
    moshi: Moshi
) : JsonAdapter<FloatVariant>() {
    /**
     * selectName maps a name to its index here, so reordering this list would misroute values in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "bias", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "identifier")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "bias")

    /**
     * Value is read and written as a Float; the reflective lookup below therefore names the
     * primitive float type in the third position.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
            emptySet(), "value")

    /**
     * The cached constructor is written without synchronization, and Volatile ensures other
     * threads see the stored reference once it is set.
     */
    @Volatile
    private var constructorRef: Constructor<FloatVariant>? = null

    override fun fromJson(reader: JsonReader): FloatVariant {
        var identifier: String? = null
        // This starts as 0.0 so the reflective call has a primitive double to pass when bias is
        // absent. The set mask bit then makes the constructor substitute its default.
        var bias: Double? = 0.0
        var value: Float? = null
        // With -1 every bit is set, and each set bit asks the defaults constructor to use the
        // declared default at that parameter position.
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
                    // Bit 1 corresponds to bias, the second constructor parameter. Clearing it
                    // turns -1 into 0xfffffffd, and repeating bias keeps that value.
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    value = floatAdapter.fromJson(reader)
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
        // For example, {"identifier":"x","bias":1.0,"value":2.5} makes mask 0xfffffffd and takes
        // the direct path, while dropping "bias" leaves -1 and uses reflection. On the direct path
        // bias!! always holds a non-null value.
        if (mask == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return FloatVariant(
                    identifier = identifier ?: throw JsonExceptions.missingProperty("identifier", "identifier", reader),
                    bias = bias!!,
                    value = value ?: throw JsonExceptions.missingProperty("value__", "value",
                            reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<FloatVariant> =
                this.constructorRef ?:
            FloatVariant::class.java.getDeclaredConstructor(String::class.java, Double::class.javaPrimitiveType, Float::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The stored constructor is reused by later calls, so the reflective lookup only
                // runs until the first one finishes.
                this.constructorRef = it
            }
            // The argument order must match the lookup: String, double, float, the int mask, then
            // null for the marker. A missing identifier or value throws before this call
            // completes.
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

    override fun toJson(writer: JsonWriter, value_: FloatVariant?) {
        // Writing requires a non-null value; nullSafe() is the way to handle null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, value_.identifier)
        writer.name("bias")
        doubleAdapter.toJson(writer, value_.bias)
        writer.name("value")
        floatAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(63) { append("GeneratedJsonAdapter").append("(FeatureConfiguration.Variant.FloatVariant)") }
    }
}
