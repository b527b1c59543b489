/*
 * Reads and writes DmpDocument as a JSON object by sending each key to a per-section adapter that
 * is obtained from Moshi once, at construction. fromJson gathers the sections into locals while
 * walking the object and builds the document only after the closing brace. toJson writes the same
 * nine keys back in a fixed order. The options list and the when branches in fromJson share one
 * index order, so they must change together.
 */
package com.evtetec.dmp.internal.pcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

internal class DmpDocumentJsonAdapter(moshi: Moshi) : JsonAdapter<DmpDocument>() {
    /**
     * selectName returns a position in this list, so reordering or inserting a name without
     * renumbering the when branches sends values to the wrong adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("playback",
        "playlist",
        "linear",
        "event",
        "vod",
        "pqoe",
        "ads",
        "network",
        "rendererConfig")

    /**
     * The third argument names the property only so that Moshi can describe it in messages, and no
     * qualifier annotations apply.
     */
    private val nullablePlaybackConfigAdapter: JsonAdapter<PlaybackConfig?> =
        moshi.adapter(PlaybackConfig::class.java, emptySet(), "playback")

    private val nullablePlaylistAdapter: JsonAdapter<Playlist?> =
        moshi.adapter(Playlist::class.java, emptySet(), "playlist")

    private val nullableLinearPlaybackConfigAdapter: JsonAdapter<LinearPlaybackConfig?> =
        moshi.adapter(LinearPlaybackConfig::class.java, emptySet(), "linear")

    private val nullableEventPlaybackConfigAdapter: JsonAdapter<EventPlaybackConfig?> =
        moshi.adapter(EventPlaybackConfig::class.java, emptySet(), "event")

    private val nullableVodPlaybackConfigAdapter: JsonAdapter<VodPlaybackConfig?> =
        moshi.adapter(VodPlaybackConfig::class.java, emptySet(), "vod")

    private val nullablePqoeConfigAdapter: JsonAdapter<PqoeConfig?> =
        moshi.adapter(PqoeConfig::class.java, emptySet(), "pqoe")

    private val adsAdapter: JsonAdapter<Ads> = moshi.adapter(Ads::class.java, emptySet(), "ads")

    private val nullablePcsNetworkAdapter: JsonAdapter<PcsNetwork?> =
        moshi.adapter(PcsNetwork::class.java, emptySet(), "network")

    private val nullableRendererConfigAdapter: JsonAdapter<RendererConfig?> =
        moshi.adapter(RendererConfig::class.java, emptySet(), "rendererConfig")

    /**
     * For a nullable section, an absent key and an explicit null both leave it null, and a key
     * seen twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): DmpDocument? {
        var playback: PlaybackConfig? = null
        var playlist: Playlist? = null
        var linear: LinearPlaybackConfig? = null
        var event: EventPlaybackConfig? = null
        var vod: VodPlaybackConfig? = null
        var pqoe: PqoeConfig? = null
        var ads: Ads? = null
        var network: PcsNetwork? = null
        var rendererConfig: RendererConfig? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> playback = nullablePlaybackConfigAdapter.fromJson(reader)
                1 -> playlist = nullablePlaylistAdapter.fromJson(reader)
                2 -> linear = nullableLinearPlaybackConfigAdapter.fromJson(reader)
                3 -> event = nullableEventPlaybackConfigAdapter.fromJson(reader)
                4 -> vod = nullableVodPlaybackConfigAdapter.fromJson(reader)
                5 -> pqoe = nullablePqoeConfigAdapter.fromJson(reader)
                // An explicit "ads": null fails at once, before the rest of the object is read.
                6 -> ads = adsAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("ads", "ads", reader)
                7 -> network = nullablePcsNetworkAdapter.fromJson(reader)
                8 -> rendererConfig = nullableRendererConfigAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a nested object or array whole, so an unknown key with a
                    // value of any shape is tolerated.
                    reader.skipValue()
                }
            }
        }
        // endObject leaves the reader past this object for the caller, and only after it is the
        // missing-ads check made.
        reader.endObject()
        // ads can still be null here only if the key never appeared, which raises missingProperty
        // instead of unexpectedNull.
        return DmpDocument(
            playback = playback,
            playlist = playlist,
            linear = linear,
            event = event,
            vod = vod,
            pqoe = pqoe,
            ads = ads ?: throw JsonExceptions.missingProperty("ads", "ads", reader),
            network = network,
            rendererConfig = rendererConfig
        )
    }

    /**
     * A null document is refused, so callers that may hold null must go through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: DmpDocument?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each of the nine names is written in declaration order, and the value of a null section
        // is left to its adapter.
        writer.beginObject()
        writer.name("playback")
        nullablePlaybackConfigAdapter.toJson(writer, value.playback)
        writer.name("playlist")
        nullablePlaylistAdapter.toJson(writer, value.playlist)
        writer.name("linear")
        nullableLinearPlaybackConfigAdapter.toJson(writer, value.linear)
        writer.name("event")
        nullableEventPlaybackConfigAdapter.toJson(writer, value.event)
        writer.name("vod")
        nullableVodPlaybackConfigAdapter.toJson(writer, value.vod)
        writer.name("pqoe")
        nullablePqoeConfigAdapter.toJson(writer, value.pqoe)
        writer.name("ads")
        adsAdapter.toJson(writer, value.ads)
        writer.name("network")
        nullablePcsNetworkAdapter.toJson(writer, value.network)
        writer.name("rendererConfig")
        nullableRendererConfigAdapter.toJson(writer, value.rendererConfig)
        writer.endObject()
    }

    /**
     * Capacity 33 fits the result exactly: 21 characters of "GeneratedJsonAdapter(", 11 of
     * "DmpDocument" and 1 for the parenthesis.
     */
    override fun toString(): String {
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("DmpDocument").append(')')
        }
    }
}
