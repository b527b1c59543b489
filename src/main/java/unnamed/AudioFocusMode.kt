package unnamed

/** When a player holds audio focus: on every start, or only while it is not muted. */
enum class AudioFocusMode {
    AUDIO_FOCUS_ALWAYS,
    AUDIO_FOCUS_ONLY_WHEN_NOT_MUTED,
}
