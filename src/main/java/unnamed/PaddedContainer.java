package unnamed;

import androidx.compose.ui.unit.Dp;

import java.util.Objects;

public final class PaddedContainer extends TabsStyleHolder {
    public final SectionTabsStyle style;
    public final TabsStyleSource source;

    /**
     * The style is computed once here, and getStyle always returns this same copy rather than the
     * base style.
     */
    public PaddedContainer(TabsStyleSource source) {
        super(Objects.requireNonNull(source));
        this.source = source;
        // Copy of the base style with an 8dp value in its third property
        this.style = SectionTabsStyle.copy$default(super.getStyle(), null, null, Dp.constructor_impl(8.0f), 0.0f, 0.0f, null, null, 0.0f, 0.0f, 0.0f, null, 2043, null);
    }

    @Override
    public final SectionTabsStyle getStyle() {
        return this.style;
    }
}
