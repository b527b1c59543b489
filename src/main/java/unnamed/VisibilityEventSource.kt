package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * Whether the host's screen is visible: true from start to stop. Register it on the host's
 * lifecycle; [observe] gives each of the host's lifecycle events from then on.
 */
class VisibilityEventSource : DefaultLifecycleObserver {
    private val visible = BehaviorRelay.createDefault(false)
    private val events = PublishRelay.create<LifecycleEvent>()

    fun visibility(): Observable<Boolean> = visible.distinctUntilChanged()

    fun observe(): Observable<LifecycleEvent> = events.hide()

    override fun onCreate(owner: LifecycleOwner) = events.accept(LifecycleEvent.Create)

    override fun onStart(owner: LifecycleOwner) {
        visible.accept(true)
        events.accept(LifecycleEvent.Start)
    }

    override fun onResume(owner: LifecycleOwner) = events.accept(LifecycleEvent.Resume)

    override fun onPause(owner: LifecycleOwner) = events.accept(LifecycleEvent.Pause)

    override fun onStop(owner: LifecycleOwner) {
        visible.accept(false)
        events.accept(LifecycleEvent.Stop)
    }

    override fun onDestroy(owner: LifecycleOwner) = events.accept(LifecycleEvent.Destroy)
}
