/*
 * Reads and writes a Condition as one JSON object, handing each key's value to the Moshi adapter
 * for its type. fromJson gathers the keys in any order into locals and builds the Condition only
 * after the object closes. It fails if type was absent or null. toJson writes the four names in a
 * fixed order.
 */
package com.evtetec.api.conditionevaluator.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import unnamed.ConditionType

/**
 * A [JsonAdapter] for [Condition]: type is required; the other keys may be absent or null.
 */
class ConditionJsonAdapter(moshi: Moshi) : JsonAdapter<Condition>() {
    /**
     * Each name's position here is the index selectName returns, so it must match the branch
     * numbers in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "expression", "conditions", "condition")

    private val typeAdapter: JsonAdapter<ConditionType> =
        moshi.adapter(ConditionType::class.java, emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "expression")

    /**
     * Lists and the nested condition are read by adapters Moshi resolves for Condition, so nesting
     * goes as deep as the JSON does.
     */
    private val nullableListOfConditionAdapter: JsonAdapter<List<Condition>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Condition::class.java), emptySet(), "conditions")

    private val nullableConditionAdapter: JsonAdapter<Condition?> =
        moshi.adapter(Condition::class.java, emptySet(), "condition")

    override fun fromJson(reader: JsonReader): Condition {
        var type: ConditionType? = null
        var expression: String? = null
        var conditions: List<Condition>? = null
        var condition: Condition? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for type throws here; a type that never appears throws when the
                // Condition is built.
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> expression = nullableStringAdapter.fromJson(reader)
                2 -> conditions = nullableListOfConditionAdapter.fromJson(reader)
                3 -> condition = nullableConditionAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields don't
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Condition(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            expression = expression,
            conditions = conditions,
            condition = condition
        )
    }

    /**
     * A null value is rejected rather than written; callers wrap the adapter with nullSafe for
     * that.
     */
    override fun toJson(writer: JsonWriter, value: Condition?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("expression")
        nullableStringAdapter.toJson(writer, value.expression)
        writer.name("conditions")
        nullableListOfConditionAdapter.toJson(writer, value.conditions)
        writer.name("condition")
        nullableConditionAdapter.toJson(writer, value.condition)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Condition)"
}
