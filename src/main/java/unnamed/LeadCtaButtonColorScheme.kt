/*
 * Bundles the container and content colors a call-to-action button uses when it is enabled and
 * when it is disabled.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class LeadCtaButtonColorScheme(
    val containerColor: Color,
    val contentColor: Color,
    val disabledContainerColor: Color,
    val disabledContentColor: Color
) {
    /**
     * The printed type name differs from this class's name.
     */
    override fun toString(): String =
        "AbcImmersiveLeadCTAButtonColorScheme(containerColor=$containerColor, contentColor=$contentColor, " +
            "disabledContainerColor=$disabledContainerColor, disabledContentColor=$disabledContentColor)"
}
