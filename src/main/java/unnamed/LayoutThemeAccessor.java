/*
 * Reads the current layout colors and dimensions from Compose composition locals. Callers get the
 * value from the nearest enclosing provider, or the local's default if there is none. One shared
 * INSTANCE is created in the static initializer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class LayoutThemeAccessor {

    public final ModuleUiState getColorScheme(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(769509529, changed, -1, "com.evtetec.cuento.entity.layout.theme.LayoutThemeAccessor.<get-colorScheme> (LayoutTheme.kt:92)");
        }
        // consume returns Object; the cast below fails if the colors local holds a type other than
        // ModuleUiState.
        Object consume = composer.consume(LayoutThemeLocals.getLocalColors());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return (ModuleUiState) consume;
    }

    public final ComponentProvider3 getStyle(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1542293492, changed, -1, "com.evtetec.cuento.entity.layout.theme.LayoutThemeAccessor.<get-style> (LayoutTheme.kt:97)");
        }
        // Reads the dimensions local, which is cast to ComponentProvider3.
        Object consume = composer.consume(LayoutThemeLocals.getLocalDimensions());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return (ComponentProvider3) consume;
    }

    public static final LayoutThemeAccessor INSTANCE;

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        INSTANCE = new LayoutThemeAccessor();
    }
}
