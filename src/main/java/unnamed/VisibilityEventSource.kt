package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

/**
 * Whether the host's screen is visible: true from start to stop. Register it on the host's
 * lifecycle.
 */
class VisibilityEventSource : DefaultLifecycleObserver {
    private val visible = BehaviorRelay.createDefault(false)

    fun visibility(): Observable<Boolean> = visible.distinctUntilChanged()

    override fun onStart(owner: LifecycleOwner) = visible.accept(true)

    override fun onStop(owner: LifecycleOwner) = visible.accept(false)
}
