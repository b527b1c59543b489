package unnamed

import androidx.compose.ui.graphics.Color

internal data class ManageInterestsFooterColorScheme(
    /**
     * Color scheme for the text link of the footer
     */
    val textLinkColor: ContentStyle,
    /**
     * Text color of the Following info label
     */
    val textFollowingColor: Color
) {
    /**
     * The printed name differs from the class name.
     */
    override fun toString(): String =
        "AbcManageInterestsFooterUnifiedColorScheme(textLinkColor=$textLinkColor, textFollowingColor=$textFollowingColor)"
}
