/*
 * Converts TveAuth to and from JSON objects with Moshi, reading the eight properties by name and
 * writing all eight back in a fixed order. fromJson collects values into locals while a bitmask
 * records which defaulted properties appeared. It then either calls the constructor directly or,
 * when some were absent, calls a defaults constructor found by reflection and cached in
 * constructorRef. The three delegate adapters come from the Moshi instance passed in and serve
 * both directions.
 */
package com.evtetec.dmp.internal.pbo

import com.jalnovo.sdk.media.TveTokenType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions

@Suppress(
    "DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "RedundantVisibilityModifier", "LocalVariableName", "RedundantWildcardTypeArgument",
    "ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "ObjectPropertyName",
    "UnusedImport", "DeprecatedCallableAddReplaceWith", "ktlint:standard:max-line-length", "ktlint:standard:no-wildcard-imports"
)
class TveAuthJsonAdapter(moshi: Moshi) : JsonAdapter<TveAuth>() {

    /**
     * The index of each name is what selectName returns and what the when branches match, so
     * reordering names means renumbering the branches and mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tokenType", "token", "resource", "mvpd", "accessToken", "deviceIdentifier", "deviceInfo", "adobeEcid")

    private val tveTokenTypeAdapter: JsonAdapter<TveTokenType> = moshi.adapter(TveTokenType::class.java, emptySet(), "tokenType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    /**
     * The last argument is a field name passed to Moshi; this one adapter is reused for all six
     * optional string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "resource")

    @Volatile
    private var constructorRef: Constructor<TveAuth>? = null

    override fun fromJson(reader: JsonReader): TveAuth {
        reader.beginObject()
        var tokenType: TveTokenType? = null
        var token: String? = null
        var resource: String? = null
        var mvpd: String? = null
        var accessToken: String? = null
        var deviceIdentifier: String? = null
        var deviceInfo_: String? = null
        var adobeEcid: String? = null
        // All 32 bits start set; each defaulted property read clears the bit at its parameter
        // position (3 to 7), while tokenType, token and resource have no default and are never
        // tracked.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tokenType = tveTokenTypeAdapter.fromJson(reader)
                    // An explicit JSON null for a required property fails here; an absent key is
                    // caught only after the loop, as a missing property.
                    if (tokenType == null) {
                        throw JsonExceptions.unexpectedNull("tokenType", "tokenType", reader)
                    }
                }
                1 -> {
                    token = stringAdapter.fromJson(reader)
                    if (token == null) {
                        throw JsonExceptions.unexpectedNull("token", "token", reader)
                    }
                }
                // resource is nullable but has no default, so an absent key and an explicit null
                // both leave it null without touching the mask.
                2 -> {
                    resource = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    mvpd = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null
                    // counts as present rather than defaulted.
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    accessToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    deviceIdentifier = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    deviceInfo_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    adobeEcid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName gave -1, so the unknown key and its entire value, nested or not,
                    // are consumed to leave the reader at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -249 is ~248, meaning bits 3 to 7 are all cleared and every defaulted key appeared. If
        // only mvpd were missing, bit 3 stays set, mask0 is -241, and control goes to the
        // reflection path.
        if (mask0 == -249) {
            // All parameters with defaults are set, invoke the constructor directly
            return TveAuth(
                tokenType = tokenType ?: throw JsonExceptions.missingProperty("tokenType", "tokenType", reader),
                token = token ?: throw JsonExceptions.missingProperty("token", "token", reader),
                resource = resource,
                mvpd = mvpd,
                accessToken = accessToken,
                deviceIdentifier = deviceIdentifier,
                deviceInfo = deviceInfo_,
                adobeEcid = adobeEcid
            )
        }
        // Reflection fallbacks when constructor arguments are absent
        val localConstructor: Constructor<TveAuth> =
            this.constructorRef ?:
                TveAuth::class.java.getDeclaredConstructor(TveTokenType::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // mask0 tells the defaults constructor which parameters to replace with their declared
        // defaults; the trailing null fills its marker parameter.
        return localConstructor.newInstance(
            tokenType ?: throw JsonExceptions.missingProperty("tokenType", "tokenType", reader),
            token ?: throw JsonExceptions.missingProperty("token", "token", reader),
            resource,
            mvpd,
            accessToken,
            deviceIdentifier,
            deviceInfo_,
            adobeEcid,
            mask0,
            null
        )
    }

    /**
     * Throws instead of writing a JSON null; callers needing that wrap the adapter with
     * nullSafe(). name() is called for every property whatever its value.
     */
    override fun toJson(writer: JsonWriter, value_: TveAuth?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tokenType")
        tveTokenTypeAdapter.toJson(writer, value_.tokenType)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("resource")
        nullableStringAdapter.toJson(writer, value_.resource)
        writer.name("mvpd")
        nullableStringAdapter.toJson(writer, value_.mvpd)
        writer.name("accessToken")
        nullableStringAdapter.toJson(writer, value_.accessToken)
        writer.name("deviceIdentifier")
        nullableStringAdapter.toJson(writer, value_.deviceIdentifier)
        writer.name("deviceInfo")
        nullableStringAdapter.toJson(writer, value_.deviceInfo)
        writer.name("adobeEcid")
        nullableStringAdapter.toJson(writer, value_.adobeEcid)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"TveAuth"})"
    }
}
