/*
 * Wraps a delegate list renderer: it optionally attaches a placeholder view model, renders through
 * the delegate with its own body wrapper, and runs a one-shot action on the main thread after the
 * first composition. The wrapper runs the caller's body and, while the lifecycle is resumed,
 * writes the scroll coordinator's takeover-at-top flag.
 */
package unnamed
import kotlinx.collections.immutable.ImmutableList

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.currentStateAsState
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Wraps a delegate list renderer. The given action is posted to the front of the
 * main thread's queue once, after the list is first composed.
 */
class AbcTopLevelListFactory(
    private val delegate: ComposableRenderer2,
    private val action: () -> Unit,
    private val placeholder: ControlViewModel? = null,
) : ComposableRenderer2 {

    /**
     * Held by the instance, so the action is posted at most once per factory, even though
     * LaunchedEffect(Unit) runs again each time the list re-enters composition.
     */
    private val posted = AtomicBoolean(false)
    private val mainHandler = Handler(Looper.getMainLooper())


    @Composable
    override fun render(
        items: ImmutableList<FeedLead>,
        layoutConfig: LayoutConfig,
        fraction: Float?,
        mapper: ((Any?) -> Any?)?,
        count: Int,
        body: (@Composable (ListScrollState) -> Unit)?,
        itemContent: @Composable (Any?, Any?) -> Unit
    ) {
        placeholder?.let { ControlViewModelHost.Attach(it) }
        // The caller's body is wrapped, not replaced, so it still runs inside contentBody.
        delegate.render(items, layoutConfig, fraction, mapper, count, {
            contentBody(body, items, it)
        }, itemContent)

        LaunchedEffect(Unit) {
            if (posted.compareAndSet(false, true))
                // Posting at the front makes the action run before messages already waiting in the
                // main queue.
                mainHandler.postAtFrontOfQueue {
                    action()
                }
        }

    }

    // While resumed, reports whether a takeover lead is shown and the list sits at offset 0.
    @Composable
    private fun contentBody(
        body: (@Composable (ListScrollState) -> Unit)?,
        items: ImmutableList<FeedLead>,
        scrollState: ListScrollState,
    ) {
        if (body != null)
            body(scrollState)
        val lifecycleState =
            LocalLifecycleOwner.current.lifecycle.currentStateAsState().value
        val resumed = lifecycleState.isAtLeast(Lifecycle.State.RESUMED)
        if (resumed) {
            val coordinator = SpacingLocals.localScrollCoordinator().current
            val content = items.leadOrNull() as FeedLead?
            val takeoverParentOrChild =
                content != null && (isTakeoverParent(content) || isTakeover(content))
            // derivedStateOf recomposes readers only when the offset-zero result flips, not on
            // every scroll offset change.
            val essentiallyEmpty by remember { derivedStateOf { scrollState.firstVisibleOffset == 0 } }
            LaunchedEffect(takeoverParentOrChild, essentiallyEmpty) {
                // For example, with a takeover lead at offset 40 the flag is false, and scrolling
                // back to 0 sets it true.
                coordinator.takeoverAtTop().value = essentiallyEmpty && takeoverParentOrChild
            }
        }

    }

}
