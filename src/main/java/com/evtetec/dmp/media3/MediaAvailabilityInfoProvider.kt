/*
 * Builds a MediaAvailabilityInfo snapshot of the video, audio and text tracks an ExoPlayer offers,
 * and serves it through the Provider interface. Each get call reads the player from playerProvider
 * and returns EMPTY when there is none. Outside an insertion, get walks the player's current track
 * groups, collects the non-forced tracks by type and stores the result in cachedMainContent.
 * During an insertion it returns that stored snapshot instead, or one built from the manifest
 * provider if nothing is stored yet, with the selected flags rewritten from the current
 * preferences, so callers keep seeing the main-content tracks.
 */
package com.evtetec.dmp.media3

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.exoplayer.ExoPlayer

import com.evtetec.dmp.AudioAvailabilityInfo
import com.evtetec.dmp.AudioFormat
import com.evtetec.dmp.AudioLanguageInfo
import com.evtetec.dmp.MediaAvailabilityInfo
import com.evtetec.dmp.MediaPreferencesInfo
import com.evtetec.dmp.TimedTextAvailabilityInfo
import com.evtetec.dmp.TimedTextLanguageInfo
import com.evtetec.dmp.VideoAvailabilityInfo
import com.evtetec.dmp.VideoFormat

import javax.inject.Provider

class MediaAvailabilityInfoProvider(
    private val playerProvider: Provider<ExoPlayer?>,
    private val activeAspectRatioProvider: Provider<Float?>,
    private val mediaPreferencesInfoProvider: Provider<MediaPreferencesInfo>,
    private val manifestMediaAvailabilityInfoProvider: ManifestMediaAvailabilityInfoProvider =
        ManifestMediaAvailabilityInfoProvider(
            playerProvider
        )
) : Provider<MediaAvailabilityInfo> {

    companion object {
        /**
         * Returned when there is no player or no current tracks, and also marks that nothing has
         * been cached yet.
         */
        val EMPTY = MediaAvailabilityInfo(
            video = VideoAvailabilityInfo(emptyList()),
            audio = AudioAvailabilityInfo(emptyList(), emptyList()),
            timedText = TimedTextAvailabilityInfo(emptyList()),
            activeAspectRatio = null
        )
    }

    private var cachedMainContent: MediaAvailabilityInfo = EMPTY

    override fun get(): MediaAvailabilityInfo {
        return playerProvider.get()?.let { player ->
            if (player.isPlayingInsertion()) {
                // Compared with equals, so a manifest result that itself equals EMPTY is rebuilt
                // on every call until a main-content pass or a non-empty manifest result replaces
                // it.
                if (cachedMainContent == EMPTY) {
                    cachedMainContent = manifestMediaAvailabilityInfoProvider.mediaAvailability()
                        .copy(activeAspectRatio = activeAspectRatioProvider.get())
                }
                // Preferences are applied on each call rather than cached, so a selection changed
                // during the insertion shows up at once.
                cachedMainContent.withUserSelectionFromPreferences(
                    mediaPreferencesInfoProvider.get()
                )
            } else {
                val allAudioTracks = mutableSetOf<AudioFormat>()
                // Keyed by label in first-seen order, and all unlabelled tracks share a single
                // key.
                val allAudioLanguages = linkedMapOf<String, AudioLanguageInfo>()
                val timedTextLanguages = mutableListOf<TimedTextLanguageInfo>()
                val videoInfo = mutableListOf<VideoFormat>()

                // The let block yields Unit, so the early return of EMPTY happens only when
                // currentTracks is null, and it leaves cachedMainContent untouched.
                player.currentTracks?.let { tracks ->
                    tracks.groups.forEach { group ->
                        for (trackIndex in 0 until group.length) {
                            val format = group.getTrackFormat(trackIndex)
                            if (!format.isForced()) {
                                when (format.trackType()) {
                                    C.TRACK_TYPE_VIDEO -> {
                                        videoInfo.add(format.resolveVideoFormat())
                                    }

                                    C.TRACK_TYPE_AUDIO -> {
                                        val audioLanguageInfo = AudioLanguageInfo(
                                            name = format.label ?: "",
                                            language = format.language ?: "",
                                            hasDescribesVideo = format.isDescriptive(),
                                            hasDialogueEnhancement = format.isDialogEnhanced(),
                                            selected = group.isTrackSelected(trackIndex),
                                            emptyList()
                                        )
                                        // One entry per name; a selected track replaces an earlier one
                                        allAudioLanguages.getOrPut(audioLanguageInfo.name) { audioLanguageInfo }
                                            .apply {
                                                // An earlier selected entry is never displaced by a
                                                // later unselected one. Example: an unselected
                                                // "English" followed by a selected "English" leaves
                                                // the selected one, still in the first entry's
                                                // position of the linked map.
                                                if (this != audioLanguageInfo && audioLanguageInfo.selected) {
                                                    allAudioLanguages[audioLanguageInfo.name] =
                                                        audioLanguageInfo
                                                }
                                            }

                                        // Held in a set, so equal audio formats coming from
                                        // several tracks appear only once.
                                        allAudioTracks += format.resolveAudioFormat()
                                    }

                                    C.TRACK_TYPE_TEXT -> {
                                        timedTextLanguages.add(
                                            TimedTextLanguageInfo(
                                                name = format.label ?: "",
                                                language = format.language ?: "",
                                                selected = group.isTrackSelected(trackIndex),
                                                hasDescribesMusicAndSound = format.isDescriptive()
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                } ?: return EMPTY

                // Stored as cachedMainContent so that a later insertion can show these
                // main-content tracks.
                MediaAvailabilityInfo(
                    video = VideoAvailabilityInfo(videoInfo),
                    audio = AudioAvailabilityInfo(
                        languages = allAudioLanguages.values.toList(),
                        formats = allAudioTracks.toList()
                    ),
                    timedText = TimedTextAvailabilityInfo(timedTextLanguages),
                    activeAspectRatio = activeAspectRatioProvider.get()
                ).also { cachedAvailability -> cachedMainContent = cachedAvailability }
            }
        }
            ?: EMPTY
    }
}
