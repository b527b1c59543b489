/*
 * StyledItemModifier whose style is the inherited style, copied once at construction with one
 * dimension set to 8 dp; getStyle returns that stored copy.
 */
package unnamed;

import androidx.compose.ui.unit.Dp;

public final class SpacedItemModifier
extends StyledItemModifier {
    public final SectionTabsStyle style;
    public final TabItem item;

    @Override
    public SectionTabsStyle getStyle() {
        return this.style;
    }

    public SpacedItemModifier(TabItem item) {
        super(item);
        this.item = item;
        // Mask 2043 has every bit set except 4, so only the third argument, 8 dp, replaces the
        // base value.
        this.style = SectionTabsStyle.copyWithOverrides$default(super.getStyle(), null, null, Dp.constructor_impl(8.0f), 0.0f, 0.0f, null, null, 0.0f, 0.0f, 0.0f, null, 2043, null);
    }
}
