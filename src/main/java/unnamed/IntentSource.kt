package unnamed

import androidx.compose.runtime.Composable
import androidx.viewbinding.ViewBinding

/**
 * The view side of an MVI cycle, which MviCycleFacade hosts: either drawn by Compose
 * ([ComposeHost]) or bound to an inflated layout ([MviIntentHub]).
 */
interface IntentSource

/** A cycle's view drawn by Compose. */
interface ComposeHost : IntentSource {
    @Composable
    fun render()
}

/**
 * A cycle's view over a layout binding: [getInflater] is the theme the host applies (0 for none)
 * and [getContainer] inflates the binding (inflater, parent, attachToParent).
 */
interface MviIntentHub : IntentSource {
    fun getInflater(): Int

    fun getContainer(): Function3<Any?, Any?, Any?, Any?>

    fun setBinding(binding: ViewBinding)
}
