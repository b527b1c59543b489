/*
 * Draws only the label AbcLeadImmersiveVideoComponentDetail, coloured with the theme's primary
 * content colour, for the lead immersive video slot. Each Bind opens a restart group, uses its
 * change bits to decide whether to run or skip, and closes the group. It then hands Compose a
 * lambda that re-enters through restartBind with the original model and flags.
 */
package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;

public final class AbcLeadImmersiveVideoPreview implements ComponentBinder.ComponentBinder {
    public static final AbcLeadImmersiveVideoPreview INSTANCE = new AbcLeadImmersiveVideoPreview();

    // Re-runs bind when Compose restarts the group
    public static Unit restartBind(AbcLeadImmersiveVideoPreview preview, FeedLead modelData, int i, Composer composer, int changed) {
        preview.Bind(modelData, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.a;
    }

    @Override
    public final void Bind(FeedLead modelData, Composer composer, int i) {
        int dirty = i;
        Composer composerStartRestartGroup = composer.startRestartGroup(-1543887607);
        if ((i & 48) == 0) {
            dirty = (composerStartRestartGroup.changed(this) ? 32 : 16) | i;
        }
        if (composerStartRestartGroup.shouldExecute((dirty & 17) != 16, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1543887607, dirty, -1, "com.evtetec.cuento.compose.abcnews.components.createAbcCustomComponentCatalog.<anonymous>.<no name provided>.Bind (AbcCustomCardsCatalog.kt:100)");
            }
            AppTheme2 appTheme2 = AppTheme2.INSTANCE;
            int i2 = AppTheme2.AppThemeInstance;
            TextKt.Text__4IGK_g("AbcLeadImmersiveVideoComponentDetail", null, appTheme2.getColors(composerStartRestartGroup, i2).getContent().getPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerStartRestartGroup, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps whatever this group emitted last time.
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The lambda captures i rather than dirty, so a restart recomputes the change bits
            // from its own flags.
            scopeUpdateScopeEndRestartGroup.updateScope((composer2, changed) -> restartBind(this, modelData, i, (Composer) composer2, (Integer) changed));
        }
    }
}
