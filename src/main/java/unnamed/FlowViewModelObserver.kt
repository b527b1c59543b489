package unnamed

import androidx.lifecycle.ViewModelStoreOwner
import io.reactivex.Observable

/**
 * The owner's replay-once view model's actions (see [ViewModelObservables.observeViewModel]),
 * subscribed once the screen first turns visible.
 */
class FlowViewModelObserver(
    private val owner: ViewModelStoreOwner,
    private val visibilityEventSource: VisibilityEventSource,
    private val action: ActionEvent?,
    private val completed: ActionEvent?
) {
    fun observe(): Observable<Any?> =
        visibilityEventSource.visibility().filter { it }.take(1)
            .flatMap { ViewModelObservables.observeViewModel(owner, action, completed) }
}
