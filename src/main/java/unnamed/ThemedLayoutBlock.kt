/*
 * Derives the card and label styles from the inherited defaults, copying each one and changing
 * only the fields named here.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * [ComponentStyleDefaults] with a padded, fixed-width card and a different label font family.
 */
class ThemedLayoutBlock(
    val host: ComponentHost
) : ComponentStyleDefaults(host) {
    /**
     * No end padding is given, so the end side defaults to zero.
     */
    override val card: DialogStyles = super.card.copy(
        contentPadding = PaddingValues(start = 10.dp, top = 10.dp, bottom = 10.dp),
        contentAreaWidth = 137.dp,
    )

    /**
     * Only the font family changes, and every other text style field carries over from the parent.
     */
    override val label: ButtonStyles = super.label.copy(
        labelTextStyle = ComponentModuleTextStyle(
            super.label.labelTextStyle.textStyle.copy(
                fontFamily = AppFonts.mediumFamily,
            )
        ),
    )
}
