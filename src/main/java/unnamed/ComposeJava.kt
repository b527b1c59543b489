@file:JvmName("ComposeJava")

package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Compose calls over value classes under names Java can call: Kotlin mangles the members that take a
 * value class (`Modifier.size-VpY3zN4`), and the tree's Java callers (compiled forms) name them so.
 * A [Dp] is its float in Java (`DpKt.getDp`).
 */
fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(Dp(width), Dp(height))
