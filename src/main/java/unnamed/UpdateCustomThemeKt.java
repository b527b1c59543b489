/*
 * Compose accessors that read the color scheme and typography provided to the update screen theme
 * through composition locals. Each wraps the read in trace start and end calls that run only while
 * composition tracing is active.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public abstract class UpdateCustomThemeKt {
  public static final ColorScheme3 getColorScheme(Composer composer, int $changed) {
    // Tracing is checked before the read and again after it, so start and end events are emitted
    // together or not at all.
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(53028703, $changed, -1, "com.evtetec.libupdate.ui.theme.<get-colorScheme> (UpdateCustomTheme.kt:10)");
    }
    // Reads whatever value the nearest enclosing provider set for this local.
    ColorScheme3 colorScheme = composer.consume(UpdateScreenThemeKt.getLocalColors());
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return colorScheme;
  }

  public static final ThemeSource getTypography(Composer composer, int $changed) {
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-1389358510, $changed, -1, "com.evtetec.libupdate.ui.theme.<get-typography> (UpdateCustomTheme.kt:15)");
    }
    // Same pattern as getColorScheme, applied to the typography local.
    ThemeSource typography = composer.consume(UpdateScreenThemeKt.getLocalTypography());
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return typography;
  }
}
