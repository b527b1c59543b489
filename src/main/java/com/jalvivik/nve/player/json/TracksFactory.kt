/*
 * Builds Media3 Tracks.Group lists from the app's audio, text and video track lists. Each list is
 * split into buckets by a key: the label for audio and text, and the first three codec characters
 * for video. Each bucket's tracks become Formats wrapped in one TrackGroup, and every track in it
 * is reported as FORMAT_HANDLED. Audio and text groups mark as selected the formats whose label
 * equals the current track's label, while video groups mark every track selected and allow
 * adaptation. The object holds no state, so the three methods can be called in any order.
 */
package com.jalvivik.nve.player.json

import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks
import androidx.media3.common.util.UnstableApi
import io.reactivex.functions.Function
import unnamed.Logger

internal object TracksFactory {
    // ********************************************
    // *************** Internal Key ***************
    // ********************************************

    private fun VideoTrack.codecPrefix(): String {
        // Throws for codecs shorter than three characters; splitTracks catches that, logs it and
        // drops the track. For example, "avc1.640028" gives "avc".
        return codec.substring(0, 3)
    }

    /**
     * Applies the selector to this track, so a property reference such as AudioTrack::label yields
     * that property's value.
     */
    private fun AudioTrack.key(selector: (AudioTrack) -> String): String {
        return selector.invoke(this)
    }

    private fun TextTrack.key(selector: (TextTrack) -> String): String {
        return selector.invoke(this)
    }

    /**
     * Groups elements by the mapper's key. mutableMapOf keeps keys in first-seen order, and each
     * bucket keeps input order; for example, labels en, fr, en give {en: [first, third], fr:
     * [second]}. An element whose mapper throws is logged and left out of every bucket.
     */
    private fun <T : Any> List<T>.splitTracks(mapper: Function<T, String>): Map<String, MutableList<T>> {
        val res = mutableMapOf<String, MutableList<T>>()

        forEach {
            val key = try {
                mapper.apply(it)
            } catch (e: Exception) {
                Logger.w("TracksFactory", "Fail to get index when split tracks")
                // Acts as a continue: only this element is skipped, and the loop goes on.
                return@forEach
            }

            if (!res.containsKey(key)) {
                res[key] = mutableListOf()
            }

            res[key]?.add(it)
        }

        return res
    }

    // ********************************************
    // **************** Tracks API ****************
    // ********************************************

    @OptIn(UnstableApi::class)
    fun getAudioGroups(tracks: List<AudioTrack>?, current: AudioTrack?): List<Tracks.Group> {
        // A null or empty list yields no groups; otherwise there is one group per distinct label.
        if (tracks.isNullOrEmpty()) {
            return emptyList()
        }

        // Build Tracks.Group
        val res = mutableListOf<Tracks.Group>()
        val label = AudioTrack::label
        // Every format in a bucket shares one label, so the label check below selects either all
        // of a group's tracks or none of them.
        val trackMap = tracks.splitTracks { audio -> audio.key(label) }
        for (key in trackMap.keys) {
            val audios = trackMap[key] ?: continue

            // raw tracks
            val rawTracks = mutableListOf<Format>()
            for (audio in audios) {
                rawTracks.add(audio.intoFormat())
            }
            // Copies into an array so it can be spread into TrackGroup's vararg constructor.
            val trackSet = rawTracks.map { it }.toTypedArray()
            val trackGroup = trackSet.let { TrackGroup(*it) }

            // selected tracks
            val selectedTracks = BooleanArray(trackGroup.length)
            // With no current track, or one with an empty label, nothing in any audio group is
            // selected.
            if (current != null && current.label.isNotEmpty()) {
                for (idx in 0 until trackGroup.length) {
                    if (trackGroup.getFormat(idx).label == current.label) {
                        selectedTracks[idx] = true
                    }
                }
            }

            // supported
            val supported = IntArray(trackGroup.length)
            // Every track is reported handled, whatever its codec.
            for (supportedIdx in 0 until trackGroup.length) {
                supported[supportedIdx] = C.FORMAT_HANDLED
            }

            // Audio groups are built with adaptive switching off.
            res.add(Tracks.Group(trackGroup, false, supported, selectedTracks))
        }

        return res
    }

    /**
     * Builds text groups the same way as audio groups, bucketing by label; isLive is passed on to
     * each TextTrack's Format conversion.
     */
    @OptIn(UnstableApi::class)
    fun getTextGroups(tracks: List<TextTrack>?, current: TextTrack?, isLive: Boolean): List<Tracks.Group> {
        if (tracks.isNullOrEmpty()) {
            return emptyList()
        }

        // Build Tracks.Group
        val res = mutableListOf<Tracks.Group>()
        val label = TextTrack::label
        val trackMap = tracks.splitTracks { text -> text.key(label) }
        for (key in trackMap.keys) {
            val subtitles = trackMap[key] ?: continue

            // raw tracks
            val rawTracks = mutableListOf<Format>()
            for (subtitle in subtitles) {
                rawTracks.add(subtitle.intoFormat(isLive))
            }
            val trackSet = rawTracks.map { it }.toTypedArray()
            val trackGroup = trackSet.let { TrackGroup(*it) }

            // selected tracks
            val selectedTracks = BooleanArray(trackGroup.length)
            // A current track with an empty label selects nothing; otherwise the whole bucket that
            // shares its label is selected.
            if (current != null && current.label.isNotEmpty()) {
                for (idx in 0 until trackGroup.length) {
                    if (trackGroup.getFormat(idx).label == current.label) {
                        selectedTracks[idx] = true
                    }
                }
            }

            // supported
            val supported = IntArray(trackGroup.length)
            for (supportedIdx in 0 until trackGroup.length) {
                supported[supportedIdx] = C.FORMAT_HANDLED
            }

            // Text groups are built with adaptive switching off.
            res.add(Tracks.Group(trackGroup, false, supported, selectedTracks))
        }

        return res
    }

    /**
     * Builds one video group per codec prefix, so tracks with "avc1.4d401f" and "avc1.640028"
     * share the "avc" group.
     */
    @OptIn(UnstableApi::class)
    fun getVideoGroups(tracks: List<VideoTrack>?): List<Tracks.Group> {
        if (tracks.isNullOrEmpty()) {
            return emptyList()
        }

        // Build Tracks.Group
        val res = mutableListOf<Tracks.Group>()
        val trackMap = tracks.splitTracks { track -> track.codecPrefix() }
        for (key in trackMap.keys) {
            val subtitles = trackMap[key] ?: continue

            // raw tracks
            val rawTracks = mutableListOf<Format>()
            for (subtitle in subtitles) {
                rawTracks.add(subtitle.intoFormat())
            }
            // Copies into an array so it can be spread into TrackGroup's vararg constructor.
            val trackSet = rawTracks.map { it }.toTypedArray()
            val trackGroup = trackSet.let { TrackGroup(*it) }

            // selected tracks
            val selectedTracks = BooleanArray(trackGroup.length) { true }

            // supported
            val supported = IntArray(trackGroup.length)
            // Every track is reported handled, whatever its codec.
            for (supportedIdx in 0 until trackGroup.length) {
                supported[supportedIdx] = C.FORMAT_HANDLED
            }

            // Unlike audio and text, video groups allow adaptation, and all their tracks are
            // marked selected.
            res.add(Tracks.Group(trackGroup, true, supported, selectedTracks))
        }

        return res
    }
}
