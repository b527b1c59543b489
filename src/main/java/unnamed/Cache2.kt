package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The exit events of the start: where the bootstrap screen goes when its work is done. The
 * navigation function that OnboardingNavigationFactory makes emits one of them; the bootstrap
 * presenter listens to all three.
 */
class Cache2 {

    /**
     * One kind of exit. Events emitted while nobody listens are dropped.
     */
    class ExitEvents<T : Any> {
        private val subject = PublishSubject.create<T>().toSerialized()

        fun emit(event: T) {
            subject.onNext(event)
        }

        fun observe(): Observable<T> = subject.hide()
    }

    private val deepLinkTargets = ExitEvents<AnalyticsEvent2.DeepLinkTarget>()
    private val screenSelections = ExitEvents<AnalyticsEvent2.ScreenSelectedEvent>()
    private val completions = ExitEvents<AnalyticsEvent2.CompletionEvent>()

    /** Default exit: the home screen, or the deep link the app was opened with. */
    fun deepLinkTargets(): ExitEvents<AnalyticsEvent2.DeepLinkTarget> = deepLinkTargets

    /** Exit to an onboarding screen first (flow B or C). */
    fun screenSelections(): ExitEvents<AnalyticsEvent2.ScreenSelectedEvent> = screenSelections

    /** Onboarding was already done or could not be decided: straight to the home screen. */
    fun completions(): ExitEvents<AnalyticsEvent2.CompletionEvent> = completions

    /** Every exit, in the order emitted. */
    fun exits(): Observable<AnalyticsEvent2> = Observable.merge(
        deepLinkTargets.observe(),
        screenSelections.observe(),
        completions.observe(),
    )
}
