package com.evtetec.dmp.media3

import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import com.evtetec.dmp.MediaPreferencesInfo
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.internal.PlaybackSessionDelegate
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import unnamed.LogLevel2 as LogLevel
import unnamed.log

/**
 * A [PlaybackSessionDelegate] that handles media preferences differently during ad insertion
 * playback versus main content playback.
 *
 * When a user changes their [MediaPreferencesInfo] settings during ad insertion
 * playback, the changes are
 * deferred until the main content resumes, ensuring that insertion playback is
 * unaffected and the track selectors are only updated to use the user's current
 * preferences under these conditions:
 *
 * 1. The user's requested preference is available in the current track selection
 * 2. The player is not currently playing an insertion
 * 3. A playout session is resuming after an insertion break
 *
 * If none of these conditions are met, the media preferences changes are
 * deferred until main content resumes.
 *
 * @param playerProvider A [Provider] that may return `null` if the player has been shutdown
 * @param sessionScope The [CoroutineScope] associated with this delegate's lifetime
 * @param events The mutable shared flow of playback session events
 */
internal class InsertionAwareMediaPreferencesDelegate(
    private val playerProvider: Provider<ExoPlayer?>,
    sessionScope: CoroutineScope,
    events: MutableSharedFlow<PlaybackSessionEvent>,
) : PlaybackSessionDelegate {
    private var lastAppliedToTrackSelector = MediaPreferencesInfo()
    private var pendingUserIntent: MediaPreferencesInfo? = null

    init {
        sessionScope.launch {
            events
                .filterIsInstance<PlaybackSessionEvent.BreakEndedEvent>()
                .collect {
                    // When the player is gone, applyPendingMediaPreferences is not called, so any
                    // deferred request stays in pendingUserIntent.
                    playerProvider.get()?.let { player ->
                        applyPendingMediaPreferences { pending ->
                            player.applyMediaPreferences(pending)
                        }
                    }
                }
        }
    }

    /**
     * Applies [preferences] to the player's track selector, deferring the change if there is an
     * active ad insertion.
     *
     * Outside an insertion, [preferences] is applied directly. During an insertion, if the current
     * tracks already include a requested language for audio or timed text, the audio and timed text
     * of [preferences] are applied on top of [previousMediaPreferences] and
     * [lastAppliedToTrackSelector] is updated. Otherwise, [preferences] is stored in
     * [pendingUserIntent] and applied once the break has ended.
     */
    fun applyMediaPreferences(
        preferences: MediaPreferencesInfo,
        previousMediaPreferences: MediaPreferencesInfo,
    ) {
        // With no player, the request is neither applied nor stored for later.
        playerProvider.get()?.let { player ->
            if (!player.isPlayingInsertion()) {
                // A direct apply drops any deferred request, so a stale intent cannot override
                // this one when the next break ends.
                pendingUserIntent = null
                player.applyMediaPreferences(preferences)
                lastAppliedToTrackSelector = preferences
            } else {
                // A match for either type is enough. If the audio language is present but the
                // subtitle language is not, both audio and timedText are still applied.
                val tracksSelectedByUser: Boolean =
                    hasLanguageInTracksByType(
                        player = player,
                        languages = preferences.audio.languagePriorityList,
                        trackType = C.TRACK_TYPE_AUDIO,
                    ) ||
                            hasLanguageInTracksByType(
                                player = player,
                                languages = preferences.timedText.languagePriorityList,
                                trackType = C.TRACK_TYPE_TEXT,
                            )
                if (tracksSelectedByUser) {
                    // Only audio and timedText come from the new request. Every other field keeps
                    // its value from previousMediaPreferences.
                    val pending = previousMediaPreferences.copy(
                        audio = preferences.audio,
                        timedText = preferences.timedText
                    )
                    player.applyMediaPreferences(pending)
                    lastAppliedToTrackSelector = pending
                    // The request was applied now, so nothing is left to replay after the break.
                    pendingUserIntent = null
                    log(LogLevel.INFO) {
                        "applying media preferences while playing an insertion: " +
                                "audio: ${preferences.audio} or subtitles: ${preferences.timedText}"
                    }
                } else {
                    // A later deferred request overwrites an earlier one, so only the latest
                    // intent is applied after the break.
                    pendingUserIntent = preferences
                    log(LogLevel.INFO) {
                        "deferring media preferences while playing an insertion until main " +
                                "content resumes: audio: ${preferences.audio} or subtitles: " +
                                "${preferences.timedText}"
                    }
                }
            }
        }
    }

    fun applyPendingMediaPreferences(
        applyToTrackSelector: (MediaPreferencesInfo) -> Unit,
    ) {
        // pendingUserIntent is cleared before the callback runs, so a second BreakEndedEvent
        // cannot apply the same request again, and it stays cleared even if applyToTrackSelector
        // throws.
        pendingUserIntent?.let { pendingPreferences ->
            pendingUserIntent = null
            log(LogLevel.INFO) {
                "Apply pending changes from user after insertion has ended: audio: " +
                        "${pendingPreferences.audio} or subtitles: ${pendingPreferences.timedText}"
            }
            applyToTrackSelector(pendingPreferences)
            lastAppliedToTrackSelector = pendingPreferences
        }
    }

    /**
     * Resets to a default MediaPreferencesInfo and discards any deferred request.
     */
    override fun clear() {
        lastAppliedToTrackSelector = MediaPreferencesInfo()
        pendingUserIntent = null
    }
}

/**
 * Returns `true` if any supported track group of [trackType] in the player's current tracks
 * contains a format whose language code matches one of [languages] case-insensitively.
 */
private fun hasLanguageInTracksByType(
    player: ExoPlayer,
    languages: List<String>,
    trackType: Int,
): Boolean {
    val allLanguages = player.currentTracks
        .groups
        .filter {
            // Unsupported groups are skipped, so a language found only in a track the player
            // cannot play does not count as available.
            it.type == trackType &&
                    it.isSupported
        }.flatMap {
            (0 until it.length).map { index ->
                it.getTrackFormat(index).language
            }.filterNotNull()
        }
    // With no language-tagged tracks of this type, the result is false and the request is
    // deferred.
    return if (allLanguages.isEmpty()) {
        false
    } else {
        allLanguages.any { language ->
            languages.any {
                it.equals(
                    other = language,
                    ignoreCase = true
                )
            }
        }
    }
}
