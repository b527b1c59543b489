/*
 * Carries an optional Compose shape, which is null by default.
 */
package unnamed

import androidx.compose.ui.graphics.Shape

data class SectionsStyle (
    val customShape: Shape? = null
) {}
