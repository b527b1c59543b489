/*
 * Draws the cast button for a player in Jetpack Compose, but only when the player has casting
 * enabled and its cast control is visible. render works out change flags for its three inputs and
 * skips all work when none of them changed. Otherwise it shows a CastIconButton whose remembered
 * click handler passes CastCallbacks.INSTANCE to the caller's callback. Once the restart group
 * ends, it registers restartRender so Compose can re-run this scope alone with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CastControlRenderer implements ComposableRenderer {
    public static final CastControlRenderer INSTANCE = new CastControlRenderer();

    /**
     * Entry point for recomposition: ORing in bit 0 of changed forces render to execute instead of
     * skipping.
     */
    public static Unit restartRender(CastControlRenderer renderer, PlayerViewState playerViewState, Function1 callback, Modifier modifier, int changed, Composer composer, int unusedFlags) {
        renderer.render(playerViewState, callback, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Click action for the button: hands the CastCallbacks singleton to the caller's callback.
     */
    private static final Unit dispatchCastAction(Function1 function1) {
        function1.invoke(CastCallbacks.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public void render(PlayerViewState playerViewState, Function1 callback, Modifier modifier, Composer composer, int changed) {
        int dirty;
        // These getClass calls throw NullPointerException on a null argument before any
        // composition work starts.
        playerViewState.getClass();
        callback.getClass();
        modifier.getClass();
        Composer composerStartRestartGroup = composer.startRestartGroup(1077383647);
        // Each argument owns a slot in changed: state is masked by 6, callback by 48 and modifier
        // by 384. A zero slot means the caller gave no info, so the composer compares the value
        // with the last one and stores 4/32/256 for different or 2/16/128 for same.
        if ((changed & 6) == 0) {
            dirty = changed | (composerStartRestartGroup.changed(playerViewState) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(callback) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerStartRestartGroup.changed(modifier) ? 256 : 128;
        }
        // Mask 147 keeps bit 0 and the "same" bit of each slot, so the body is skipped only when
        // all three read same. For example, all-same gives 2|16|128 = 146 and skips, while a
        // changed state gives 4|16|128 = 148, masks to 144 and runs.
        if (composerStartRestartGroup.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1077383647, dirty, -1, "com.evtetec.media.ui.feature.chromecast.composables.CastControl.Render (CastControl.kt:13)");
            }
            // The hidden and shown branches use different replace-group keys, so Compose tells
            // their slots apart when visibility flips.
            if (!playerViewState.getPlayer().isCastEnabled() || !CastControlUtils.getCastControl(playerViewState).isVisible()) {
                composerStartRestartGroup.startReplaceGroup(45972963);
                composerStartRestartGroup.endReplaceGroup();
            } else {
                composerStartRestartGroup.startReplaceGroup(45829774);
                // The lambda is rebuilt only when the callback slot reads different (32) or
                // nothing is remembered yet. Otherwise the cached one is reused, which keeps the
                // button's click argument stable.
                boolean callbackChanged = (dirty & 112) == 32;
                Object objRememberedValue = composerStartRestartGroup.rememberedValue();
                if (callbackChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = (Function0) () -> {
                        return CastControlRenderer.dispatchCastAction(callback);
                    };
                    composerStartRestartGroup.updateRememberedValue(objRememberedValue);
                }
                Function0 function0 = (Function0) objRememberedValue;
                // (dirty >> 3) & 112 moves the modifier's slot from mask 384 to mask 48, the slot
                // of CastIconButton's second parameter.
                CastIconButton.render(function0, modifier, composerStartRestartGroup, (dirty >> 3) & 112, 0);
                composerStartRestartGroup.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        // A null scope means no restart is registered. Otherwise the lambda re-enters through
        // restartRender with the original changed flags.
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope((composer2, flags) -> {
                return restartRender(this, playerViewState, callback, modifier, changed, (Composer) composer2, (Integer) flags);
            });
        }
    }
}
