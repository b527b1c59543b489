package unnamed

import android.media.AudioManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The app's audio focus on [streamType], shared by its players: each asks for focus under its own
 * tag; focus is requested from the system for the first holder and given up when the last one
 * releases it. The system's focus changes are published.
 */
class AudioFocusManager2(private val audioManager: AudioManager, private val streamType: Int) {
    private val holders = mutableSetOf<String>()
    private val changes = PublishSubject.create<AudioFocusChange>()
    private val listener = AudioManager.OnAudioFocusChangeListener { change ->
        when (change) {
            AudioManager.AUDIOFOCUS_GAIN -> changes.onNext(AudioFocusChange.AUDIO_FOCUS_GAIN)
            AudioManager.AUDIOFOCUS_LOSS -> changes.onNext(AudioFocusChange.AUDIO_FOCUS_LOSS)
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> changes.onNext(AudioFocusChange.AUDIO_FOCUS_LOSS_TRANSIENT)
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> changes.onNext(AudioFocusChange.AUDIO_FOCUS_LOSS_TRANSIENT_CAN_DUCK)
        }
    }

    @Synchronized
    fun requestFocus(tag: String): Boolean {
        if (holders.isEmpty()) {
            @Suppress("DEPRECATION")
            val result = audioManager.requestAudioFocus(listener, streamType, AudioManager.AUDIOFOCUS_GAIN)
            if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) return false
        }
        holders.add(tag)
        return true
    }

    @Synchronized
    fun releaseFocus(tag: String) {
        if (holders.remove(tag) && holders.isEmpty()) {
            @Suppress("DEPRECATION")
            audioManager.abandonAudioFocus(listener)
        }
    }

    fun observeFocusChanges(): Observable<AudioFocusChange> = changes.hide()
}
