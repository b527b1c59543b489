package unnamed

import io.reactivex.Observable

/**
 * A player's captions helper ([SubtitleLanguageController]'s form): initialized before a load,
 * released with the player; captions on or off, their changes, and a signal once timed-text
 * languages are known.
 */
interface CaptionsHandler {
    fun preparedEvents(): Observable<Unit>
    fun hasAvailableLanguages(): Boolean
    fun setEnabled(enabled: Boolean)
    fun isEnabled(): Boolean
    fun enabledChanges(): Observable<Boolean>
    fun initialize()
    fun release()
}
