/*
 * Singleton that reads the player theme from Compose composition locals: a color scheme, overflow
 * and sticky color schemes, text styles, shapes and an epe style. Each getter consumes one local
 * from the current composer, between trace start and end calls that run only while tracing is
 * active. getSkin looks up a skin for a seek bar control in a cache map provided by a composition
 * local. On a miss it builds the skin from five theme values and stores it, so later calls with
 * the same skin key reuse it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.Map;

public final class PlayerSkinThemeAccessor {
    public static final int STABLE = 0;

    public static final PlayerSkinThemeAccessor INSTANCE = new PlayerSkinThemeAccessor();

    /**
     * Reading through composer.consume subscribes the calling composition to the local, so a new
     * provided value recomposes its readers. The int argument only reaches the trace call.
     */
    public final ColorSet getColorScheme(Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(946047156, i, -1, "com.evtetec.media.ui.buildingblocks.theme.PlayerSkinThemeAccessor.<get-colorScheme> (PlayerSkinTheme.kt:130)");
        }
        androidx.compose.runtime.ProvidableCompositionLocal localColorScheme = ThemeKeys.getLocalColorScheme();
        ColorSet colorScheme = (ColorSet) composer.consume(localColorScheme);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return colorScheme;
    }

    /**
     * Same pattern as getColorScheme, for the epe style local.
     */
    public final DpState getEpeStyle(Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-496254487, i, -1, "com.evtetec.media.ui.buildingblocks.theme.PlayerSkinThemeAccessor.<get-epeStyle> (PlayerSkinTheme.kt:155)");
        }
        androidx.compose.runtime.ProvidableCompositionLocal localEpeStyle = ThemeKeys.getLocalEpeStyle();
        DpState epeStyle = (DpState) composer.consume(localEpeStyle);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return epeStyle;
    }

    /**
     * Same pattern, for the overflow color scheme local.
     */
    public final ThreeColorState getOverflowColorScheme(Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1601084997, i, -1, "com.evtetec.media.ui.buildingblocks.theme.PlayerSkinThemeAccessor.<get-overflowColorScheme> (PlayerSkinTheme.kt:135)");
        }
        androidx.compose.runtime.ProvidableCompositionLocal localOverflowColorScheme = ThemeKeys.getLocalOverflowColorScheme();
        ThreeColorState overflowColorScheme = (ThreeColorState) composer.consume(localOverflowColorScheme);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return overflowColorScheme;
    }

    /**
     * Same pattern, for the shapes local.
     */
    public final PlayerShapes getShapes(Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1513505896, i, -1, "com.evtetec.media.ui.buildingblocks.theme.PlayerSkinThemeAccessor.<get-shapes> (PlayerSkinTheme.kt:150)");
        }
        androidx.compose.runtime.ProvidableCompositionLocal localShapes = ThemeKeys.getLocalShapes();
        PlayerShapes shapes = (PlayerShapes) composer.consume(localShapes);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return shapes;
    }


    /**
     * The result depends on the map supplied by the nearest provider of the skin cache local, so
     * two subtrees with different providers keep separate caches.
     */
    public final Skin getSkin(SeekBarControl seekBarControl, Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-112003181, i, -1, "com.evtetec.media.ui.buildingblocks.theme.PlayerSkinThemeAccessor.getSkin (PlayerSkinTheme.kt:165)");
        }
        androidx.compose.runtime.ProvidableCompositionLocal localSkinCache = ThemeKeys.getLocalSkinCache();
        Map skinCache = (Map) composer.consume(localSkinCache);
        // The cache is keyed by getSkinKey, not by the control itself, so controls that share a
        // key share one skin.
        Skin skin = (Skin) skinCache.get(seekBarControl.getSkinKey());
        if (skin == null) {
            // The two branches open replace groups with different keys, which keeps the slot
            // layout of the miss path apart from the hit path. The miss path calls five composable
            // getters; the hit path calls none.
            composer.startReplaceGroup(502981799);
            // Each theme getter gets 0 as its int argument, which only reaches its trace call.
            skin = seekBarControl.createSkin(getColorScheme(composer, 0), getOverflowColorScheme(composer, 0), getStickyColorScheme(composer, 0), getTextStyles(composer, 0), getShapes(composer, 0));
            // Putting into the consumed map changes the cache object that every reader of the same
            // local sees.
            skinCache.put(seekBarControl.getSkinKey(), skin);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-260870406);
            composer.endReplaceGroup();
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return skin;
    }

    /**
     * Same pattern as the other getters, for the sticky color scheme local.
     */
    public final StickyColorScheme getStickyColorScheme(Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1015742641, i, -1, "com.evtetec.media.ui.buildingblocks.theme.PlayerSkinThemeAccessor.<get-stickyColorScheme> (PlayerSkinTheme.kt:140)");
        }
        androidx.compose.runtime.ProvidableCompositionLocal localStickyColorScheme = ThemeKeys.getLocalStickyColorScheme();
        StickyColorScheme stickyColorScheme = (StickyColorScheme) composer.consume(localStickyColorScheme);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return stickyColorScheme;
    }

    /**
     * Same pattern, for the text styles local.
     */
    public final PlayerTextStyles getTextStyles(Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1743043902, i, -1, "com.evtetec.media.ui.buildingblocks.theme.PlayerSkinThemeAccessor.<get-textStyles> (PlayerSkinTheme.kt:145)");
        }
        androidx.compose.runtime.ProvidableCompositionLocal localTextStyles = ThemeKeys.getLocalTextStyles();
        PlayerTextStyles textStyles = (PlayerTextStyles) composer.consume(localTextStyles);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return textStyles;
    }
}
