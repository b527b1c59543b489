/*
 * Reads the color scheme and the style for the current composition through one shared INSTANCE.
 * Each getter passes a local exposed by CuentoApplicationTheme to composer.consume and casts the
 * result to its type. It wraps that read in Compose trace start and end events only while tracing
 * is in progress.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class CuentoApplicationThemeAccessor {
    public static final CuentoApplicationThemeAccessor INSTANCE = new CuentoApplicationThemeAccessor();
    public static final int VERSION = 0;

    public final ComponentStyle getColorScheme(Composer composer, int i2) {
        // The int parameter is used only as a value passed on to the trace event, not in the
        // lookup itself.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(406264678, i2, -1, "com.evtetec.cuento.compose.theme.CuentoApplicationThemeAccessor.<get-colorScheme> (CuentoApplicationTheme.kt:105)");
        }
        ComponentStyle componentStyle = (ComponentStyle) composer.consume(CuentoApplicationTheme.localColors());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return componentStyle;
    }

    public final CuentoStyle getStyle(Composer composer, int i2) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(606423567, i2, -1, "com.evtetec.cuento.compose.theme.CuentoApplicationThemeAccessor.<get-style> (CuentoApplicationTheme.kt:110)");
        }
        CuentoStyle cuentoStyle = (CuentoStyle) composer.consume(CuentoApplicationTheme.localTypography());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return cuentoStyle;
    }
}
