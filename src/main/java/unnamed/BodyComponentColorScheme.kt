package unnamed

import androidx.compose.ui.graphics.Color

internal data class BodyComponentColorScheme(
    val epeContent: Color,
    val copyright: Color,
) {
    /**
     * Lists both colors, under a name prefix that differs from the class name.
     */
    override fun toString(): String {
        return "AbcBodyComponentColorScheme(" +
            "epeContent=${epeContent}, " +
            "copyright=${copyright}" +
            ")"
    }
}
