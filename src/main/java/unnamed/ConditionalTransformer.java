/*
 * Decides whether a card's icon colors get configured defaults. When the constructor flag is on
 * and ComponentPredicates.hasTheme accepts the entry, the scheme is replaced by a copy built from
 * options.getDefaults(). Otherwise the input scheme comes back unchanged. transform is the
 * interface entry point and casts before delegating.
 */
package unnamed;

public final class ConditionalTransformer implements BadgeViewModelFactory {

    public final boolean enabled;
    public final FeatureFlags options;
    public ConditionalTransformer(boolean enabled, FeatureFlags options) {
        // Options is rejected when null here, so applyDefaults can dereference it later without a
        // check.
        if (options == null) {
            throw new NullPointerException("Null options");
        }
        this.enabled = enabled;
        this.options = options;
    }

    public final IconColors applyDefaults(IconColors colorScheme) {
        return colorScheme
                .copy(options.getDefaults());
    }

    @Override
    public ColorScheme2 transform(CardModel entry, ColorScheme2 colorScheme, boolean isActive) {
        // Throws ClassCastException if the scheme passed in is not an IconColors.
        return transformIfNeeded(entry, (IconColors)colorScheme, isActive);
    }

    public IconColors transformIfNeeded(CardModel entry, IconColors colorScheme, boolean isActive) {
        if (entry == null) {
            throw new NullPointerException("Null entry");
        } else if (colorScheme == null) {
            throw new NullPointerException("Null colorScheme");
        } else {
            // With enabled false, short-circuit evaluation means hasTheme is never called.
            return enabled && ComponentPredicates.hasTheme(entry) ? applyDefaults(colorScheme) : colorScheme;
        }
    }
}
