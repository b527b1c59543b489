/*
 * Groups toolbar colours for background, title and action icon; copy stays internal like the
 * constructor.
 */
package unnamed

import androidx.compose.ui.graphics.Color

@ConsistentCopyVisibility
data class SoftwareLicenseToolbarColor internal constructor(
    val background: Color,
    val title: Color,
    val actionIcon: CuentoBackgroundContentColor,
)
