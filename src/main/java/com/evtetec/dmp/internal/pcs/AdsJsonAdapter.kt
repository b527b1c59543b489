/*
 * Converts Ads to and from JSON with Moshi, handing the vod and live values to adapters the Moshi
 * instance supplies and reading the interval as a boxed Long. Reading walks the object's keys
 * once, skips unknown ones, and records in a bit mask whether the interval key appeared. If it
 * did, the primary constructor is called; otherwise a default-argument constructor, found by
 * reflection and cached in constructorRef, fills the default. Writing emits all three keys in a
 * fixed order.
 */
package com.evtetec.dmp.internal.pcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.NullChecks

class AdsJsonAdapter(moshi: Moshi) : JsonAdapter<Ads>() {
    /**
     * Set after the first reflective lookup and reused by later calls; volatile so other threads
     * see the stored reference, though concurrent first calls may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Ads>? = null

    /**
     * The indexes 0, 1 and 2 returned by selectName follow the order of these names, and the when
     * below depends on that order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("vod", "live", "breakProgressEventIntervalMs")

    private val vodConfigAdapter: JsonAdapter<VodConfig> =
        moshi.adapter(VodConfig::class.java, emptySet(), "vod")
    private val liveConfigAdapter: JsonAdapter<LiveConfig> =
        moshi.adapter(LiveConfig::class.java, emptySet(), "live")
    /**
     * The boxed java.lang.Long type lets a JSON null come back as null rather than a primitive.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "breakProgressEventIntervalMs")

    override fun fromJson(reader: JsonReader): Ads {
        reader.beginObject()
        var vod: VodConfig? = null
        var live: LiveConfig? = null
        var breakProgressEventIntervalMs: Long? = null
        // Bit 2 is cleared once breakProgressEventIntervalMs has been read
        var mask = -1
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            when (index) {
                0 -> {
                    vod = vodConfigAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here, while a key that never appears is
                    // caught after the loop.
                    if (vod == null) throw unnamed.JsonExceptions.unexpectedNull("vod", "vod", reader)
                }
                1 -> {
                    live = liveConfigAdapter.fromJson(reader)
                    if (live == null) throw unnamed.JsonExceptions.unexpectedNull("live", "live", reader)
                }
                2 -> {
                    breakProgressEventIntervalMs = nullableLongAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
            }
        }
        reader.endObject()
        // Equal only when bit 2 alone is cleared, so no default is needed; e.g. a payload with all
        // three keys takes this path, while one lacking the interval leaves mask at -1.
        if (mask == (1 shl 2).inv()) {
            if (vod == null) throw unnamed.JsonExceptions.missingProperty("vod", "vod", reader)
            if (live == null) throw unnamed.JsonExceptions.missingProperty("live", "live", reader)
            return Ads(
                vod,
                live,
                breakProgressEventIntervalMs,
            )
        }
        // Properties absent from the JSON take their defaults through the synthetic constructor
        val localConstructor: Constructor<Ads> = this.constructorRef
            ?: Ads::class.java.getDeclaredConstructor(
                VodConfig::class.java,
                LiveConfig::class.java,
                Long::class.javaObjectType,
                Int::class.javaPrimitiveType,
                unnamed.JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        if (vod == null) throw unnamed.JsonExceptions.missingProperty("vod", "vod", reader)
        if (live == null) throw unnamed.JsonExceptions.missingProperty("live", "live", reader)
        // Bit 2 still set in mask tells the Kotlin default-argument constructor to use the
        // declared default of null for the interval; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            vod,
            live,
            breakProgressEventIntervalMs,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: Ads?) {
        if (value != null) {
            writer.beginObject()
            writer.name("vod")
            vodConfigAdapter.toJson(writer, value.vod)
            writer.name("live")
            liveConfigAdapter.toJson(writer, value.live)
            writer.name("breakProgressEventIntervalMs")
            nullableLongAdapter.toJson(writer, value.breakProgressEventIntervalMs)
            writer.endObject()
            return
        }
        NullChecks.reportNull("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString() = "GeneratedJsonAdapter(Ads)"
}
