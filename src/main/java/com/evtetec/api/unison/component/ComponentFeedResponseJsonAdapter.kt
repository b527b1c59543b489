/*
 * Converts ComponentFeedResponse to and from a JSON object with the keys reflection, components,
 * pageInfo, contentSiftingInfo and associated, decoding each value with an adapter obtained from
 * Moshi. fromJson records in a bit mask which of the four defaulted parameters were read. When all
 * four are present it calls the plain constructor. Otherwise it calls a mask-taking constructor
 * that is found by reflection once and cached in a volatile field, so the absent parameters get
 * their declared defaults. reflection is always required. toJson writes all five keys in a fixed
 * order.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Associated
import com.evtetec.api.unison.raw.componentfeed.PageInfo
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

class ComponentFeedResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ComponentFeedResponse>() {
    /**
     * The index of each name is the branch number handled in fromJson, so order matters; unknown
     * names come back as -1.
     */
    private val options : JsonReader.Options = JsonReader.Options.of("reflection", "components",
        "pageInfo", "contentSiftingInfo","associated")

    private val reflectionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "reflection")
    private val componentsAdapter: JsonAdapter<List<Component<*>>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Types.newParameterizedType(Component::class.java, Types.subtypeOf(Any::class.java))), emptySet(),
        "components")
    private val pageInfoAdapter: JsonAdapter<PageInfo> = moshi.adapter(PageInfo::class.java, emptySet(),
        "pageInfo")
    private val contentSiftingInfoAdapter: JsonAdapter<ContentSiftingInfo> = moshi.adapter(ContentSiftingInfo::class.java, emptySet(), "contentSiftingInfo")
    private val associatedAdapter: JsonAdapter<Associated> = moshi.adapter(Associated::class.java, emptySet(), "associated")

    @Volatile
    private var constructorRef: Constructor<ComponentFeedResponse>? = null

    override fun fromJson(reader: JsonReader): ComponentFeedResponse {
        reader.beginObject()

        var reflection: String? = null;
        var components: List<Component<*>>? = null;
        var pageInfo: PageInfo? = null;
        var contentSiftingInfo: ContentSiftingInfo? = null;
        var associated: Associated? = null;
        // A cleared bit marks a defaulted parameter that was read from JSON.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    reflection = reflectionAdapter.fromJson(reader)
                    // reflection has no default and no mask bit, so both a JSON null and an absent
                    // key end in an exception.
                    if (reflection == null) {
                        throw unexpectedNull("reflection", "reflection", reader)
                    }
                }
                1 -> {
                    components = componentsAdapter.fromJson(reader)
                    if (components == null) {
                         throw unexpectedNull("components", "components", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    pageInfo = pageInfoAdapter.fromJson(reader)
                    // JSON null is allowed and still clears bit 2, so an explicit null is passed
                    // on as null rather than replaced by the default.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    contentSiftingInfo = contentSiftingInfoAdapter.fromJson(reader)
                    // Bit 3 behaves like pageInfo: a JSON null counts as present.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    associated = associatedAdapter.fromJson(reader)
                    if (associated == null) {
                        throw unexpectedNull("associated", "associated", reader)
                    }
                    // Bit 4 is cleared only after the null check, which is what lets associated!!
                    // succeed below.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Clearing bits 1 to 4 removes 2+4+8+16 = 30 from -1, giving 0xffffffe1. That value is
        // reached only when all four defaulted keys were read, so components!! and associated!!
        // cannot fail here.
        if (mask0 == 0xffffffe1.toInt()) {
            return ComponentFeedResponse(reflection ?: throw missingProperty("reflection", "reflection", reader),
                components!!, pageInfo, contentSiftingInfo, associated!!)
        }

        // Missing defaulted parameters go through the synthetic constructor with the mask.
        val localConstructor: Constructor<ComponentFeedResponse> = this.constructorRef
            ?: ComponentFeedResponse::class.java.getDeclaredConstructor(String::class.java, List::class.java,
                PageInfo::class.java, ContentSiftingInfo::class.java, Associated::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

        // Example: a payload with only reflection and components leaves mask0 at 0xfffffffd. Bits
        // 2, 3 and 4 stay set, so pageInfo, contentSiftingInfo and associated become null, null
        // and Associated().
        return localConstructor.newInstance(reflection ?: throw missingProperty("reflection", "reflection", reader),
            components, pageInfo, contentSiftingInfo, associated, mask0, null)
    }

    /**
     * A null response is refused, and the nullable pageInfo and contentSiftingInfo are still
     * written under their keys.
     */
    override fun toJson(writer: JsonWriter, value: ComponentFeedResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("reflection")
            this.reflectionAdapter.toJson(writer, value.reflection)
            writer.name("components")
            this.componentsAdapter.toJson(writer, value.components)
            writer.name("pageInfo")
            this.pageInfoAdapter.toJson(writer, value.pageInfo)
            writer.name("contentSiftingInfo")
            this.contentSiftingInfoAdapter.toJson(writer, value.contentSiftingInfo)
            writer.name("associated")
            this.associatedAdapter.toJson(writer, value.associated)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ComponentFeedResponse)"
    }
}
