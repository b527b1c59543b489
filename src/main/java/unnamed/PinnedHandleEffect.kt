/*
 * Releases a container pin handle when the owning Compose effect is disposed; a null handle is
 * skipped.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.layout.PinnableContainer

internal class PinnedHandleEffect(
    private val scopeHandler: PinnableContainer.PinnedHandle?
) : DisposableEffectResult {
    override fun dispose() {
        scopeHandler?.release()
    }
}
