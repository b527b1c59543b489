/*
 * Converts a DataSource.Components to and from a JSON object with one required key, components,
 * which is a list of Component values with any type argument. Unlike the action bar items, this
 * field must be present and non-null. Reading fails on a null value or a missing key, and unknown
 * keys are skipped.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.Component
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

class EntityLayout_Section_DataSource_ComponentsJsonAdapter(
        moshi: Moshi
) : JsonAdapter<EntityLayout.Section.DataSource.Components>() {
    private val options: JsonReader.Options = JsonReader.Options.of("components")

    /**
     * The element type is Component with a subtype-of-Any wildcard, matching the declared
     * List<Component<*>>.
     */
    private val componentsAdapter: JsonAdapter<List<Component<*>>?> =
            moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java,
					  ParameterizedTypes.newParameterizedType(Component::class.java,
					  ParameterizedTypes.subtypeOf(Any::class.java))),
					  emptySet(), "components")

    override fun fromJson(reader: JsonReader): EntityLayout.Section.DataSource.Components {
        reader.beginObject()
        var components: List<Component<*>>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null fails here immediately and names the key.
                    components = componentsAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("components",
							"components", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence can only be checked after every key has been read. {} reaches this point with
        // components still null and fails with missingProperty, while {"components":[]} succeeds
        // with an empty list.
        return EntityLayout.Section.DataSource.Components(components ?: throw JsonExceptions.missingProperty("components",
                "components", reader))
    }

    override fun toJson(writer: JsonWriter, value: EntityLayout.Section.DataSource.Components?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("components")
        componentsAdapter.toJson(writer, value.components)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EntityLayout.Section.DataSource.Components)"
}
