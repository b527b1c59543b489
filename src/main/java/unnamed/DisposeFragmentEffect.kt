package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.fragment.app.DialogFragment
import io.reactivex.disposables.Disposable

private class DisposeFragmentEffect(
    private val disposable: Disposable,
    private val fragment: DialogFragment?
) : DisposableEffectResult {
    /**
     * The subscription is always disposed. The fragment is kept across a configuration change or
     * when it has no activity.
     */
    override fun dispose() {
        disposable.dispose()
        fragment?.let { f ->
            // Only when attached to an activity that is not being recreated.
            if (f.activity?.isChangingConfigurations != false) return
            DialogFragments.dismiss(f)
        }
    }
}
