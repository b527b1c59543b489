/*
 * Follows the selected audio, text and video properties of a playback session and turns changes
 * into PlaybackSessionEvents on a shared flow. onTracksChanged scans the selected track groups,
 * updates the current audio track, the current text track and the audio fields of the profile,
 * then emits events by comparing against snapshots taken at its start. onVideoFormatChange merges
 * video format fields into the same profile. Both feed selectedTracksHolder, which
 * getSelectedTracks exposes and which profile emits keep up to date.
 */
package com.evtetec.dmp.media3

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.Tracks
import com.evtetec.dmp.AudioTrack
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.TextTrack
import com.evtetec.dmp.internal.dagger.PlaybackSessionScope
import com.evtetec.dmp.internal.pqoe.SelectedTracksHolder
import com.evtetec.dmp.internal.pqoe.TracksDataProvider
import kotlinx.coroutines.flow.MutableSharedFlow

@PlaybackSessionScope
class ExoTracksDataProvider(
    private val events: MutableSharedFlow<PlaybackSessionEvent>,
) : TracksDataProvider {
    private var currentAudioTrack: AudioTrack? = null
    private var currentTextTrack: TextTrack? = null
    /**
     * Accumulates audio fields from onTracksChanged and video fields from onVideoFormatChange,
     * starting from a default ProfileEvent.
     */
    private var currentProfileEventData: PlaybackSessionEvent.ProfileEvent = PlaybackSessionEvent.ProfileEvent()
    /**
     * Stays null until onTracksChanged sees a selected audio track together with some change.
     */
    private var selectedTracksHolder: SelectedTracksHolder? = null

    override fun getSelectedTracks(): SelectedTracksHolder? {
        return selectedTracksHolder
    }

    fun onTracksChanged(tracks: Tracks) {
        // These snapshots are compared by equality after the scan to decide which events to emit.
        val previousSelectedTextTrack = currentTextTrack
        val previousSelectedAudioTrack = currentAudioTrack
        val previousProfileEventData = currentProfileEventData
        var audioBitrate = BITRATE_UNKNOWN
        // Text is cleared on every pass, so deselecting all text shows up as a change to null.
        // Audio is not cleared, so a pass with no selected audio keeps the old track.
        currentTextTrack = null

        tracks.groups
            .filter { it.isSelected }
            .forEach { group ->
                when (group.type) {
                    C.TRACK_TYPE_AUDIO -> {
                        // If several audio groups are selected, the last one sets the track and
                        // the bitrate.
                        audioBitrate = updateAudioTrackFromGroup(group)
                    }
                    C.TRACK_TYPE_TEXT -> {
                        updateTextTrackFromGroup(group)
                    }
                }
            }

        if (previousSelectedTextTrack != currentTextTrack) {
            // The previous track is copied with isSelected = false so the event reports it as
            // deselected. tryEmit never suspends, and its result is not checked.
            events.tryEmit(
                PlaybackSessionEvent.TextTrackUpdatedEvent(
                    previousSelectedTextTrack?.copy(isSelected = false),
                    currentTextTrack,
                ),
            )
        }

        if (previousSelectedAudioTrack != currentAudioTrack) {
            events.tryEmit(
                PlaybackSessionEvent.AudioTrackUpdatedEvent(
                    previousSelectedAudioTrack,
                    currentAudioTrack,
                ),
            )
        }

        // Only emit if there is some video data present
        if (previousProfileEventData != currentProfileEventData && hasVideoData(currentProfileEventData)) {
            // Audio codec or channel changes also reach this point, but they are emitted only once
            // the video fields pass hasVideoData.
            emitProfileEvent()
        }

        val hasNoUpdates = previousProfileEventData == currentProfileEventData &&
            previousSelectedAudioTrack == currentAudioTrack &&
            previousSelectedTextTrack == currentTextTrack

        // The holder is rebuilt only when audio is selected and something changed. For example,
        // the first pass with audio selected goes from null to a track, so a holder is created.
        currentAudioTrack?.let { audioTrack ->
            if (!hasNoUpdates) {
                selectedTracksHolder = SelectedTracksHolder(
                    currentProfileEventData,
                    audioTrack,
                    currentTextTrack,
                    audioBitrate,
                )
            }
        }
    }

    fun onVideoFormatChange(
        format: Format,
        isMainContent: Boolean,
    ) {
        val previousProfileEventData = currentProfileEventData

        // copy keeps the audio fields set by onTracksChanged, and a null mime type becomes "".
        currentProfileEventData = currentProfileEventData
            .copy(
                height = format.height,
                width = format.width,
                averageBitrate = format.averageBitrate,
                peakBitrate = format.peakBitrate,
                frameRate = format.frameRate,
                isMain = isMainContent,
                videoCodec = format.sampleMimeType ?: "",
                videoRange = format.getVideoRangeString(),
            )

        // Only emit if there is some video data present
        if (previousProfileEventData != currentProfileEventData && hasVideoData(currentProfileEventData)) {
            emitProfileEvent()
        }
    }

    /**
     * Only the first selected track in the group counts. A group with none selected leaves
     * currentTextTrack unchanged.
     */
    private fun updateTextTrackFromGroup(group: Tracks.Group) {
        (0 until group.length)
            .firstOrNull { group.isTrackSelected(it) }
            ?.let { trackIndex ->
                val format = group.getTrackFormat(trackIndex)
                currentTextTrack = format.createTextTrack(trackIndex)
            }
    }

    /**
     * Returns the first selected track's bitrate, which may be Format.NO_VALUE (-1), or 0 when
     * nothing in the group is selected.
     */
    private fun updateAudioTrackFromGroup(group: Tracks.Group): Long {
        return (0 until group.length)
            .firstOrNull { group.isTrackSelected(it) }
            ?.let { trackIndex ->
                val format = group.getTrackFormat(trackIndex)
                currentAudioTrack = format.createAudioTrack(trackIndex)

                currentProfileEventData = currentProfileEventData.copy(
                    audioCodec = format.sampleMimeType ?: "",
                    channels = format.channelCount.toString(),
                )

                format.bitrate.toLong()
            } ?: BITRATE_UNKNOWN
    }

    private fun emitProfileEvent() {
        // Keeps an existing holder in sync with the emitted profile; this does nothing while the
        // holder is null.
        selectedTracksHolder = selectedTracksHolder?.copy(profileEvent = currentProfileEventData)
        events.tryEmit(currentProfileEventData)
    }

    /**
     * All five fields must be positive, so media3's NO_VALUE (-1) for an unknown value fails the
     * check.
     */
    private fun hasVideoData(profileEventData: PlaybackSessionEvent.ProfileEvent): Boolean {
        return  profileEventData.height > 0 &&
            profileEventData.width > 0 &&
            profileEventData.averageBitrate > 0 &&
            profileEventData.peakBitrate > 0 &&
            profileEventData.frameRate > 0
    }

    companion object {
        private const val BITRATE_UNKNOWN = 0L
    }
}
