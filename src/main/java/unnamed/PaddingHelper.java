/*
 * Returns a copy of a layout theme configuration whose compact and regular styles each get a 4 dp
 * override from ComposeExtensions.withStyleOverride.
 */
package unnamed;

import androidx.compose.ui.unit.Dp;

public final class PaddingHelper {
    public final LayoutThemeConfiguration withExtraPadding(LayoutThemeConfiguration configuration) {
        return LayoutThemeConfiguration.copy$default(configuration, null, null, ComposeExtensions.withStyleOverride(configuration.getCompactStyle(), Dp.constructor_impl(4.0F)), ComposeExtensions.withStyleOverride(configuration.getRegularStyle(), Dp.constructor_impl(4.0F)), 3, null);
    }
}
