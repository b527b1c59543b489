/*
 * Builds the configuration objects for a duration badge: an icon, a text label and the surface box
 * around them. durationBadgeConfiguration resolves its own defaults, then calls the other three
 * builders with the current Composer and bit slices of its flag word, and combines their results
 * with a LEFT popup position. Each builder wraps its work in Compose trace start and end calls
 * when tracing is active. Colours come from the ExperimentConfig's surface and onSurface values,
 * and the label's typography depends on the window width size class read from the composition.
 */
package unnamed;

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public abstract class DurationBadgeContainersKt {
    // Static helpers that build the duration badge configuration
    public static final BadgeConfiguration durationBadgeConfiguration(
            DurationBadge badge,
            ExperimentConfig colorProvider,
            Padding modifier,
            String testTag,
            Composer composer,
            int i,
            int i2)
    {
        DurationBadge titled = badge;
        ExperimentConfig colors = colorProvider;
        Padding padding = modifier;
        // Bit 4 of i2 marks the modifier as not supplied and replaces it with a default Padding;
        // bit 8 does the same for testTag, which then becomes "". For i2 = 12 both defaults apply.
        if ((i2 & 4) != 0) {
            padding = new Padding(0, 1, null);
        }
        String tag = (i2 & 8) != 0 ? "" : testTag;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1190935767, i, -1,
                    "com.evtetec.cuento.compose.abcnews.components.providers.containers.durationBadgeConfiguration (DurationBadgeConfiguration.kt:35)");
        }
        // The icon call passes iconRes 0 with default mask 2, so this badge always uses ic_play.
        // (i >> 3) & 14 moves bits 4–6 of i down to bits 1–3, and i & 112 keeps bits 4–6 in place.
        // The root view gets (i >> 3) & 1022, which is bits 4–12 moved to bits 1–9, and mask 0, so
        // it uses the padding and tag resolved above as given.
        BadgeConfiguration bc = new BadgeConfiguration(
                new BadgeContentConfiguration(
                        durationBadgeIcon(colors, 0, composer, (i >> 3) & 14, 2),
                        durationBadgeLabel(titled.getTitle(), colors, composer, i & 112),
                        PopupPosition.LEFT),
                durationBadgeRootView(colors, padding, tag, composer, (i >> 3) & 1022, 0),
                null, 4, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return bc;
    }

    public static final IconConfiguration durationBadgeIcon(
            ExperimentConfig colorProvider,
            int iconRes,
            Composer composer,
            int i,
            int i2)
    {
        ExperimentConfig colors = colorProvider;
        int resId = iconRes;
        // Bit 2 of i2 means iconRes was not supplied, and the ic_play drawable is used instead.
        if ((i2 & 2) != 0) {
            resId = DrawableResources.ic_play;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(292375846, i, -1,
                    "com.evtetec.cuento.compose.abcnews.components.providers.containers.durationBadgeIcon (DurationBadgeConfiguration.kt:72)");
        }
        // The icon box has a fixed 10 × 10 size and is tinted with the theme's onSurface colour.
        Dimension dimension = new Dimension(10.0F, null, 2, null);
        Dimension dimension2 = new Dimension(10.0F, null, 2, null);
        ColorValue.Fixed colorValue = new ColorValue.Fixed(colors.getColors().getOnSurface(), null);
        IconConfiguration iconConfiguration = new IconConfiguration(
                new Box(new BoxConfig(
                        new SizeSpec.FixedSize(dimension, dimension2),
                        new Padding(0, 2, 0, 0, 13, null),
                        null, null, false, 0, 60, null),
                        null, null, null, null, 30, null),
                new IconConfig(Integer.valueOf(resId), null, colorValue, null, null, 26, null),
                null, 4, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return iconConfiguration;
    }

    public static final ErrorLabel durationBadgeLabel(String title, ExperimentConfig colorProvider, Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-783597504, i, -1,
                    "com.evtetec.cuento.compose.abcnews.components.providers.containers.durationBadgeLabel (DurationBadgeConfiguration.kt:92)");
        }
        // The window size class comes from composer.consume, so the label's typography follows the
        // current composition; the label uses that typography's headlineSmall style.
        ThemeTypography typographyFor = colorProvider.typographyFor(((WindowWidthSizeClass) composer.consume(CuentoApplicationTheme.localWindowSizeClass())).unbox_impl());
        ErrorLabel errorLabel = new ErrorLabel(null, new TextContent(title),
                new LabelStyleConfiguration(
                        new ColorValue.Fixed(colorProvider.getColors().getOnSurface(), null),
                        new LabelTextStyle.StyleRef(typographyFor.headlineSmall()),
                        null, 4, null),
                null, 9, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return errorLabel;
    }

    public static final Box durationBadgeRootView(
            ExperimentConfig colorProvider,
            Padding modifier,
            String testTag,
            Composer composer,
            int i,
            int i2)
    {
        ExperimentConfig colors = colorProvider;
        Padding padding = modifier;
        // In this builder bit 2 of i2 selects the default padding and bit 4 sets the tag to "", a
        // different bit layout from durationBadgeConfiguration.
        if ((i2 & 2) != 0) {
            padding = new Padding(0, 1, null);
        }
        String tag = (i2 & 4) != 0 ? "" : testTag;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1583392485, i, -1,
                    "com.evtetec.cuento.compose.abcnews.components.providers.containers.durationBadgeRootView (DurationBadgeConfiguration.kt:50)");
        }
        // The box wraps its content and takes the given padding plus a fixed Padding(4, 4, 2, 2).
        // It has a surface-colour background, one size-4 entry from ImageSizes, and the tag in its
        // accessibility configuration.
        Box box = new Box(
                new BoxConfig(
                        new SizeSpec.Wrap(null, null, 3, null),
                        padding,
                        new Padding(4.0F, 4.0F, 2.0F, 2.0F),
                        null, false, 0, 56, null),
                new ViewStyleConfiguration(
                        new Background.SolidColor(new ColorValue.Fixed(colors.getColors().getSurface(), null)),
                        ListHelpers.listOf(ImageSizes.INSTANCE.getSize4())),
                null, null, new AccessibilityConfiguration(tag, null, null, false, null, false, false, 126, null),
                12, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return box;
    }
}
