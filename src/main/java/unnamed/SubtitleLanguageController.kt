/*
 * Turns a playback session's subtitle track on or off and chooses its language, storing the flag
 * and language in CaptionPreferences. initialize decides which session transitions drive language
 * updates: Playing if the session is already active, otherwise Prepared. On each such transition
 * the language is re-resolved and applied, or the text language is cleared when captions are off.
 * preparedEvents fires from the Playing path only, once, when timed-text languages exist. release
 * drops every subscription and resets that once-only flag.
 */
package unnamed

import android.content.Context
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.setTextLanguage
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.rx2.asObservable
import java.util.Locale

class SubtitleLanguageController(
    context: Context,
    private val session: PlaybackSession,
    private val language: String?,
    private val preferredLanguage: String? = null,
    private val captionPreferences: CaptionPreferences = CaptionPreferences(context),
    private val observeScheduler: Scheduler,
    private val subscribeScheduler: Scheduler,
) : CaptionsHandler {
    /**
     * Seeded from the stored preference, so a new enabledChanges subscriber gets the current state
     * at once.
     */
    private val stateSubject = BehaviorSubject.createDefault(captionPreferences.isCaptionsEnabled)
    /**
     * Does not replay, so only subscribers present when playback first reaches Playing see the
     * event.
     */
    private val preparedSubject = PublishSubject.create<Unit>()
    private val disposables = CompositeDisposable()
    private var textLanguageDisposable: Disposable? = null
    private var languageDisposable: Disposable? = null
    /**
     * Limits the prepared event to one emission between initialize and release.
     */
    private var playingStarted = false

    /**
     * Language priority:
     * 1. Selected audio language, unless it is missing, "und" or empty
     * 2. [preferredLanguage]
     * 3. [language]
     * 4. Default locale language
     */
    private fun resolveLanguage(): String {
        // Audio tagged "und" or "" counts as missing; e.g. audio "und", preferredLanguage null,
        // language "fr" resolves to "fr".
        val audioLanguage = session.dataSource.mediaCurrent.audio?.language
            ?.takeUnless { it == "und" || it.isEmpty() }

        if (audioLanguage != null) {
            return audioLanguage
        }

        return preferredLanguage ?: language ?: Locale.getDefault().language
    }

    fun updateLanguageSubscription() {
        // Drops any pending resolution so only the latest one applies a language.
        languageDisposable?.dispose()
        if (isEnabled()) {
            // resolveLanguage runs on subscribeScheduler and the language is applied on
            // observeScheduler.
            languageDisposable =
                Observable.fromCallable { resolveLanguage() }
                    .observeOn(observeScheduler)
                    .subscribeOn(subscribeScheduler)
                    .subscribe { TextTrackHelper.applyTextLanguage(session, it) }
        } else {
            // When disabled, the text track is cleared synchronously on the caller's thread.
            session.setTextLanguage(null)
        }
    }

    override fun preparedEvents(): Observable<Unit> {
        return preparedSubject.hide()
    }

    override fun hasAvailableLanguages(): Boolean {
        return session.dataSource.mediaAvailability.timedText.languages.isNotEmpty()
    }

    override fun setEnabled(enabled: Boolean) {
        if (enabled) {
            // Resolved synchronously here, and that language is stored alongside the enabled flag.
            val currentLanguage = resolveLanguage()
            TextTrackHelper.selectLanguage(session, currentLanguage)
            captionPreferences.setCaptions(isEnabled = true, language = currentLanguage)
        } else {
            session.setTextLanguage(null)
            captionPreferences.setCaptions(isEnabled = false)
        }
        // Emitted even when unchanged; enabledChanges filters out repeats, and isEnabled reads
        // preferences rather than this subject.
        stateSubject.onNext(enabled)
    }

    override fun isEnabled(): Boolean {
        return captionPreferences.isCaptionsEnabled
    }

    override fun enabledChanges(): Observable<Boolean> {
        return stateSubject.distinctUntilChanged().hide()
    }

    override fun initialize() {
        if (SessionChecker.isActive(session)) {
            subscribeToEvents()
        } else {
            subscribeToPreparedEvents()
        }
    }

    override fun release() {
        textLanguageDisposable?.dispose()
        languageDisposable?.dispose()
        // clear keeps the composite usable, so initialize can add subscriptions again after
        // release.
        disposables.clear()
        playingStarted = false
    }

    fun subscribeToEvents() {
        session.events()
            .asObservable()
            .filter { it is PlaybackSessionEvent.PlaybackSessionStateChangedEvent }
            .map { it as PlaybackSessionEvent.PlaybackSessionStateChangedEvent }
            .filter { it.newState == PlaybackSessionState.Playing }
            .subscribe {
                updateLanguageSubscription()
                // Without languages the flag stays false, so a later Playing event can still emit.
                if (!playingStarted && hasAvailableLanguages()) {
                    playingStarted = true
                    preparedSubject.onNext(Unit)
                }
            }
            .addTo(disposables)
    }

    fun subscribeToPreparedEvents() {
        session.events()
            .asObservable()
            .filter { it is PlaybackSessionEvent.PlaybackSessionStateChangedEvent }
            .map { it as PlaybackSessionEvent.PlaybackSessionStateChangedEvent }
            .filter { it.newState == PlaybackSessionState.Prepared }
            .subscribe { updateLanguageSubscription() }
            .addTo(disposables)
    }

}
