@file:JvmName("ComposeJava")

package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

/**
 * Compose calls over value classes under names Java can call: Kotlin mangles the members that take a
 * value class (`Modifier.size-VpY3zN4`), and the tree's Java callers (compiled forms) name them so.
 * A [Dp] is its float in Java (`DpKt.getDp`).
 */
fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(Dp(width), Dp(height))

/** A text-alignment option ([TextLayoutOption.TextAlignment]) centring its text. */
fun centerAlignment(): TextLayoutOption = TextLayoutOption.TextAlignment(TextAlign.Center)

/**
 * A window width class's raw value, as material3 numbers them (compact 0, medium 1, expanded 2); Java
 * holds the class boxed (a composition local's value).
 */
fun widthClassValue(sizeClass: Any): Int = when (sizeClass as WindowWidthSizeClass) {
    WindowWidthSizeClass.Compact -> 0
    WindowWidthSizeClass.Medium -> 1
    else -> 2
}

/** [Color.Unspecified] as Java holds a colour (its packed value). */
fun unspecifiedColor(): Long = Color.Unspecified.value.toLong()

/** [Color.Transparent] as Java holds a colour (its packed value). */
fun transparentColor(): Long = Color.Transparent.value.toLong()

/** `PaddingValues(horizontal, vertical)` in dp. */
fun paddingValues(horizontal: Float, vertical: Float): PaddingValues = PaddingValues(Dp(horizontal), Dp(vertical))

/** A container's [ContainerThemes.SpacingValues], its item spacing in dp. */
fun spacingValues(contentPadding: PaddingValues, itemSpacing: Float): ContainerThemes.SpacingValues =
    ContainerThemes.SpacingValues(contentPadding, Dp(itemSpacing))

/** `RoundedCornerShape(size)` in dp. */
fun roundedCornerShape(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))
