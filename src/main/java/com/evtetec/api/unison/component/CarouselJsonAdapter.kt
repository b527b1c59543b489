/*
 * Converts Carousel values to and from a JSON object with the keys id, components, itemWidth,
 * visualEffect and componentActions, handing each value to an adapter obtained once from the Moshi
 * instance. fromJson gathers each key into a local, rejects explicit nulls for every key but
 * visualEffect, and skips unknown keys. It then builds the Carousel with the plain constructor
 * when components was read, and otherwise through a mask-taking constructor that is looked up by
 * reflection and cached in a shared volatile field. toJson writes all five keys in a fixed order.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Interaction
import com.evtetec.api.unison.raw.componentfeed.ItemWidth
import com.evtetec.api.unison.raw.visualeffect.VisualEffect
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import unnamed.Component

class CarouselJsonAdapter(moshi: Moshi) : JsonAdapter<Carousel>() {
    /**
     * The index of each name here is the branch number in fromJson, so the two must stay in the
     * same order; selectName returns -1 for any name not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "components",
        "itemWidth", "visualEffect", "componentActions")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * The element type is Component with a wildcard argument, matching the Component<*> elements
     * collected into components.
     */
    private val componentsAdapter: JsonAdapter<List<Component<*>>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Types.newParameterizedType(Component::class.java, Types.subtypeOf(Any::class.java))), emptySet(),
        "components")
    private val itemWidthAdapter: JsonAdapter<ItemWidth> = moshi.adapter(ItemWidth::class.java, emptySet(),
        "itemWidth")
    private val visualEffectAdapter: JsonAdapter<VisualEffect> = moshi.adapter(VisualEffect::class.java,
        emptySet(), "visualEffect")
    private val componentActionsAdapter: JsonAdapter<List<Interaction>> = moshi.adapter(Types.newParameterizedType(List::class.java, Interaction::class.java),
        emptySet(), "componentActions")

    @Volatile
    private var constructorRef: Constructor<Carousel>? = null

    override fun fromJson(reader: JsonReader): Carousel {
        reader.beginObject()

        var id: String? = null
        var components: List<Component<*>>? = null
        var itemWidth: ItemWidth? = null
        var visualEffect: VisualEffect? = null
        var componentActions: List<Interaction>? = null
        // A cleared bit marks a defaulted parameter that was read from JSON.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    id = this.idAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here, while an absent key is reported
                    // later through missingProperty.
                    if (id == null) {
                        throw unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    components = this.componentsAdapter.fromJson(reader)
                    if (components == null) {
                        throw unexpectedNull("components", "components", reader)
                    }
                    // Clears bit 1, the position of components among the constructor parameters:
                    // -1 and 0xfffffffd keeps every bit except value 2. Only components is tracked
                    // in the mask.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    itemWidth = this.itemWidthAdapter.fromJson(reader)
                    if (itemWidth == null) {
                        throw unexpectedNull("itemWidth", "itemWidth", reader)
                    }
                }
                3 -> {
                    // visualEffect may be null or absent and has no mask bit, so either way it
                    // stays null.
                    visualEffect = this.visualEffectAdapter.fromJson(reader)
                }
                4 -> {
                    componentActions = this.componentActionsAdapter.fromJson(reader)
                    if (componentActions == null) {
                        throw unexpectedNull("componentActions", "componentActions", reader)
                    }
                }
                -1 -> {
                    // Unknown keys are consumed without error, so extra keys in the payload do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // The mask equals 0xfffffffd only after components was read non-null, so components!!
        // cannot fail here. id, itemWidth and componentActions still throw missingProperty when
        // absent.
        if (mask0 == 0xfffffffd.toInt()) {
            return Carousel(id
                ?: throw missingProperty("id", "id", reader), components!!, itemWidth
                ?: throw missingProperty("itemWidth", "itemWidth", reader),
                visualEffect, componentActions
                ?: throw missingProperty("componentActions", "componentActions", reader))
        }

        // Missing defaulted parameters go through the synthetic constructor with the mask.
        val localConstructor: Constructor<Carousel> = this.constructorRef
            ?: Carousel::class.java.getDeclaredConstructor(String::class.java, List::class.java,
                ItemWidth::class.java, VisualEffect::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

        // When components was absent, mask0 stays -1 with bit 1 set and components is passed as
        // null, so the constructor uses that parameter's default. The trailing null fills the
        // marker parameter.
        return localConstructor.newInstance(id
            ?: throw missingProperty("id", "id", reader), components, itemWidth
            ?: throw missingProperty("itemWidth", "itemWidth", reader),
            visualEffect, componentActions
            ?: throw missingProperty("componentActions", "componentActions", reader), mask0, null)
    }

    /**
     * A null Carousel is rejected rather than written, and keys are emitted in the same order as
     * options, including visualEffect.
     */
    override fun toJson(writer: JsonWriter, value: Carousel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            this.idAdapter.toJson(writer, value.id)
            writer.name("components")
            this.componentsAdapter.toJson(writer, value.components)
            writer.name("itemWidth")
            this.itemWidthAdapter.toJson(writer, value.itemWidth)
            writer.name("visualEffect")
            this.visualEffectAdapter.toJson(writer, value.visualEffect)
            writer.name("componentActions")
            this.componentActionsAdapter.toJson(writer, value.componentActions)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Carousel)"
    }
}
