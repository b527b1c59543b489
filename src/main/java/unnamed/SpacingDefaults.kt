/*
 * Builds phone and tablet spacing sets. Four of each set's five slots share a zero-padding, 8dp
 * value. The second slot differs: 20dp horizontal with 8dp on phones, and 48dp horizontal with
 * 16dp on tablets.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

internal object SpacingDefaults {
    val spacing = run {
        val component = SpacingValues(PaddingValues(0.dp), 8.dp)
        val phone = SpacingValues(PaddingValues(horizontal = 20.dp), 8.dp)
        val tablet = SpacingValues(PaddingValues(horizontal = 48.dp), 16.dp)
        ContainerThemes(
            phoneSp = SpacingPair(component, phone, component, component, component),
            tabletSp = SpacingPair(component, tablet, component, component, component)
        )
    }
}
