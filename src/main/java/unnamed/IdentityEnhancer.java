/*
 * ColorProvider that ignores the card and the flag and returns the given scheme unchanged.
 */
package unnamed;

public final class IdentityEnhancer implements ColorProvider {
    @Override
    public ColorScheme2 resolve(AdaptiveCardModel adaptiveCardModel, ColorScheme2 colorScheme2, boolean enabled) {
        return colorScheme2;
    }
}
