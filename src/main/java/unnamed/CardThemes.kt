/*
 * Defines two fixed ModuleUiState color schemes, one light and one dark, each built once from
 * CardPalette colors when the object is first accessed. Both share the same structure: screen
 * colors (CardOptions), footer colors (CardSettings) with tab colors, and default
 * SectionsColorScheme and SearchBarColorScheme. They differ only in which palette entries fill
 * each slot. The light scheme uses the text color for the screen and footer, with title content as
 * text at 0.8 alpha.
 */
package unnamed

/**
 * The dark scheme uses accent and accentAlt on the screen and tabIndicator for the footer primary.
 * It also sets tagBackground, which the light scheme leaves at its default.
 */
internal object CardThemes {
    // Light Theme
    val lightTheme: ModuleUiState = ModuleUiState(
            screen =
            CardOptions(
                id = CardPalette.text(),
                subtitle = CardPalette.background(),
                title = CuentoBackgroundContentColor(
                    CardPalette.background(),
                    CardPalette.text().copy(alpha = 0.8f)
                ),
                description =
                CuentoStateColors(
                    default = CardPalette.background(),
                    pressed = CardPalette.secondaryText()
                )
            ),
            footer =
            CardSettings(
                background = CardPalette.text(),
                vertical = CardPalette.background(),
                primary = CardPalette.border(),
                index = TabColors(
                    background = CardPalette.background(),
                    secondary = CardPalette.tabText()
                )
            ),
            secondary = SectionsColorScheme(),
            secondaryText = SearchBarColorScheme()
        )

    // Dark Theme
    val darkTheme: ModuleUiState = ModuleUiState(
            screen =
            CardOptions(
                id = CardPalette.accent(),
                subtitle = CardPalette.background(),
                title = CuentoBackgroundContentColor(
                    CardPalette.background(),
                    CardPalette.accentAlt()
                ),
                description =
                CuentoStateColors(
                    default = CardPalette.background(),
                    pressed = CardPalette.secondaryText()
                ),
                tagBackground = CardPalette.tabIndicator()
            ),
            footer =
            CardSettings(
                background = CardPalette.tabTextAlt(),
                vertical = CardPalette.background(),
                primary = CardPalette.tabIndicator(),
                index =
                TabColors(
                    background = CardPalette.background(),
                    secondary = CardPalette.border()
                )
            ),
            secondary = SectionsColorScheme(),
            secondaryText = SearchBarColorScheme()
        )


}
