/*
 * Converts VerticalVideo to and from JSON with Moshi, handing each property to an adapter built
 * once per adapter instance. fromJson collects the keys into locals and records in a bit mask
 * which defaulted properties appeared. It then builds the value through the primary constructor
 * or, when a default is needed, through a cached reflective defaults constructor. toJson writes
 * all six properties in a fixed order.
 */
package com.evtetec.api.unison.raw.verts

import com.evtetec.api.unison.raw.Content
import com.evtetec.api.unison.raw.Interaction
import com.evtetec.api.unison.raw.componentfeed.Attributes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.Component
import unnamed.Element
import unnamed.NullChecks
import unnamed.ParameterizedTypes
import unnamed.JsonExceptions
import unnamed.ArrayUtils
import java.lang.reflect.Constructor

class VerticalVideoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerticalVideo>() {
    /**
     * The key order here fixes the indices that selectName returns, so the when branches 0 to 5
     * must stay in step with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "attributes", "actions",
        "content", "elements", "components")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, ArrayUtils.emptySet(), "id")

    private val attributesAdapter: JsonAdapter<Attributes?> =
        moshi.adapter(Attributes::class.java, ArrayUtils.emptySet(), "attributes")

    private val actionsAdapter: JsonAdapter<List<Interaction>?> =
        moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, Interaction::class.java), ArrayUtils.emptySet(), "actions")

    private val contentAdapter: JsonAdapter<Content?> =
        moshi.adapter(Content::class.java, ArrayUtils.emptySet(), "content")

    private val elementsAdapter: JsonAdapter<Map<String, Element<*>>> = moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java,
            ParameterizedTypes.newParameterizedType(Element::class.java, ParameterizedTypes.subtypeOf(Any::class.java))),
        ArrayUtils.emptySet(), "elements")

    private val componentsAdapter: JsonAdapter<Map<String, Component<*>>> = moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java,
            ParameterizedTypes.newParameterizedType(Component::class.java, ParameterizedTypes.subtypeOf(Any::class.java))),
        ArrayUtils.emptySet(), "components")

    @Volatile
    private var constructor: Constructor<VerticalVideo>? = null

    override fun fromJson(reader: JsonReader): VerticalVideo {
        var id: String? = null
        var attributes: Attributes? = null
        var actions: List<Interaction>? = null
        var content: Content? = null
        var elements: Map<String, Element<*>>? = null
        var components: Map<String, Component<*>>? = null

        // All bits set means every defaulted parameter still takes its default. Bit 1 stands for
        // attributes and bit 5 for components, matching their parameter positions.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value. An explicit JSON null for id
                    // fails here, while an absent id fails after the loop as a missing property.
                    id = idAdapter.fromJson(reader)
                    if (id == null) {
                        throw JsonExceptions.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    attributes = attributesAdapter.fromJson(reader)
                    // A JSON null is accepted because the type is nullable, and it still clears
                    // bit 1, so the value from the payload is used rather than the default.
                    mask = mask and 0xFFFFFFFDL.toInt() // "attributes"
                }
                2 -> {
                    // actions and content have no defaults, so an absent key just leaves them
                    // null.
                    actions = actionsAdapter.fromJson(reader)
                }
                3 -> {
                    content = contentAdapter.fromJson(reader)
                }
                4 -> {
                    elements = elementsAdapter.fromJson(reader)
                    if (elements == null) {
                        throw JsonExceptions.unexpectedNull("elements", "elements", reader)
                    }
                }
                5 -> {
                    components = componentsAdapter.fromJson(reader)
                    if (components == null) {
                        throw JsonExceptions.unexpectedNull("components", "components", reader)
                    }

                    mask = mask and 0xFFFFFFDFL.toInt() // "components" was read, so its default value is not needed
                }
            }
        }
        reader.endObject()

        // Both defaulted properties were present, so the primary constructor can be used
        if (mask == 0xFFFFFFDDL.toInt()) {
            // With both keys present, -1 and 0xFFFFFFFD and 0xFFFFFFDF gives 0xFFFFFFDD.
            // components is then non-null because its branch rejects null, which makes the !!
            // below hold.
            if (id == null) throw JsonExceptions.missingProperty("id", "id", reader)
            if (elements == null) throw JsonExceptions.missingProperty("elements", "elements", reader)
            return VerticalVideo(id, attributes, actions, content, elements, components!!)
        } else {
            // This branch is reached when attributes or components was absent. The trailing Int
            // and marker parameters of the synthetic constructor carry the mask, and its set bits
            // select the declared defaults, such as emptyMap for components.
            val localConstructor = constructor
                ?: VerticalVideo::class.java.getDeclaredConstructor(
                    String::class.java,
                    Attributes::class.java,
                    java.util.List::class.java,
                    Content::class.java,
                    java.util.Map::class.java,
                    java.util.Map::class.java,
                    Int::class.javaPrimitiveType,
                    JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructor = it }

            if (id == null) throw JsonExceptions.missingProperty("id", "id", reader)
            if (elements == null) throw JsonExceptions.missingProperty("elements", "elements", reader)
            // components may be null here when its key was absent; the constructor then uses its
            // default instead of the null passed in.
            return localConstructor.newInstance(id, attributes, actions, content, elements, components, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: VerticalVideo?) {
        if (value == null) {
            // Null input is rejected rather than written, so callers wanting null output must wrap
            // the adapter with nullSafe.
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value.attributes)
        writer.name("actions")
        actionsAdapter.toJson(writer, value.actions)
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        writer.name("elements")
        elementsAdapter.toJson(writer, value.elements)
        writer.name("components")
        componentsAdapter.toJson(writer, value.components)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(VerticalVideo)"
    }
}
