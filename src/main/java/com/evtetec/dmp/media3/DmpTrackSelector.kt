package com.evtetec.dmp.media3

import android.content.Context
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.MappingTrackSelector
import com.evtetec.dmp.MediaPreferencesInfo
import com.evtetec.dmp.PlaybackSession

/**
 * The player's track selector: before each selection the audio and text format supports are
 * overridden (suppressed languages, Atmos rules); the media preferences and the playback
 * configuration's filtering go into its parameters. [resetParameters] restores the parameters it
 * was built with, before the player goes back to the instance manager.
 */
@UnstableApi
class DmpTrackSelector(
    context: Context,
    private val parameters: DefaultTrackSelector.Parameters,
) : DefaultTrackSelector(context, parameters) {

    private var allowAtmos = true
    private var forceAtmosSupport = false

    private val audioOnlyTrackSelector = AudioOnlyTrackSelector(
        AudioOnlyTrackSelectorOptions(
            allowAtmos = { allowAtmos },
            forceAtmosSupport = { forceAtmosSupport },
        ),
    )
    private val textOnlyTrackSelector = TextOnlyTrackSelector()

    override fun selectAllTracks(
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
        rendererFormatSupports: Array<Array<IntArray>>,
        rendererMixedMimeTypeAdaptationSupports: IntArray,
        params: Parameters,
    ): Array<ExoTrackSelection.Definition?> {
        audioOnlyTrackSelector.configureFormatSupportOverrides(mappedTrackInfo, rendererFormatSupports)
        textOnlyTrackSelector.configureFormatSupportOverrides(mappedTrackInfo, rendererFormatSupports)
        return super.selectAllTracks(mappedTrackInfo, rendererFormatSupports, rendererMixedMimeTypeAdaptationSupports, params)
    }

    /** Unset values keep the current filtering; languages are matched lowercased. */
    fun applyPlaybackConfigurationParameters(filtering: PlaybackSession.TrackFilteringParameters) {
        filtering.audioLanguageSuppressionList?.let { list ->
            audioOnlyTrackSelector.suppressedLanguages = list.map { it.lowercase() }
        }
        filtering.textLanguageSuppressionList?.let { list ->
            textOnlyTrackSelector.suppressedLanguages = list.map { it.lowercase() }
        }
        filtering.allowAtmos?.let { allowAtmos = it }
        filtering.forceAtmosSupport?.let { forceAtmosSupport = it }
        filtering.maxVideoFrameRate?.let { rate ->
            setParameters(buildUponParameters().setMaxVideoFrameRate(rate.toInt()))
        }
    }

    /**
     * A rendition name picks the player's current track of that label; otherwise the language
     * priority lists and role flags lead. Timed text is off unless enabled.
     */
    fun applyMediaPreferences(preferences: MediaPreferencesInfo, player: ExoPlayer) {
        val audio = preferences.audio
        val text = preferences.timedText
        val builder = buildUponParameters()
            .setPreferredAudioLanguages(*audio.languagePriorityList.toTypedArray())
            .setPreferredAudioRoleFlags(audio.roleFlags())
            .setPreferredTextLanguages(*text.languagePriorityList.toTypedArray())
            .setPreferredTextRoleFlags(text.roleFlags())
            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, !text.enabled)
        builder.setAudioTrackByLabel(player, audio.renditionName)
        if (text.enabled) builder.setTextTrackByLabel(player, text.renditionName)
        preferences.bandwidthLimit.bitrateCap?.let { builder.setMaxVideoBitrate(it.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()) }
        preferences.bandwidthLimit.maxResolution?.let { builder.setMaxVideoSize(it.width, it.height) }
        preferences.bandwidthLimit.minResolution?.let { builder.setMinVideoSize(it.width, it.height) }
        setParameters(builder)
    }

    fun resetParameters() {
        audioOnlyTrackSelector.suppressedLanguages = emptyList()
        textOnlyTrackSelector.suppressedLanguages = emptyList()
        allowAtmos = true
        forceAtmosSupport = false
        setParameters(parameters)
    }
}
