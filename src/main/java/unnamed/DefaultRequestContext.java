/*
 * MviViewModel subclass whose constructor forwards its action processors, settings view state,
 * screen manager, function and analytics logger to the superclass unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DefaultRequestContext extends MviViewModel {
    public DefaultRequestContext(SessionActionProcessor sessionActionProcessor, LegacyProcessor legacyProcessor, SettingsViewState settingsViewState, ScreenManager screenManager, Function1 function1, AnalyticsLogger2 analyticsLogger2) {
        super(sessionActionProcessor, legacyProcessor, settingsViewState, screenManager, function1, analyticsLogger2, null, 64, null);
    }
}
