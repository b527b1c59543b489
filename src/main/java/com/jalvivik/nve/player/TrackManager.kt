/*
 * Keeps audio, text and video track lists and the current TrackSelectionParameters, and chooses
 * audio and text tracks from the preferred languages and role flags. Each choice goes to the
 * native player with a preferred asset track ID and the asset content type.
 * setTrackSelectionParameters is the entry point: it stores new parameters and reselects only
 * where the relevant preferences changed. Track lists must be set first, because selection on an
 * empty list only logs and returns. getCurrentTracks builds media3 Tracks from the stored lists.
 */
package com.jalvivik.nve.player

import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import com.jalvivik.nve.player.json.AudioTrack
import com.jalvivik.nve.player.json.TextTrack
import com.jalvivik.nve.player.json.TracksFactory
import com.jalvivik.nve.player.json.VideoTrack
import unnamed.PlayerLog.logger

class TrackManager(private val nativePlayer: NativePlayer) {
    /**
     * Every preference getter and both select methods read these parameters; they change only
     * through setTrackSelectionParameters.
     */
    @OptIn(UnstableApi::class)
    private var currentTrackParams = TrackSelectionParameters.DEFAULT_WITHOUT_CONTEXT

    /**
     * Selection matches against these tracks by id; the asset lists below only feed the preferred
     * native ID.
     */
    private var audioTracks: List<AudioTrack> = listOf()
    private var assetAudioTracks: List<AudioTrack> = listOf()
    /**
     * Null until a track is selected; afterwards it holds the id last sent to nSetAudioTrack.
     */
    private var mediaXAudioTrackIndex: Byte? = null
    private var currentAudioTrack: AudioTrack =
        AudioTrack()

    private var textTracks: List<TextTrack> = listOf()
    private var assetTextTracks: List<TextTrack> = listOf()
    private var mediaXTextTrackIndex: Byte? = null
    private var currentTextTrack: TextTrack =
        TextTrack()
    private var videoTracks: List<VideoTrack> = listOf()
    /**
     * Sent with every native audio or text track call; empty until setAssetTracksContentType is
     * called.
     */
    private var assetTracksContentType: String = ""

    private fun clearTextTrack() {
        // Only the MediaX index is cleared; the native index is left as is.
        mediaXTextTrackIndex = null
        nativePlayer.nSetTextTrackVisibility(false)
    }

    /**
     * Returns the id of the first asset track whose raw language and descriptive flag both match,
     * with no language normalization. Otherwise it uses the last default track, or the first track
     * if none is default, and 0 when the list is empty.
     */
    private fun getPreferredAssetAudioTrackID(): Byte {
        var defaultId = 0
        if (assetAudioTracks.isEmpty()) {
            return defaultId.toByte()
        }

        val currentLanguage = preferredAudioLanguage
        val currentIsDescriptive =isAudioPreferenceDescriptive

        for (track in assetAudioTracks) {
            val idMatchesPreferred =
                currentLanguage == track.language && currentIsDescriptive == track.descriptiveAudio
            if (idMatchesPreferred) {
                return track.id.toByte()
            }

            if (track.default) {
                // Hold on to the default in case we can't find a matching language.
                defaultId = assetAudioTracks.indexOf(track)
            }
        }

        // defaultId is a list position here, not an id: for [id 3 "en" default, id 5 "fr"] and
        // preference "de", position 0 gives 3.
        return assetAudioTracks[defaultId].id.toByte()
    }

    /**
     * First asset track matching language and SDH flag, otherwise 0; a null preferred language
     * matches only a track whose language is null.
     */
    private fun getPreferredAssetTextTrackID(): Byte {
        val currentLanguage = preferredSubtitleLanguage
        val currentIsSDH = isSubtitlePreferenceDescriptive
        val id = assetTextTracks.firstOrNull { currentLanguage == it.language && currentIsSDH == it.sdh }?.id ?: 0
        return id.toByte()
    }

    /**
     * Records the chosen index before the native call, so getMediaXAudioTrackIndex reflects it
     * from then on.
     */
    private fun setAudioTrackHelper(mediaXIndex: Byte) {
        mediaXAudioTrackIndex = mediaXIndex
        val preferredNativeIndex = getPreferredAssetAudioTrackID()
        nativePlayer.nSetAudioTrack(mediaXIndex, preferredNativeIndex, assetTracksContentType)
    }

    private fun setTextTrackHelper(mediaXIndex: Byte) {
        mediaXTextTrackIndex = mediaXIndex
        val preferredNativeIndex = getPreferredAssetTextTrackID()
        nativePlayer.nSetTextTrack(mediaXIndex, preferredNativeIndex, assetTracksContentType)
    }

    fun getAssetTracksContentType(): String {
        return assetTracksContentType
    }

    fun getAudioTracks(): List<AudioTrack> {
        return audioTracks
    }

