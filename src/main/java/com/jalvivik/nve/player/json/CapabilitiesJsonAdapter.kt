/*
 * Reads and writes Capabilities as JSON objects, keyed by the snake_case names in options.
 * fromJson maps each name to an index, decodes its value with one of three nested adapters, and
 * records in a bit mask which of the six SupportLevel properties arrived. The mask then picks
 * between the plain constructor and a cached reflective one that fills in defaults. toJson writes
 * all eight properties, and both directions reject null.
 */
package com.jalvivik.nve.player.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class CapabilitiesJsonAdapter(moshi: Moshi) : JsonAdapter<Capabilities>() {
    /**
     * The position of each name here is the index selectName returns, so reordering it means
     * renumbering the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dolby_atmos", "dolby_vision",
            "dolby_digital", "hdr10", "h265", "hdcp", "decoder_abilities", "hdmi_abilities")

    /**
     * One adapter serves all six SupportLevel properties, since they share a type.
     */
    private val supportLevelAdapter: JsonAdapter<SupportLevel> =
            moshi.adapter(SupportLevel::class.java, emptySet(), "dolbyAtmos")

    private val mediaDecoderCapabilitiesAdapter: JsonAdapter<MediaDecoderCapabilities> =
            moshi.adapter(MediaDecoderCapabilities::class.java, emptySet(), "decoderAbilities")

    private val mediaHdmiCapabilitiesAdapter: JsonAdapter<MediaHdmiCapabilities> =
            moshi.adapter(MediaHdmiCapabilities::class.java, emptySet(), "hdmiAbilities")

    /**
     * Looked up on the first read that lacks some SupportLevel property and reused afterwards;
     * concurrent first reads may each look it up, and whichever is stored last is kept.
     */
    @Volatile
    private var constructorRef: Constructor<Capabilities>? = null

    override fun fromJson(reader: JsonReader): Capabilities? {
        var dolbyAtmos: SupportLevel? = null
        var dolbyVision: SupportLevel? = null
        var dolbyDigital: SupportLevel? = null
        var hdr10: SupportLevel? = null
        var h265: SupportLevel? = null
        var hdcp: SupportLevel? = null
        var decoderAbilities: MediaDecoderCapabilities? = null
        var hdmiAbilities: MediaHdmiCapabilities? = null
        // A bit still set marks a property that keeps its default value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names yield -1; a repeated name overwrites the earlier value, and its mask
            // bit is already clear.
            when (reader.selectName(options)) {
                0 -> {
                    dolbyAtmos = supportLevelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dolbyAtmos", "dolby_atmos", reader)
                    // Each SupportLevel property clears its own bit, from 0x1 for dolby_atmos up
                    // to 0x20 for hdcp.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    dolbyVision = supportLevelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dolbyVision", "dolby_vision", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    dolbyDigital = supportLevelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dolbyDigital", "dolby_digital", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    hdr10 = supportLevelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hdr10", "hdr10", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    h265 = supportLevelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("h265", "h265", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    hdcp = supportLevelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hdcp", "hdcp", reader)
                    mask = mask and 0x20.inv()
                }
                // The two nested objects have no defaults and so no mask bit; their absence is
                // caught after the loop.
                6 -> decoderAbilities = mediaDecoderCapabilitiesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("decoderAbilities", "decoder_abilities", reader)
                7 -> hdmiAbilities = mediaHdmiCapabilitiesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hdmiAbilities", "hdmi_abilities", reader)
                -1 -> {
                    // Both the name and its whole value, nested or not, are consumed so the loop
                    // stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with the low six bits cleared, reached only when all six SupportLevel
        // names appeared, so no default is needed.
        if (mask == 0xffffffc0.toInt()) {
            val decoderAbilitiesNonNull = decoderAbilities ?: throw Util.missingProperty("decoderAbilities", "decoder_abilities", reader)
            val hdmiAbilitiesNonNull = hdmiAbilities ?: throw Util.missingProperty("hdmiAbilities", "hdmi_abilities", reader)
            // The !! casts hold because every SupportLevel variable was assigned on the way to
            // that mask value.
            return Capabilities(dolbyAtmos!!, dolbyVision!!, dolbyDigital!!, hdr10!!, h265!!,
                    hdcp!!, decoderAbilitiesNonNull, hdmiAbilitiesNonNull)
        }
        // Kotlin's synthetic default-arguments constructor takes the eight values, the mask and a
        // marker; a set bit makes it use the declared default, SupportLevel.None, for that
        // parameter.
        val localConstructor: Constructor<Capabilities> = this.constructorRef ?:
                Capabilities::class.java.getDeclaredConstructor(SupportLevel::class.java,
                        SupportLevel::class.java, SupportLevel::class.java, SupportLevel::class.java,
                        SupportLevel::class.java, SupportLevel::class.java,
                        MediaDecoderCapabilities::class.java, MediaHdmiCapabilities::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        val decoderAbilitiesNullCheck = decoderAbilities ?: throw Util.missingProperty("decoderAbilities", "decoder_abilities", reader)
        val hdmiAbilitiesNullCheck = hdmiAbilities ?: throw Util.missingProperty("hdmiAbilities", "hdmi_abilities", reader)
        // Example: if only dolby_atmos and hdr10 arrived, mask is -1 with 0x1 and 0x8 cleared,
        // 0xfffffff6, so dolbyVision, dolbyDigital, h265 and hdcp get their defaults and the nulls
        // passed for them are ignored.
        return localConstructor.newInstance(dolbyAtmos, dolbyVision, dolbyDigital, hdr10,
                h265, hdcp, decoderAbilitiesNullCheck, hdmiAbilitiesNullCheck, mask, null)
    }

    /**
     * Every name is written even when it holds its default, in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value_: Capabilities?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dolby_atmos")
        supportLevelAdapter.toJson(writer, value_.dolbyAtmos)
        writer.name("dolby_vision")
        supportLevelAdapter.toJson(writer, value_.dolbyVision)
        writer.name("dolby_digital")
        supportLevelAdapter.toJson(writer, value_.dolbyDigital)
        writer.name("hdr10")
        supportLevelAdapter.toJson(writer, value_.hdr10)
        writer.name("h265")
        supportLevelAdapter.toJson(writer, value_.h265)
        writer.name("hdcp")
        supportLevelAdapter.toJson(writer, value_.hdcp)
        writer.name("decoder_abilities")
        mediaDecoderCapabilitiesAdapter.toJson(writer, value_.decoderAbilities)
        writer.name("hdmi_abilities")
        mediaHdmiCapabilitiesAdapter.toJson(writer, value_.hdmiAbilities)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(34)
        sb.append("GeneratedJsonAdapter").append("(").append("Capabilities").append(")")
        return sb.toString()
    }
}
