package unnamed

/** A change of the app's audio focus, as [android.media.AudioManager] reports it. */
enum class AudioFocusChange {
    AUDIO_FOCUS_GAIN,
    AUDIO_FOCUS_LOSS,
    AUDIO_FOCUS_LOSS_TRANSIENT,
    AUDIO_FOCUS_LOSS_TRANSIENT_CAN_DUCK,
}