    fun getCurrentAudioTrack(): AudioTrack {
        return currentAudioTrack
    }

    fun getCurrentTextTrack(): TextTrack {
        return currentTextTrack
    }

    fun getCurrentTrackParams() = currentTrackParams

    @OptIn(UnstableApi::class)
    fun getCurrentTracks(): Tracks {
        val groups: MutableList<Tracks.Group> = mutableListOf()
        groups.addAll(TracksFactory.getVideoGroups(videoTracks))
        groups.addAll(TracksFactory.getAudioGroups(audioTracks, currentAudioTrack))
        groups.addAll(TracksFactory.getTextGroups(textTracks, currentTextTrack, nativePlayer.nIsLive()))
        return Tracks(groups)
    }

    fun getMediaXAudioTrackIndex(): Byte? {
        return mediaXAudioTrackIndex
    }

    fun getMediaXTextTrackIndex(): Byte? {
        return mediaXTextTrackIndex
    }

    /**
     * Empty string, not null, when no audio language is preferred, unlike
     * preferredSubtitleLanguage.
     */
    val preferredAudioLanguage: String get() {
        val preferredLanguages = currentTrackParams.preferredAudioLanguages
        return if (preferredLanguages.size > 0) preferredLanguages[0] else ""
    }

    val preferredSubtitleLanguage: String? get() {
        return currentTrackParams.preferredTextLanguages.getOrNull(0)
    }

    fun getTextTracks(): List<TextTrack> {
        return textTracks
    }

    fun getVideoTracks(): List<VideoTrack> {
        return videoTracks
    }

    val isAudioPreferenceDescriptive: Boolean get() {
        return currentTrackParams.preferredAudioRoleFlags.and(C.ROLE_FLAG_DESCRIBES_VIDEO) != 0
    }

    /**
     * True if either the music-and-sound or the video-description role flag is set; wantSDH below
     * uses the same test.
     */
    val isSubtitlePreferenceDescriptive: Boolean get() {
        return currentTrackParams.preferredTextRoleFlags.and(C.ROLE_FLAG_DESCRIBES_MUSIC_AND_SOUND) != 0
            || currentTrackParams.preferredTextRoleFlags.and(C.ROLE_FLAG_DESCRIBES_VIDEO) != 0
    }

    @OptIn(UnstableApi::class)
    fun selectAudioTrackFromParameters() {
        val audioTrackList = audioTracks
        if (audioTrackList.isEmpty()) {
            logger.warn("Call to set audio track before we've been provided a track list")
            return
        }

        var defaultIndex = 0
        var backupTrackIndex = -1

        val audioDescriptionPreferred = currentTrackParams.preferredAudioRoleFlags.and(C.ROLE_FLAG_DESCRIBES_VIDEO) != 0
        for (audioTrack in audioTrackList) {
            // Each language match overwrites backupTrackIndex, so the fallback is the last
            // matching track in list order.
            if (currentTrackParams.preferredAudioLanguages.any { Util.normalizeLanguageCode(audioTrack.language) == it }) {
                backupTrackIndex = audioTrack.id
                // A track counts as descriptive if it is flagged so or its characteristics mention
                // "accessibility". For example, with no description wanted, [0 "en" descriptive, 1
                // "en"] picks 1, and [0 "en" descriptive] alone falls back to 0.
                val accessibilityMatches = (audioDescriptionPreferred == (audioTrack.descriptiveAudio || audioTrack.characteristics.contains("accessibility")))
                if (accessibilityMatches) {
                    setAudioTrackHelper(audioTrack.id.toByte())
                    return
                }
            }
            if (audioTrack.default) {
                // Stores the track id, not its list position; it stays 0 when no track is default.
                defaultIndex = audioTrack.id
            }
        }

        if (backupTrackIndex >= 0) {
            logger.warn("Could not find exact audio track match based on accessibility preferences, using language matching fallback.")
            setAudioTrackHelper(backupTrackIndex.toByte())
            return
        }

        logger.info("Could not find matching audio track based on language preference. Using default track.")
        setAudioTrackHelper(defaultIndex.toByte())
    }

