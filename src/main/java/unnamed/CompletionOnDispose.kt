package unnamed

import androidx.compose.runtime.DisposableEffectResult
import io.reactivex.subjects.Subject

/**
 * Utility class for firing a completion when a Composable is disposed.
 */
class CompletionOnDispose(
    private val eventSubject: Subject<*>
) : DisposableEffectResult {
    /**
     * Completing on dispose ends each subscription instead of leaving it waiting for events that
     * never come.
     */
    override fun dispose() {
        eventSubject.onComplete()
    }
}
