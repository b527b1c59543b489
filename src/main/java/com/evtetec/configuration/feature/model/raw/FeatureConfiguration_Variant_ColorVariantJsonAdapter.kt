/*
 * Reads and writes a ColorVariant as a JSON object with "identifier", "bias" and "value". Here
 * value is a string, so one string adapter serves both identifier and value. Identifier and value
 * must appear and be non-null, while bias is optional. A bit mask built during reading decides
 * between a direct constructor call and a reflective call through the defaults constructor, which
 * fills in the missing bias. That reflective constructor is cached in constructorRef after its
 * first lookup.
 */
package com.evtetec.configuration.feature.model.raw

import com.evtetec.configuration.feature.model.raw.FeatureConfiguration.Variant.ColorVariant
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.emptySet
import java.lang.reflect.Constructor

internal class FeatureConfiguration_Variant_ColorVariantJsonAdapter internal constructor(
    moshi: Moshi
) : JsonAdapter<ColorVariant>() {
    /**
     * The order of these names is what the when branches 0, 1 and 2 rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "bias", "value")

    /**
     * This adapter is shared by identifier and value, since both are strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "identifier")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "bias")

    /**
     * Volatile publishes the cached constructor to other threads. Two threads reading it at the
     * same moment may both perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ColorVariant>? = null

    override fun fromJson(reader: JsonReader): ColorVariant {
        var identifier: String? = null
        // This placeholder reaches the reflective constructor only when bias is missing, and there
        // the mask bit makes the constructor ignore it.
        var bias: Double? = 0.0
        var value: String? = null
        // Every bit starts set, meaning every defaultable parameter falls back to its default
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
                    // Clearing bit 1 marks bias as supplied, so after the loop mask is 0xfffffffd
                    // exactly when bias appeared at least once.
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // The value goes through the same string adapter used for identifier, so the
                    // same null rule applies to both.
                    value = stringAdapter.fromJson(reader)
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
        // With bias supplied, the direct call needs no defaults, and bias!! is guaranteed non-null
        // here. Without bias, mask is still -1 and the else branch runs.
        if (mask == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ColorVariant(
                    identifier = identifier ?: throw JsonExceptions.missingProperty("identifier", "identifier", reader),
                    bias = bias!!,
                    value = value ?: throw JsonExceptions.missingProperty("value__", "value",
                            reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<ColorVariant> =
                this.constructorRef ?:
            ColorVariant::class.java.getDeclaredConstructor(String::class.java, Double::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Identifier and value are still checked before the call, so a missing one throws
            // missingProperty rather than reaching the constructor. The trailing null fills the
            // marker parameter.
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

    override fun toJson(writer: JsonWriter, value_: ColorVariant?) {
        // A null value is refused; wrap the adapter with nullSafe() to allow null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, value_.identifier)
        writer.name("bias")
        doubleAdapter.toJson(writer, value_.bias)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(63) { append("GeneratedJsonAdapter").append("(FeatureConfiguration.Variant.ColorVariant)") }
    }
}
