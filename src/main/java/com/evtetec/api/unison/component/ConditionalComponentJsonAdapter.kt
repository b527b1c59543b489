/*
 * Converts ConditionalComponent to and from a JSON object with the keys component,
 * variantIdentifier and availableWhen. The availableWhen key maps to the condition property. The
 * field adapters are fetched from the Moshi instance once, at construction, and both fromJson and
 * toJson reuse them. Reading collects each key into a local and builds the object only after the
 * closing brace, so the order of keys in the input does not matter.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.conditionevaluator.model.Condition
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import unnamed.Component

internal class ConditionalComponentJsonAdapter(moshi: Moshi) : JsonAdapter<ConditionalComponent>() {
    /**
     * The position in this list is what selectName returns: 0 for component, 1 for
     * variantIdentifier, 2 for availableWhen, and -1 for any other name. The order must match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("component", "variantIdentifier",
            "availableWhen")

    /**
     * Requests an adapter for Component<? extends Object>, so the concrete component type depends
     * on whatever adapter this Moshi instance returns for that type.
     */
    private val componentAdapter: JsonAdapter<Component<*>> = moshi.adapter(Types.newParameterizedType(Component::class.java,
            Types.subtypeOf(Any::class.java)), emptySet(), "component")

    private val variantIdentifierAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "variantIdentifier")

    private val availableWhenAdapter: JsonAdapter<Condition> = moshi.adapter(Condition::class.java, emptySet(),
            "condition")

    override fun fromJson(reader: JsonReader): ConditionalComponent {
        var component: Component<*>? = null
        var variantIdentifier: String? = null
        var condition: Condition? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // All three fields are required. An explicit JSON null fails here with
                // unexpectedNull, and an absent key fails after endObject with missingProperty. A
                // repeated key overwrites the earlier value.
                0 -> component = componentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("component", "component", reader)
                1 -> variantIdentifier = variantIdentifierAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variantIdentifier", "variantIdentifier", reader)
                2 -> condition = availableWhenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("condition", "availableWhen", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object holding only component and variantIdentifier reaches this point with
        // condition still null, and it throws missingProperty naming availableWhen.
        return ConditionalComponent(
                component = component ?: throw Util.missingProperty("component", "component", reader),
                variantIdentifier = variantIdentifier ?: throw Util.missingProperty("variantIdentifier", "variantIdentifier", reader),
                condition = condition ?: throw Util.missingProperty("condition", "availableWhen", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ConditionalComponent?) {
        // Rejects null instead of writing JSON null, so a caller that needs null support wraps the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three names are written every time, in a fixed order, using the same keys that
        // fromJson accepts.
        writer.beginObject()
        writer.name("component")
        componentAdapter.toJson(writer, value.component)
        writer.name("variantIdentifier")
        variantIdentifierAdapter.toJson(writer, value.variantIdentifier)
        writer.name("availableWhen")
        availableWhenAdapter.toJson(writer, value.condition)
        writer.endObject()
    }

    /**
     * The capacity of 42 is the exact length of the result: 21 characters of prefix, 20 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("ConditionalComponent")
        append(')')
    }
}
