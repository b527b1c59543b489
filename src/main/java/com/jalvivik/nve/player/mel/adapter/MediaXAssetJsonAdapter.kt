/*
 * Reads and writes MediaXAsset as one JSON object with Moshi, using the JsonName keys plus a
 * literal slotNumber key. fromJson matches each key against options and decodes its value with the
 * adapter for that type. It also keeps a bitmask of which defaulted parameters were seen. After
 * the object is closed, it builds the instance through the normal constructor, or, when slotNumber
 * was absent, through the defaults constructor, which is found by reflection and cached. toJson
 * writes every property back under the same keys.
 */
package com.jalvivik.nve.player.mel.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.evtetec.dmp.sgai.amp.data.AssetType
import com.evtetec.dmp.sgai.amp.data.AssetSubType
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes
import java.lang.reflect.Constructor

internal class MediaXAssetJsonAdapter(moshi: Moshi) : JsonAdapter<MediaXAsset>() {
    /**
     * The position of each name here is the number selectName returns, so the when branches in
     * fromJson depend on this order; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "stream", "asset_type", "sub_type", "format", "index", "slotNumber", "click_url",
        "duration", "playout_required", "open_measurement_vendors"
    )

    /**
     * Shared by id, format and clickUrl.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "stream")
    private val assetTypeAdapter: JsonAdapter<AssetType> =
        moshi.adapter(AssetType::class.java, emptySet(), "type")
    private val nullableAssetSubTypeAdapter: JsonAdapter<AssetSubType?> =
        moshi.adapter(AssetSubType::class.java, emptySet(), "subType")
    /**
     * Shared by index and slotNumber.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "index")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "durationMs")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "playoutRequired")
    /**
     * The list type is built with ParameterizedTypes so that Moshi decodes each element as a
     * MediaXOpenMeasurementVendor.
     */
    private val nullableListOfMediaXOpenMeasurementVendorAdapter: JsonAdapter<List<MediaXOpenMeasurementVendor>?> =
        moshi.adapter(
            ParameterizedTypes.newParameterizedType(
                List::class.java, MediaXOpenMeasurementVendor::class.java
            ), emptySet(), "openMeasurementVendors"
        )

    public override fun toString(): String = "GeneratedJsonAdapter(MediaXAsset)"

    @Volatile private var constructorRef: Constructor<MediaXAsset>? = null

