/*
 * Converts feature configurations between JSON objects and FeatureConfiguration instances. Each
 * property goes through its own adapter, which is obtained once from the Moshi instance when the
 * adapter is built. fromJson first collects the three properties into locals while it walks the
 * object's names. It checks the required ones only after the object is closed, so a property that
 * is present but null fails differently from one that is absent. toJson writes the same three
 * names in a fixed order.
 */
package com.evtetec.configuration.feature.model.raw

import com.evtetec.api.conditionevaluator.model.Condition
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes
import unnamed.emptySet

/**
 * Reads and writes a [FeatureConfiguration] from a JSON object with a required "identifier",
 * an optional "condition" and a required "variants" list.
 */
internal class FeatureConfigurationJsonAdapter constructor(moshi: Moshi) : JsonAdapter<FeatureConfiguration>() {
    /**
     * selectName returns a name's index in this list, so the when branches 0, 1 and 2 depend on
     * this order.
     */
    private val options = JsonReader.Options.of("identifier", "condition", "variants")

    private val identifierAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "identifier")

    private val conditionAdapter: JsonAdapter<Condition?> = moshi.adapter(Condition::class.java, emptySet(), "condition")

    /**
     * The element type is Variant with a wildcard argument bounded by Any, declared as nested in
     * FeatureConfiguration, and Moshi resolves the adapter for that whole generic list type.
     */
    private val variantsAdapter: JsonAdapter<List<FeatureConfiguration.Variant<*>>> = moshi.adapter(
        ParameterizedTypes.newParameterizedType(
            List::class.java,
            ParameterizedTypes.newParameterizedTypeWithOwner(FeatureConfiguration::class.java, FeatureConfiguration.Variant::class.java, ParameterizedTypes.subtypeOf(Any::class.java))
        ),
        emptySet(),
        "variants"
    )

    override fun fromJson(reader: JsonReader): FeatureConfiguration {
        var identifier: String? = null
        var condition: Condition? = null
        var variants: List<FeatureConfiguration.Variant<*>>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // A repeated name overwrites the value read earlier, and a name outside options gives
            // -1.
            when (reader.selectName(options)) {
                0 -> {
                    identifier = identifierAdapter.fromJson(reader)

                    if (identifier == null) {
                        throw JsonExceptions.unexpectedNull("identifier", "identifier", reader)
                    }
                }
                1 -> {
                    // There is no null check here, so an explicit JSON null for condition ends the
                    // same way as leaving it out.
                    condition = conditionAdapter.fromJson(reader)
                }
                2 -> {
                    variants = variantsAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("variants", "variants", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A required property that never appeared throws missingProperty here, after endObject. A
        // property that appeared with a null value already threw unexpectedNull inside the loop.
        return FeatureConfiguration(
            identifier = identifier ?: throw JsonExceptions.missingProperty("identifier", "identifier", reader),
            condition = condition,
            variants = variants ?: throw JsonExceptions.missingProperty("variants", "variants", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeatureConfiguration?) {
        // Only non-null values can be written; callers that need null support wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        identifierAdapter.toJson(writer, value_.identifier)
        writer.name("condition")
        conditionAdapter.toJson(writer, value_.condition)
        writer.name("variants")
        variantsAdapter.toJson(writer, value_.variants)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(42).append("GeneratedJsonAdapter").append("(FeatureConfiguration)").toString()
}
