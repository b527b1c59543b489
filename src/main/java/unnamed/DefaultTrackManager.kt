package unnamed

import android.content.Context
import android.util.Log
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale

class DefaultTrackManager constructor(
  context: Context,
  private val trackSelector: TrackSelector2,
  private val fallbackLanguage: String?,
  private val preferredLanguage: String? = null,
  private val settings: CaptionsSettings = CaptionsSettings(context)
) : TrackManager {

  private var subscription: Disposable? = null
  /**
   * Seeded from the stored settings, so a new subscriber gets the current captions state at once.
   */
  private val stateSubject = BehaviorSubject.createDefault(settings.isCaptionsEnabled())

  override fun getTrackChanges(): Observable<*> {
    return trackSelector.observeCompletion()
  }

  override fun hasSelectableTracks(): Boolean {
    return trackSelector.getSegments().any {
      it != TrackCatalog.NoTrack.getDefault() && !it.isForced()
    }
  }

  override fun setCaptionsEnabled(enabled: Boolean) {
    if (enabled) {
      val language = getLocale()
      trackSelector.setTextTrackSelectionPreferences(
        language,
        setOf(AudioRole.CAPTION, AudioRole.TRANSCRIBES_DIALOG),
        true
      )
      settings.setCaptions(true, language)
    } else {
      trackSelector.selectTextTrack(null)
      settings.setCaptions(false)
    }
    stateSubject.onNext(enabled)
  }

  override fun isCaptionsEnabled(): Boolean {
    return settings.isCaptionsEnabled()
  }

  override fun getCaptionsEnabledChanges(): Observable<Boolean> {
    // distinctUntilChanged drops repeated calls with the same value; hide keeps callers from
    // pushing into the subject.
    return stateSubject.distinctUntilChanged().hide()
  }

  override fun initialize() {
    // False here means that when captions are off and there is no default subtitle, the current
    // text track is left as it is.
    applySettings(false)
    subscription = settings.observeChanges().subscribe(
      { applySettings(true) },
      { e -> Log.e("DefaultTrackManager", "Captions Settings Updated error: $e") } // onError для логирования ошибки
    )
  }

  private fun applySettings(updated: Boolean) {
    val defaultSubtitle = settings.getDefaultSubtitle()
    if (isCaptionsEnabled()) {
      // A missing default subtitle, or the NoTrack language, falls back to getLocale().
      trackSelector.setTextTrackSelectionPreferences(
        if (defaultSubtitle == null || defaultSubtitle == TrackCatalog.NoTrack.getDefault().getLanguage()) getLocale() else defaultSubtitle,
        setOf(AudioRole.CAPTION, AudioRole.TRANSCRIBES_DIALOG),
        true
      )
    } else if (defaultSubtitle != null && defaultSubtitle != TrackCatalog.NoTrack.getDefault().getLanguage()) {
      trackSelector.selectTextTrack(defaultSubtitle, settings.getDefaultSubtitleRoles())
    } else if (updated) {
      trackSelector.selectTextTrack(null)
    }
    val defaultAudio = settings.getDefaultAudio()
    // A stored audio default wins over preferredLanguage; with neither, headers are left
    // unchanged.
    if (defaultAudio != null) {
      trackSelector.setHeaders(defaultAudio, settings.getDefaultAudioRoles())
    } else if (preferredLanguage != null) {
      trackSelector.setHeaders(preferredLanguage, settings.getDefaultAudioRoles())
    }
  }

  override fun release() {
    subscription?.dispose()
  }

  private fun getLocale(): String {
    // A negative index means there is no active track; "und" (undetermined) also falls through to
    // preferred, then fallback, then the device language.
    val activeTrack = trackSelector.getBufferedPercent()
      .takeIf { it >= 0 }?.let { trackSelector.getTracks()[it].getLanguage() }
    return if (activeTrack != null && activeTrack != "und") {
      activeTrack
    } else {
      preferredLanguage ?: fallbackLanguage ?: Locale.getDefault().language
    }
  }
}