    public override fun fromJson(reader: JsonReader): MediaXAsset {
        var id: String? = null
        var stream: String? = null
        var type: AssetType? = null
        var subType: AssetSubType? = null
        var format: String? = null
        var index: Int? = null
        // Starts at 0, which is what the defaults constructor receives when the key is absent; bit
        // 6 of mask0 then makes it compute slotNumber from index.
        var slotNumber: Int? = 0
        var clickUrl: String? = null
        var durationMs: Long? = null
        var playoutRequired: Boolean? = null
        var openMeasurementVendors: List<MediaXOpenMeasurementVendor>? = null
        // All bits set means no defaulted parameter has been read yet; bit 6 stands for
        // slotNumber, the seventh constructor parameter, and is the only bit cleared. For example,
        // reading slotNumber turns -1 (0xffffffff) into 0xffffffbf.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key, whose name
            // and value are both skipped so unknown fields are ignored; a repeated key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                // A non-null property rejects an explicit JSON null at once, reporting both the
                // Kotlin name and the JSON key; nullable ones simply store null.
                1 -> stream = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                    "stream", "stream", reader
                )
                2 -> type = assetTypeAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("type", "asset_type", reader)
                3 -> subType = nullableAssetSubTypeAdapter.fromJson(reader)
                4 -> format = nullableStringAdapter.fromJson(reader)
                5 -> index = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                    "index", "index", reader
                )
                // Unlike index, slotNumber also updates mask0, so the build step knows its default
                // is not needed.
                6 -> {
                    slotNumber = intAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("slotNumber", "slotNumber", reader)
                    // Clearing bit 6 marks slotNumber as present
                    mask0 = mask0 and 0xffffffbfu.toInt()
                }
                7 -> clickUrl = nullableStringAdapter.fromJson(reader)
                8 -> durationMs = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                    "durationMs", "duration", reader
                )
                9 -> playoutRequired = booleanAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("playoutRequired", "playout_required", reader)
                // A missing or null vendor list stays null.
                10 -> openMeasurementVendors =
                    nullableListOfMediaXOpenMeasurementVendorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // A missing required property is reported only after the whole object has been consumed.
        reader.endObject()
        // Example: an object with index 3 and slotNumber 5 takes this branch and gets slotNumber
        // 5; the same object without slotNumber keeps mask0 at -1 and takes the else branch, which
        // gives slotNumber 3.
        return if (mask0 == 0xffffffbfu.toInt()) {
            // Every parameter with a default value was present
            MediaXAsset(
                id = id,
                stream = stream ?: throw JsonExceptions.missingProperty("stream", "stream", reader),
                type = type ?: throw JsonExceptions.missingProperty("type", "asset_type", reader),
                subType = subType,
                format = format,
                index = index ?: throw JsonExceptions.missingProperty("index", "index", reader),
                slotNumber = slotNumber!!,
                clickUrl = clickUrl,
                durationMs = durationMs ?: throw JsonExceptions.missingProperty(
                    "durationMs", "duration", reader
                ),
                playoutRequired = playoutRequired ?: throw JsonExceptions.missingProperty(
                    "playoutRequired", "playout_required", reader
                ),
                openMeasurementVendors = openMeasurementVendors
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            constructorRef =
                this.constructorRef ?: MediaXAsset::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, AssetType::class.java,
                    AssetSubType::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, List::class.java,
                    Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
                )
            // The arguments follow the parameter types passed to getDeclaredConstructor; mask0
            // tells the constructor which parameters get their defaults, and the trailing null
            // fills the marker parameter. Required properties are checked exactly as in the direct
            // branch.
            constructorRef!!.newInstance(
                id,
                stream ?: throw JsonExceptions.missingProperty("stream", "stream", reader),
                type ?: throw JsonExceptions.missingProperty("type", "asset_type", reader),
                subType,
                format,
                index ?: throw JsonExceptions.missingProperty("index", "index", reader),
                slotNumber,
                clickUrl,
                durationMs ?: throw JsonExceptions.missingProperty("durationMs", "duration", reader),
                playoutRequired ?: throw JsonExceptions.missingProperty(
                    "playoutRequired", "playout_required", reader
                ),
                openMeasurementVendors,
                mask0,
                null
            )
        }
    }

    /**
     * Rejects null outright instead of writing a JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: MediaXAsset?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written with the same spelling as options, slotNumber included, so fromJson can
        // read this output back and then takes the direct constructor path.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("stream")
        stringAdapter.toJson(writer, value_.stream)
        writer.name("asset_type")
        assetTypeAdapter.toJson(writer, value_.type)
        writer.name("sub_type")
        nullableAssetSubTypeAdapter.toJson(writer, value_.subType)
        writer.name("format")
        nullableStringAdapter.toJson(writer, value_.format)
        writer.name("index")
        intAdapter.toJson(writer, value_.index)
        writer.name("slotNumber")
        intAdapter.toJson(writer, value_.slotNumber)
        writer.name("click_url")
        nullableStringAdapter.toJson(writer, value_.clickUrl)
        writer.name("duration")
        longAdapter.toJson(writer, value_.durationMs)
        writer.name("playout_required")
        booleanAdapter.toJson(writer, value_.playoutRequired)
        writer.name("open_measurement_vendors")
        nullableListOfMediaXOpenMeasurementVendorAdapter.toJson(
            writer, value_.openMeasurementVendors
        )
        writer.endObject()
    }
}
