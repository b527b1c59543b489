/*
 * Drives caption and audio track preferences on a PlayerApi from persisted CaptionPreferences.
 * setEnabled writes the text track preferences, saves the choice and pushes it to a subject that
 * enabledChanges exposes without repeats. initialize applies the stored settings once and then
 * reapplies them on every settings change until release disposes that subscription.
 */
package unnamed

import android.content.Context
import android.util.Log
import androidx.media3.common.C
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale

class DefaultTrackManager @JvmOverloads constructor(
  context: Context,
  private val trackSelector: PlayerApi,
  private val fallbackLanguage: String?,
  private val preferredLanguage: String? = null,
  private val settings: CaptionPreferences = CaptionPreferences(context)
) : CaptionsHandler {

  private var subscription: Disposable? = null
  /**
   * Seeded with the stored flag so that a new subscriber gets the current state at once.
   */
  private val stateSubject = BehaviorSubject.createDefault(settings.isCaptionsEnabled)

  override fun preparedEvents(): Observable<Unit> {
    // Each completion emission becomes Unit, so callers get only the timing.
    return (trackSelector.observeCompletion() as Observable<*>).map { }
  }

  override fun hasAvailableLanguages(): Boolean {
    // Counts only text tracks that are neither OFF nor forced.
    return trackSelector.getSegments().filterIsInstance<TrackInfo.TextTrack>().any {
      it != TrackInfo.OFF && !it.forced
    }
  }

  override fun setEnabled(enabled: Boolean) {
    if (enabled) {
      val language = getLocale()
      trackSelector.setTextTrackSelectionPreferences(
        language,
        setOf(C.ROLE_FLAG_CAPTION, C.ROLE_FLAG_TRANSCRIBES_DIALOG),
        true
      )
      settings.setCaptions(true, language)
    } else {
      // Disabling clears both the language and the roles, so no text track is preferred.
      trackSelector.setTextTrackSelectionPreferences(null, emptySet<Int>(), false)
      settings.setCaptions(false)
    }
    stateSubject.onNext(enabled)
  }

  override fun isEnabled(): Boolean {
    return settings.isCaptionsEnabled
  }

  override fun enabledChanges(): Observable<Boolean> {
    return stateSubject.distinctUntilChanged().hide()
  }

  override fun initialize() {
    applySettings(false)
    subscription = settings.observeChanges().subscribe(
      { applySettings(true) },
      { e -> Log.e("DefaultTrackManager", "Captions Settings Updated error: $e") } // onError для логирования ошибки
    )
  }

  /**
   * updated is true only when reacting to a change, so the first apply leaves the player untouched
   * when captions are off and no subtitle is stored.
   */
  private fun applySettings(updated: Boolean) {
    val defaultSubtitle = settings.defaultSubtitle
    if (isEnabled()) {
      trackSelector.setTextTrackSelectionPreferences(
        if (defaultSubtitle == null || defaultSubtitle == TrackInfo.OFF.language) getLocale() else defaultSubtitle,
        setOf(C.ROLE_FLAG_CAPTION, C.ROLE_FLAG_TRANSCRIBES_DIALOG),
        true
      )
    } else if (defaultSubtitle != null && defaultSubtitle != TrackInfo.OFF.language) {
      trackSelector.setTextTrackSelectionPreferences(defaultSubtitle, settings.defaultSubtitleRoles, false)
    } else if (updated) {
      trackSelector.setTextTrackSelectionPreferences(null, emptySet<Int>(), false)
    }
    // A stored audio language wins over preferredLanguage, and if neither is set the audio
    // preference is left as it is.
    val defaultAudio = settings.defaultAudio
    if (defaultAudio != null) {
      trackSelector.setHeaders(defaultAudio, settings.defaultAudioRoles)
    } else if (preferredLanguage != null) {
      trackSelector.setHeaders(preferredLanguage, settings.defaultAudioRoles)
    }
  }

  override fun release() {
    subscription?.dispose()
  }

  private fun getLocale(): String {
    // A negative index, an index past the end or a non-TrackInfo entry gives null. With index -1
    // the result is preferredLanguage, else fallbackLanguage, else the device language; "und"
    // falls back the same way.
    val activeTrack = trackSelector.getBufferedPercent()
      .takeIf { it >= 0 }?.let { (trackSelector.getTracks().getOrNull(it) as? TrackInfo)?.language }
    return if (activeTrack != null && activeTrack != "und") {
      activeTrack
    } else {
      preferredLanguage ?: fallbackLanguage ?: Locale.getDefault().language
    }
  }
}
