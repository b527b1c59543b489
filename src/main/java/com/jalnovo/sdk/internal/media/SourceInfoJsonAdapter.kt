/*
 * Converts SourceInfo to and from a JSON object with the keys priority, slide, complete and
 * insertion. One nullable UrlInfo adapter serves all three UrlInfo keys. While reading, a bit mask
 * records which keys appeared. When all four are present the public constructor runs; otherwise a
 * cached reflective constructor supplies defaults for the missing ones.
 */
package com.jalnovo.sdk.internal.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.NullChecks

class SourceInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SourceInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("priority", "slide",
            "complete", "insertion")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "priority")

    /**
     * Nullable adapter, so unlike priority the three UrlInfo keys accept an explicit JSON null.
     */
    private val nullableUrlInfoAdapter: JsonAdapter<UrlInfo?> = moshi.adapter(UrlInfo::class.java,
            emptySet(), "slide")

    @Volatile
    private var constructorRef: Constructor<SourceInfo>? = null

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("SourceInfo").append(')') }

    override fun fromJson(reader: JsonReader): SourceInfo {
        reader.beginObject()
        // Starts at 0 rather than null so the reflective call gets a non-null value for its
        // primitive int parameter when priority is absent.
        var priority: Int? = 0
        var slide: UrlInfo? = null
        var complete: UrlInfo? = null
        var insertion: UrlInfo? = null
        // Bit 0 is priority and bits 1 to 3 are slide, complete and insertion; a bit is cleared
        // once its key is read.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    priority = intAdapter.fromJson(reader)
                    if (priority == null) {
                        throw JsonExceptions.unexpectedNull("priority", "priority", reader)
                    }
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    slide = nullableUrlInfoAdapter.fromJson(reader)
                    // A JSON null still clears the bit, which gives the same result as a missing
                    // key because the default is also null.
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    complete = nullableUrlInfoAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    insertion = nullableUrlInfoAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // For example {"priority":5,"slide":{...}} leaves mask 0xfffffffc, so this check fails and
        // the reflective path sets complete and insertion to their null defaults.
        if (mask == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SourceInfo(
                priority = priority!!,
                slide = slide,
                complete = complete,
                insertion = insertion
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: SourceInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    UrlInfo::class.java, UrlInfo::class.java, UrlInfo::class.java,
                    Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // The mask tells the synthetic constructor which arguments to replace with defaults,
            // and the trailing null fills its marker parameter.
            return localConstructor.newInstance(priority, slide, complete, insertion, mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SourceInfo?) {
        // A null value never reaches the writing steps below, because this branch returns.
        if (value == null) {
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("priority")
        intAdapter.toJson(writer, value.priority)
        writer.name("slide")
        nullableUrlInfoAdapter.toJson(writer, value.slide)
        writer.name("complete")
        nullableUrlInfoAdapter.toJson(writer, value.complete)
        writer.name("insertion")
        nullableUrlInfoAdapter.toJson(writer, value.insertion)
        writer.endObject()
    }
}
