/*
 * Clears the holder's callback when the Compose effect is disposed.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult

class MenuDisposableEffect(
    val holder: CallbackHolder2
) : DisposableEffectResult {
    override fun dispose() {
        holder.setCallback(null)
    }
}
