package com.evtetec.dmp

/**
 * Negative, so it cannot clash with any non-negative time value.
 */
public const val TIME_UNKNOWN: Long = -1

/**
 * Returns the state of the playback session.
 */
public inline val PlaybackSession.sessionState: PlaybackSessionState
    get() = dataSource.sessionState

/**
 * Returns true if more than one available audio language has a numeric name.
 */
public inline val PlaybackSession.isMultiView: Boolean
    get() = dataSource.mediaAvailability.audio.languages.count {
        // A name like "1" counts and "English" does not. At least two numeric names are needed, so
        // a single one is not multi-view.
        it.name.toIntOrNull() != null
    } > 1

/**
 * Returns true if the PlaybackSession is released.
 */
public inline val PlaybackSession.isReleased: Boolean
    get() = sessionState == PlaybackSessionState.Released

/**
 * Convenience method that updates the current audio language preferences.
 */
public fun PlaybackSession.setAudioLanguage(language: AudioLanguageInfo) {
    val oldPreferences = dataSource.mediaPreferences
    // Replaces the whole language list with this one entry. A null language leaves the list empty.
    mediaPreferences = oldPreferences.copy(
        audio = oldPreferences.audio.copy(
            languages = language.language?.let { listOf(it) } ?: emptyList(),
            hasDescribesVideo = language.hasDescribesVideo,
            hasDialogueEnhancement = language.hasDialogueEnhancement
        )
    )
}

/**
 * Convenience method that sets the given rendition name on the audio and timed text
 * preferences and enables or disables captions.
 */
public fun PlaybackSession.setRenditionName(
    renditionName: String,
    enableCaptions: Boolean,
    smoothSwitch: Boolean? = null
) {
    val oldPreferences = dataSource.mediaPreferences
    // The same name goes to both audio and timed text. A null smoothSwitch overwrites any earlier
    // value.
    mediaPreferences = oldPreferences.copy(
        audio = oldPreferences.audio.copy(
            renditionName = renditionName,
            smoothSwitch = smoothSwitch
        ),
        timedText = oldPreferences.timedText.copy(
            enabled = enableCaptions,
            renditionName = renditionName
        )
    )
}

/**
 * Convenience method that updates the current text language preferences.
 *
 * Passing null resets the timed text preferences to their defaults. Otherwise
 * [TimedTextPreferencesInfo.hasDescribesMusicAndSound] is taken from the given language.
 */
public fun PlaybackSession.setTextLanguage(language: TimedTextLanguageInfo?) {
    val oldPreferences = dataSource.mediaPreferences

    // Null discards every timed text setting, including enabled and renditionName.
    if (language == null) {
        mediaPreferences = oldPreferences.copy(
            timedText = TimedTextPreferencesInfo()
        )
        return
    }

    // Forces captions on and keeps the other timed text fields, such as renditionName.
    mediaPreferences = oldPreferences.copy(
        timedText = oldPreferences.timedText.copy(
            enabled = true,
            languages = language.language?.let { listOf(it) } ?: emptyList(),
            hasDescribesMusicAndSound = language.hasDescribesMusicAndSound
        )
    )
}
