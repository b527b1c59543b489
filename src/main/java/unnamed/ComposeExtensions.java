/*
 * Wraps a ComponentProvider3 so that its config becomes a copy with scale passed as the second
 * argument, while getTracker and getSettings still delegate to the wrapped provider.
 */
package unnamed;

public abstract class ComposeExtensions {

    public static final ComponentProvider3 withStyleOverride(final ComponentProvider3 provider, final float scale) {
        return new ComponentProvider3() {

            // The copy is made once, when the wrapper is created, so later changes to the
            // provider's config are not seen here.
            public final StyleConfig config =
                StyleConfig.copy$default(provider.getConfig(), null, scale, 0.0F, false, 0.0F, null, 0.0F, 0.0F, 253, null);

            @Override
            public StyleConfig getConfig() {
                return config;
            }

            @Override
            public SectionTabsStyle getTracker() {
                return provider.getTracker();
            }

            @Override
            public SectionsStyle getSettings() {
                return provider.getSettings();
            }
        };
    }
}