    @OptIn(UnstableApi::class)
    fun selectTextTrackFromParameters() {
        val textTrackList = textTracks
        if (textTrackList.isEmpty()) {
            logger.warn("Call to set text track before we have a list of text tracks. Possible that asset has no text tracks.")
            return
        }

        if (currentTrackParams.preferredTextLanguages.isEmpty()) {
            for (track in textTrackList) {
                // Only forced tracks are candidates here, and only when some audio language is
                // preferred.
                if (!track.forced || currentTrackParams.preferredAudioLanguages.isEmpty()) {
                    continue
                }
                for (language in currentTrackParams.preferredAudioLanguages) {
                    if (language == Util.normalizeLanguageCode(track.language)) {
                        setTextTrackHelper(track.id.toByte())
                        return
                    }
                }
            }
            clearTextTrack()
            return
        }

        var backupTrackIndex = -1
        val wantSDH = currentTrackParams.preferredTextRoleFlags.and(C.ROLE_FLAG_DESCRIBES_MUSIC_AND_SOUND or C.ROLE_FLAG_DESCRIBES_VIDEO) != 0

        // Forced tracks are left out of preference-based selection; they are chosen only by the
        // branch above.
        for (textTrack in textTrackList) {
            if (textTrack.forced || currentTrackParams.preferredTextLanguages.isEmpty()) {
                continue
            }

            for (language in currentTrackParams.preferredTextLanguages) {
                if (language == Util.normalizeLanguageCode(textTrack.language)) {
                    backupTrackIndex = textTrack.id
                    val accessibilityMatches = wantSDH == textTrack.sdh

                    if (accessibilityMatches) {
                        setTextTrackHelper(textTrack.id.toByte())
                        return
                    }
                    // After the first preferred language that matches this track, the others are
                    // not checked; the scan moves to the next track.
                    break
                }
            }
        }

        // The fallback is the last non-forced track whose language matched but whose SDH flag did
        // not.
        if (backupTrackIndex >= 0) {
            logger.warn("Could not find exact text track match based on accessibility preferences, using language matching fallback.")
            setTextTrackHelper(backupTrackIndex.toByte())
            return
        }
        logger.debug("We couldn't find a language match or a preferred language from the track list, defaulting to no track selected.")
        clearTextTrack()
    }

    fun setAssetTracksContentType(contentType: String) {
        this.assetTracksContentType = contentType
    }

    fun setAudioTracks(audioTracks: List<AudioTrack>) {
        this.audioTracks = audioTracks
    }

    fun setCurrentAudioTrack(audioTrack: AudioTrack) {
        this.currentAudioTrack = audioTrack
    }

    fun setCurrentTextTrack(textTrack: TextTrack) {
        this.currentTextTrack = textTrack
    }

    fun setMediaXAudioTrackIndex(trackIndex: Byte?) {
        this.mediaXAudioTrackIndex = trackIndex
    }

    fun setMediaXTextTrackIndex(trackIndex: Byte?) {
        this.mediaXTextTrackIndex = trackIndex
    }

    fun setTextTracks(textTracks: List<TextTrack>) {
        this.textTracks = textTracks
    }

    fun setVideoTracks(videoTracks: List<VideoTrack>) {
        this.videoTracks = videoTracks
    }

    /**
     * asList wraps the array without copying, so later writes to the array show up in
     * assetAudioTracks.
     */
    fun setAssetAudioTracks(audioTracks: Array<AudioTrack>) {
        assetAudioTracks = audioTracks.asList()
    }

    fun setAssetTextTracks(textTracks: Array<TextTrack>) {
        assetTextTracks = textTracks.asList()
    }

    /**
     * Applies updated track selection parameters and reselects tracks where the relevant preferences changed.
     *
     * @param newTrackParams The updated TrackSelectionParameters
     * @param isNativeReadyToSetText True if the text track may be selected now. When false, the text track is not
     * reselected.
     */
    fun setTrackSelectionParameters(newTrackParams: TrackSelectionParameters, isNativeReadyToSetText: Boolean = true) {
        // The previous parameters are kept only for comparison; the new ones are stored before any
        // reselection reads them.
        val oldTrackParams = currentTrackParams
        currentTrackParams = newTrackParams

        // The MIME type list is sent to native as its toString form, and only when it changed.
        if (currentTrackParams.preferredAudioMimeTypes != oldTrackParams.preferredAudioMimeTypes) {
            val preferredAudioMime = currentTrackParams.preferredAudioMimeTypes.toString()
            nativePlayer.nSetPreferredAudioMimeTypes(preferredAudioMime)
        }

        // Audio is reselected only when the audio languages or role flags differ from the previous
        // parameters.
        if (currentTrackParams.preferredAudioLanguages != oldTrackParams.preferredAudioLanguages
            || currentTrackParams.preferredAudioRoleFlags != oldTrackParams.preferredAudioRoleFlags) {
            selectAudioTrackFromParameters()
        }

        // An empty text language list forces reselection on every call, so the forced-track choice
        // follows changes in the audio language.
        if (currentTrackParams.preferredTextLanguages != oldTrackParams.preferredTextLanguages
            || currentTrackParams.preferredTextRoleFlags != oldTrackParams.preferredTextRoleFlags
            || currentTrackParams.preferredTextLanguages.isEmpty()) {
            // When not ready, the new parameters are still stored, so a later call sees no text
            // change unless the text preferences differ again or are empty.
            if (isNativeReadyToSetText) {
                // State is ready for text selection
                selectTextTrackFromParameters()
            }
        }
    }

}
