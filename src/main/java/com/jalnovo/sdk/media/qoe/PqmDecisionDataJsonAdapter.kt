/*
 * Converts PqmDecisionData to and from a JSON object for Moshi. fromJson reads keys into local
 * nullables and uses mask0 to record whether nextCdnUrl, the only property with a default, was
 * supplied. When it was, the data class constructor is called directly. When it was not, the
 * Kotlin default-arguments constructor is looked up by reflection, cached in constructorRef and
 * invoked with the mask, so the declared default fills in. toJson always writes all five fields.
 */
package com.jalnovo.sdk.media.qoe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.NullChecks

@Suppress("DEPRECATION")
class PqmDecisionDataJsonAdapter(moshi: Moshi) : JsonAdapter<PqmDecisionData>() {
    /**
     * Index order here fixes the branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "nextAction",
        "nextCdnUrl",
        "nextVideoBitrate",
        "estimateBandwidth",
        "perceivedBandwidth"
    )

    private val snapshotNextActionAdapter: JsonAdapter<SnapshotNextAction> =
        moshi.adapter(SnapshotNextAction::class.java, emptySet(), "nextAction")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "nextCdnUrl")

    /**
     * Shared by nextVideoBitrate, estimateBandwidth and perceivedBandwidth.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "nextVideoBitrate")

      @Volatile
      private var constructorRef: Constructor<PqmDecisionData>? = null

    override fun fromJson(reader: JsonReader): PqmDecisionData {
        reader.beginObject()
        // All bits set asks for every defaulted parameter to take its default; a bit is cleared
        // once its value has been read.
        var mask0 = -1
        var nextAction: SnapshotNextAction? = null
          var nextCdnUrl: String? = null
        var nextVideoBitrate: Long? = null
        var estimateBandwidth: Long? = null
        var perceivedBandwidth: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    nextAction = snapshotNextActionAdapter.fromJson(reader)
                    if (nextAction == null) {
                        throw JsonExceptions.unexpectedNull("nextAction", "nextAction", reader)
                    }
                }

                1 -> {
                    nextCdnUrl = stringAdapter.fromJson(reader)
                    // An explicit JSON null still throws here; only a missing key lets the default
                    // apply.
                    if (nextCdnUrl == null) {
                        throw JsonExceptions.unexpectedNull("nextCdnUrl", "nextCdnUrl", reader)
                    }
                    // Clears bit 1 (value 2), the bit for constructor parameter 1, which is
                    // nextCdnUrl: -1 and -3 gives -3, the value tested after the loop.
                    mask0 = mask0 and -3
                }

                2 -> {
                    nextVideoBitrate = longAdapter.fromJson(reader)
                    if (nextVideoBitrate == null) {
                        throw JsonExceptions.unexpectedNull("nextVideoBitrate", "nextVideoBitrate", reader)
                    }
                }

                3 -> {
                    estimateBandwidth = longAdapter.fromJson(reader)
                    if (estimateBandwidth == null) {
                        throw JsonExceptions.unexpectedNull("estimateBandwidth", "estimateBandwidth", reader)
                    }
                }

                4 -> {
                    perceivedBandwidth = longAdapter.fromJson(reader)
                    if (perceivedBandwidth == null) {
                        throw JsonExceptions.unexpectedNull("perceivedBandwidth", "perceivedBandwidth", reader)
                    }
                }
            }
        }
        reader.endObject()
        // -3 means nextCdnUrl was read, so the plain constructor is enough and no reflection is
        // needed. The cast below cannot fail on this path, because the bit is cleared only after a
        // non-null value.
        return if (mask0 == -3) {
            if (nextAction == null) {
                throw JsonExceptions.missingProperty("nextAction", "nextAction", reader)
            }
                if (nextVideoBitrate == null) {
                throw JsonExceptions.missingProperty("nextVideoBitrate", "nextVideoBitrate", reader)
            }
            if (estimateBandwidth == null) {
                throw JsonExceptions.missingProperty("estimateBandwidth", "estimateBandwidth", reader)
            }
            if (perceivedBandwidth == null) {
                throw JsonExceptions.missingProperty("perceivedBandwidth", "perceivedBandwidth", reader)
            }
            PqmDecisionData(
                nextAction = nextAction,
                  nextCdnUrl = nextCdnUrl as String,
                nextVideoBitrate = nextVideoBitrate,
                estimateBandwidth = estimateBandwidth,
                perceivedBandwidth = perceivedBandwidth
            )
        } else {
            // Absent fields fall back to their defaults through the synthetic default-arguments constructor
            val localConstructor: Constructor<PqmDecisionData> = this.constructorRef
                ?: PqmDecisionData::class.java.getDeclaredConstructor(
                    SnapshotNextAction::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonExceptions.defaultConstructorMarker
                ).also { this.constructorRef = it }
            // Arguments follow the default-arguments signature: the five properties, then the
            // mask, then a trailing null for the marker parameter. The mask is -1 here, so
            // nextCdnUrl takes its declared default even though null is passed. Required
            // properties are checked inline, in declaration order.
            localConstructor.newInstance(
                nextAction ?: throw JsonExceptions.missingProperty("nextAction", "nextAction", reader),
                  nextCdnUrl,
                nextVideoBitrate ?: throw JsonExceptions.missingProperty("nextVideoBitrate", "nextVideoBitrate", reader),
                estimateBandwidth ?: throw JsonExceptions.missingProperty("estimateBandwidth", "estimateBandwidth", reader),
                perceivedBandwidth ?: throw JsonExceptions.missingProperty("perceivedBandwidth", "perceivedBandwidth", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Writes all five fields, nextCdnUrl included even when it holds the default; a null value is
     * rejected rather than written.
     */
    override fun toJson(writer: JsonWriter, value_: PqmDecisionData?) {
        if (value_ == null) {
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("nextAction")
        snapshotNextActionAdapter.toJson(writer, value_.nextAction)
          writer.name("nextCdnUrl")
          stringAdapter.toJson(writer, value_.nextCdnUrl)
          writer.name("nextVideoBitrate")
        longAdapter.toJson(writer, value_.nextVideoBitrate)
        writer.name("estimateBandwidth")
        longAdapter.toJson(writer, value_.estimateBandwidth)
        writer.name("perceivedBandwidth")
        longAdapter.toJson(writer, value_.perceivedBandwidth)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 37 equals the length of the appended text.
        val sb = StringBuilder(37)
        sb.append("GeneratedJsonAdapter(PqmDecisionData)")
        return sb.toString()

    }
}
