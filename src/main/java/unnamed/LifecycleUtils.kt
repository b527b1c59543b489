/*
 * Links a HazeSourceNode to its host activity's lifecycle by walking the context wrapper chain to
 * a ComponentActivity, then collecting that activity's state flow in the node's coroutine scope.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.launch

internal fun HazeSourceNode.observeLifecycleState() {
    // If no ComponentActivity is found in the wrapper chain, nothing is observed.
    val activity: ComponentActivity = this.currentValueOf(LocalContext).findComponentActivity()
        ?: return
    coroutineScope.launch {
        activity.lifecycle.currentStateFlow.collect(LifecycleStateCollector(this@observeLifecycleState))
    }
}

private tailrec fun Context.findComponentActivity(): ComponentActivity? = when (this) {
    is ComponentActivity -> this
    is ContextWrapper -> baseContext.findComponentActivity()
    else -> null
}
