/*
 * Rewrites the format support table of a Media3 mapping track selector in place, for audio
 * renderers only, before tracks are chosen. Each audio format gets 5 when the routed device can't
 * play it. Otherwise the Atmos rules from the options apply. Then formats in a suppressed language
 * get 5. The option lambdas are read on every pass.
 */
package com.evtetec.dmp.media3

import androidx.annotation.VisibleForTesting
import androidx.media3.common.C.FORMAT_HANDLED
import androidx.media3.common.C.TRACK_TYPE_AUDIO
import androidx.media3.common.Format
import androidx.media3.exoplayer.RendererCapabilities
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.MappingTrackSelector

class AudioOnlyTrackSelector(
    private val options: AudioOnlyTrackSelectorOptions,
) {

    /**
     * Matched against each format's lowercased language, so entries must be lowercase; a format
     * with no language never matches.
     */
    var suppressedLanguages: List<String> = emptyList()

    /**
     * The table is indexed by renderer, then track group, then format; renderers with no track
     * groups are skipped.
     */
    fun configureFormatSupportOverrides(
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
        rendererFormatSupports: Array<Array<IntArray>>,
    ) {
        for (i in 0..<mappedTrackInfo.rendererCount) {
            if (mappedTrackInfo.getRendererType(i) == TRACK_TYPE_AUDIO) {
                mappedTrackInfo.getTrackGroups(i)?.let { trackGroups ->
                    configureGroupFormatSupportOverrides(trackGroups, rendererFormatSupports[i])
                }
            }
        }
    }

    private fun configureGroupFormatSupportOverrides(
        groups: TrackGroupArray,
        rendererFormatSupport: Array<IntArray>
    ) {
        // Computed once per renderer, so one non-Atmos format in any group makes every Atmos
        // format follow the options.
        val hasAtmosOnly = groups.hasAtmosOnly { it.isAtmos() }
        for (i in 0..<groups.length) {
            val group = groups[i]
            for (j in 0..<group.length) {
                val format = group.getFormat(j)
                // This check runs before the Atmos step and skips it, so forcing Atmos can't undo
                // it.
                if (!options.routedAudioDeviceSupportsFormat(format)) {
                    rendererFormatSupport[i][j] = 5
                    continue
                }
                if (format.isAtmos()) {
                    rendererFormatSupport.applyAtmosOverride(i, j, hasAtmosOnly)
                }
            }
        }
        // Runs after the Atmos step, so suppression also covers formats that were forced to
        // handled.
        if (suppressedLanguages.isNotEmpty()) {
            for (i in 0..<groups.length) {
                val group = groups[i]
                for (j in 0..<group.length) {
                    val format = group.getFormat(j)
                    val language: String? = format.language?.lowercase()
                    if (language in suppressedLanguages &&
                        i < rendererFormatSupport.size &&
                        j < rendererFormatSupport[i].size
                    ) {
                        rendererFormatSupport[i][j] = 5
                    }
                }
            }
        }
    }

    /**
     * A format counts as Atmos if it has 16 channels or its MIME type or codecs string matches,
     * ignoring case; null fields don't match.
     */
    @VisibleForTesting
    internal fun Format.isAtmos(): Boolean =
        channelCount == 16 ||
                sampleMimeType?.equals("audio/eac3-joc", ignoreCase = true) == true ||
                codecs?.equals("ec+3", ignoreCase = true) == true

    private fun Array<IntArray>.applyAtmosOverride(
        groupIndex: Int,
        formatIndex: Int,
        hasAtmosOnlyGroup: Boolean,
    ) {
        val kill = shouldDisableAtmos(hasAtmosOnlyGroup)
        when {
            kill -> {
                this[groupIndex][formatIndex] = 5
            }

            // Keeps the adaptive and tunneling bits and sets only FORMAT_HANDLED; if neither
            // branch applies, the value stays as it was.
            options.allowAtmos() && options.forceAtmosSupport() -> {
                val currentSupport = this[groupIndex][formatIndex]
                this[groupIndex][formatIndex] = RendererCapabilities.create(
                    FORMAT_HANDLED,
                    RendererCapabilities.getAdaptiveSupport(currentSupport),
                    RendererCapabilities.getTunnelingSupport(currentSupport)
                )
            }
        }
    }

    /**
     * Example: Atmos-only groups give KEEP even when allowAtmos is false; with mixed groups,
     * allowAtmos true and supportsAtmos false give DISABLE.
     */
    @VisibleForTesting
    internal fun shouldDisableAtmos(hasAtmosOnlyGroup: Boolean): Boolean =
        when {
            hasAtmosOnlyGroup -> KEEP
            !options.allowAtmos() -> DISABLE
            else -> !options.supportsAtmos()
        }

    companion object {
        private const val DISABLE: Boolean = true
        private const val KEEP: Boolean = false
    }
}
