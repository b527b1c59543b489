/*
 * On disposal, destroys the web controller, disposes the event subscription, then asks the
 * controller to save state; empty refs are skipped.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.node.Ref
import io.reactivex.disposables.Disposable

internal class WebViewStateEffect(
    private val webViewProxyRef: Ref<LinkLanguageWebController>,
    private val anyRef: Ref<Disposable>,
): DisposableEffectResult {

    override fun dispose() {
        webViewProxyRef.value?.onDestroy()
        anyRef.value?.dispose()
        webViewProxyRef.value?.saveState()
    }

}
