/*
 * Turns item-view events into formatted output. emit pushes an event into a subject whose pipeline
 * drops events outside the trailing window, events without URL text, and events whose content
 * source is the same object as the last served one. A repeat of the last served text is then
 * delayed, and the survivor goes to consumer. switchMapMaybe drops a still-pending delayed event
 * when a newer one arrives. lastEvent is the shared state: publishEvent writes it, and the
 * duplicate filter and throttleMaybe read it.
 */
package unnamed

import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class ViewabilityTracker2(
    private val windowSize: Int,
    private val consumer: (formatted: Any?) -> Unit,
    private val lifecycle: Lifecycle,
    private val formatter: ViewFactory2,
    private val configProvider: () -> ComponentFeedState,
    private val scheduler: Scheduler2 = Schedulers.defaultScheduler()
) {

    private val subject = PublishSubject.create<ViewEvent>()
    /**
     * Null until the first publish, so the first event passes throttleMaybe with no delay.
     */
    private var lastEvent: ViewEvent? = null


    data class ViewEvent(
        val forIndex: Int,
        val itemCount: Int,
        val configuration: ActionBarState,
        val servedAt: Long? = null,
    )

    init {
        subject
            // ignore anything outside the window
            .filter { isWithinWindow(it) }
            // ignore empty text
            .filter { hasText(it) }
            .filter { isDifferentFromLast(it) }
            // a newer event replaces a pending one
            .switchMapMaybe { resolveMaybe(it) }
            .subscribe { event ->
                publishEvent(event)
            }
    }


    /**
     * With windowSize 3 and itemCount 10, indexes 7 and above pass and 6 is dropped. When
     * itemCount is at most windowSize, every non-negative index passes.
     */
    private fun isWithinWindow(event: ViewEvent): Boolean =
        event.itemCount - windowSize <= event.forIndex

    private fun hasText(event: ViewEvent): Boolean {
        val text = extractText(event.configuration)
        return !(text == null || text.isBlank())
    }

    /**
     * Compares by reference, so a distinct source object with equal contents still passes.
     */
    private fun isDifferentFromLast(event: ViewEvent): Boolean =
        event.configuration.contentSource !== lastEvent?.configuration?.contentSource

    private fun resolveMaybe(event: ViewEvent): Maybe<ViewEvent>? =
        event
            .let {
                Maybe.just(it)
            }
            .let {
                throttleMaybe(it, event)
            }

    /**
     * servedAt is stamped only after consumer returns, so the throttle delay is measured from
     * delivery, and an exception thrown by consumer leaves lastEvent unchanged.
     */
    private fun publishEvent(event: ViewEvent) {
        (extractText(event.configuration) ?: run {
            Preconditions6.fail("Required value was null.")
            return
        }).let {
            consumer(formatter.create(configProvider(), it))

            lastEvent = event.copy(
                servedAt = SystemClock.elapsedRealtime()
            )
        }
    }


    // a repeat of the last served text waits out the rest of the loading timeout, and only while resumed
    private fun throttleMaybe(m: Maybe<ViewEvent>, event: ViewEvent): Maybe<ViewEvent>? {
        // Example: with a 5000 ms timeout and the last text served 2000 ms ago, the delay is 3000
        // ms. The event is delayed only when its text equals the last served text and the delay is
        // positive; otherwise the event passes unchanged.
        return extractText(event.configuration)?.let { text ->
            lastEvent
                ?.let { last ->
                    getLoadingTimeoutMillis() -
                            (SystemClock.elapsedRealtime() - (last.servedAt ?: 0L))
                }
                ?.let { delay ->
                    lastEvent
                        ?.takeIf { extractText(it.configuration) == text && 0 < delay }
                        ?.let {
                            m.l(delay, TimeUnit.MILLISECONDS)
                                .D(scheduler)
                                .let { pauseUntilResumed(it, lifecycle) }
                        } ?: m
                } ?: m
        } ?: run {
            Preconditions6.fail("Required value was null.")
            null
        }
    }


    // disposes the pending Maybe when the lifecycle pauses
    private fun pauseUntilResumed(maybe: Maybe<ViewEvent>, lifecycle: Lifecycle):
            Maybe<ViewEvent> {
        // Shares the subscription's disposable with PauseObserver so that onPause can dispose it.
        val ref = Ref.ObjectRef<Disposable?>()

        lateinit var observer: PauseObserver

        observer = PauseObserver(ref, lifecycle)


        return maybe
            .doOnSubscribe { disposable ->
                ref.element = disposable

                // The observer is registered only while the lifecycle is resumed. Subscribing in
                // any earlier state disposes the subscription at once, so the delayed event is
                // never emitted.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
                      lifecycle.addObserver(observer)
                else disposable.dispose()
            }
            .q {
                lifecycle.removeObserver(observer)
            }
            .doOnError {
                // Unregisters the observer on error so that it does not outlive the subscription.
                lifecycle.removeObserver(observer)
            }
           .n {
                lifecycle.removeObserver(observer)
            }
    }


    class PauseObserver(
        private val ref: Ref.ObjectRef<Disposable?>,
        private val lifecycle: Lifecycle
    ) : DefaultLifecycleObserver {
        /**
         * Disposes the pending delayed event and then unregisters itself, so it acts at most once
         * per subscription.
         */
        override fun onPause(owner: LifecycleOwner) {
            ref.element?.dispose()
            lifecycle.removeObserver(this)
        }
    }


    /**
     * Each call creates an event with no servedAt. That field is set only when publishEvent serves
     * the event.
     */
    fun emit(forIndex: Int, itemCount: Int, configuration: ActionBarState) =
        subject.onNext(ViewEvent(forIndex, itemCount, configuration))


    /**
     * Yields the URL only when contentSource is a UrlSource. Any other kind gives null, which
     * hasText then filters out.
     */
    private fun extractText(configuration: ActionBarState): String? =
        configuration.contentSource
            .let { it as? ContentSource.UrlSource }
            ?.url
}
