/*
 * Reads the sort menu's color scheme and style from the current composition through their
 * composition-local keys, wrapping each read in Compose trace events when tracing is active.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class SortMenuThemeAccessor {
    public static final SortMenuThemeAccessor INSTANCE = new SortMenuThemeAccessor();

    public final SortMenuColors getColorScheme(Composer composer, int i) {
        // traceEventEnd runs only under the same check, so every started trace event is ended and
        // none is ended without a start.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-483028346, i, -1, "com.evtetec.sortMenu.theme.SortMenuThemeAccessor.<get-colorScheme> (SortMenuTheme.kt:86)");
        }
        SortMenuColors sortMenuColors = (SortMenuColors) composer.consume(SortMenuThemeKeys.getColorSchemeKey());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return sortMenuColors;
    }

    public final SortMenuStyle getStyle(Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1675999777, i, -1, "com.evtetec.sortMenu.theme.SortMenuThemeAccessor.<get-style> (SortMenuTheme.kt:91)");
        }
        // Returns whatever the composition provides for the style key, cast to SortMenuStyle.
        SortMenuStyle sortMenuStyle = (SortMenuStyle) composer.consume(SortMenuThemeKeys.getStyleKey());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return sortMenuStyle;
    }
}
