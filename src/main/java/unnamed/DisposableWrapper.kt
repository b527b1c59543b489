/*
 * Adapts an RxJava Disposable to a Compose effect result, so disposing the effect disposes the
 * wrapped subscription.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import io.reactivex.disposables.Disposable

class DisposableWrapper(private val disposable: Disposable) : DisposableEffectResult {
    override fun dispose() {
        disposable.dispose()
    }
}
