/*
 * Exposes whether the system accessibility manager is enabled as Compose State, starting from its
 * current reading and updated by a listener registered while composed and removed on dispose.
 */
package unnamed

import android.content.Context
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityManager.AccessibilityStateChangeListener
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun rememberAccessibilityActive(): State<Boolean> {
    val context = LocalContext.current
    val accessibilityManager = remember {
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }
    val currentState = accessibilityManager.isEnabled
    // Keyed on the manager, so the listener is re-registered only if a different manager instance
    // is remembered.
    return produceState(initialValue = currentState, key1 = accessibilityManager) {
        val listener = AccessibilityStateChangeListener {
            value = it
        }
        accessibilityManager.addAccessibilityStateChangeListener(listener)
        awaitDispose {
            accessibilityManager.removeAccessibilityStateChangeListener(listener)
        }
    }
}
