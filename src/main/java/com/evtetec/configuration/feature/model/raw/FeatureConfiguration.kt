/*
 * Describes a feature's raw configuration as read from JSON: an identifier, an optional condition
 * and a list of variants. Each variant is one of six sealed data classes, each with an identifier,
 * a bias and a typed value, and each has a generated adapter. Variant is covariant, so variants of
 * any value type fit in the List<Variant<*>>.
 */
package com.evtetec.configuration.feature.model.raw

import com.evtetec.api.conditionevaluator.model.Condition
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
internal data class FeatureConfiguration(
    val identifier: String,
    val condition: Condition?,
    val variants: List<Variant<*>>
) {

    sealed interface Variant<out T> {
        val identifier: String
        /**
         * Every variant class sets bias to 1.0 when it is omitted, and nothing here limits its
         * range.
         */
        val bias: Double

        @JsonClass(generateAdapter = true)
        data class BooleanVariant(
            override val identifier: String,
            override val bias: Double = 1.0,
            val value: Boolean
        ) : Variant<Boolean>

        @JsonClass(generateAdapter = true)
        data class StringVariant(
            override val identifier: String,
            override val bias: Double = 1.0,
            val value: String
        ) : Variant<String>

        @JsonClass(generateAdapter = true)
        data class StringsVariant(
            override val identifier: String,
            override val bias: Double = 1.0,
            val value: List<String>
        ) : Variant<List<String>>

        @JsonClass(generateAdapter = true)
        data class IntVariant(
            override val identifier: String,
            override val bias: Double = 1.0,
            val value: Int
        ) : Variant<Int>

        @JsonClass(generateAdapter = true)
        data class FloatVariant(
            override val identifier: String,
            override val bias: Double = 1.0,
            val value: Float
        ) : Variant<Float>

        /**
         * Holds its color as a String, so its value type matches StringVariant's and only the
         * class tells them apart.
         */
        @JsonClass(generateAdapter = true)
        data class ColorVariant(
            override val identifier: String,
            override val bias: Double = 1.0,
            val value: String
        ) : Variant<String>
    }
}
