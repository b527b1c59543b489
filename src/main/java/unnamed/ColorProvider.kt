package unnamed

/**
 * Adjusts a card component's colour scheme for the card (its theme and decoration tags): what the
 * binders call `resolve`, and `IdentityEnhancer`, `ThemeDecorator`, `ThemeColorTransformer` and
 * `DateTimeAdjuster` implement.
 */
interface ColorProvider {
    fun resolve(card: AdaptiveCardModel, colors: ColorScheme2, enabled: Boolean = false): ColorScheme2
}
