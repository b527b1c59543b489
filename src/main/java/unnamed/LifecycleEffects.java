/*
 * Ties a playback session to the host lifecycle inside a composition. observeFocusLifecycle reads
 * the current LifecycleOwner and installs two disposable effects: one registers a lifecycle
 * observer that pauses the session on ON_PAUSE, and one returns a PauseDisposable. Each effect
 * lambda is remembered and rebuilt only when what it captures changes. The returned
 * ObserverDisposable and PauseDisposable carry out the cleanup. recomposeFocusLifecycle is the
 * restart callback the composer uses to rerun the function.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class LifecycleEffects {

    /**
     * Called with the original $changed plus its low bit set. That bit makes ($dirty & 0x13)
     * differ from 18, so the rerun body executes rather than skips.
     */
    public static Unit recomposeFocusLifecycle(PlaybackSession2 player, String sessionId, int $changed, Composer composer, int force) {
        observeFocusLifecycle(player, sessionId, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    // Pauses the session when the host lifecycle pauses and when the effect leaves the composition.
    public static final void observeFocusLifecycle(final PlaybackSession2 player, final String sessionId, Composer composer, int $changed) {
        Composer restartGroup = composer.startRestartGroup(-899223966);
        int $dirty;
        // When the caller has not settled the player's bits (mask 6), the instance is checked
        // against its slot: 4 means changed and 2 means unchanged.
        if (($changed & 6) == 0) {
            $dirty = (restartGroup.changedInstance(player) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            // The sessionId bits (mask 0x30) follow the same scheme, with 32 for changed and 16
            // for unchanged.
            $dirty |= restartGroup.changed(sessionId) ? 32 : 16;
        }
        // Skipping is offered only when both parameters read unchanged (16 | 2 = 18) and the low
        // bit is clear. For example, $dirty 0x12 may skip, but 0x22 or 0x13 runs.
        if (restartGroup.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-899223966, $dirty, -1, "com.evtetec.cuento.compose.abcnews.components.video.player.layout.AdaptiveInlinePlayerFocusLifecycleEffects (AdaptiveInlinePlayerFocusLifecycleEffects.kt:17)");
            }
            LifecycleOwner owner = restartGroup.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
            boolean playerChanged = restartGroup.changedInstance(player);
            int sessionIdDirty = $dirty & 0x70;
            // The observer lambda captures owner, player and sessionId, so it is rebuilt if any of
            // them changes. sessionIdDirty == 32 is the sessionId-changed flag.
            boolean observerInvalid = playerChanged | sessionIdDirty == 32 | restartGroup.changedInstance(owner);
            Object observerEffect = restartGroup.rememberedValue();
            if (observerInvalid || observerEffect == Composer.Companion.getEmpty()) {
                observerEffect = (Function1) scope -> addPauseObserver(owner, player, sessionId, (DisposableEffectScope) scope);
                restartGroup.updateRememberedValue(observerEffect);
            }
            // Keyed on owner and sessionId, so a key change disposes the old ObserverDisposable,
            // removing its observer, before the lambda adds a new one.
            EffectsKt.DisposableEffect(owner, sessionId, (Function1) observerEffect, restartGroup, sessionIdDirty);
            boolean releaseInvalid = restartGroup.changedInstance(player) | sessionIdDirty == 32;
            Object releaseEffect = restartGroup.rememberedValue();
            if (releaseInvalid || releaseEffect == Composer.Companion.getEmpty()) {
                releaseEffect = (Function1) scope -> createReleaseEffect(player, sessionId, (DisposableEffectScope) scope);
                restartGroup.updateRememberedValue(releaseEffect);
            }
            // Keyed on sessionId only. ($dirty >> 3) & 0xE moves the sessionId bits (0x70) down
            // into the first-key position (0xE) for this call.
            EffectsKt.DisposableEffect(sessionId, (Function1) releaseEffect, restartGroup, $dirty >> 3 & 0xE);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = restartGroup.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((nextComposer, force) -> recomposeFocusLifecycle(player, sessionId, $changed, nextComposer, force));
        }
    }

    /**
     * Registers one observer per effect run and returns the handle that removes that same observer
     * from the same owner.
     */
    public static final DisposableEffectResult addPauseObserver(LifecycleOwner owner, PlaybackSession2 player, String sessionId, DisposableEffectScope scope) {
        LifecycleEventObserver observer = (source, event) -> onLifecycleEvent(player, sessionId, source, event);
        owner.getLifecycle().addObserver(observer);
        return new ObserverDisposable(owner, observer);
    }

    public static final void onLifecycleEvent(PlaybackSession2 player, String sessionId, LifecycleOwner owner, Lifecycle.Event event) {
        // Only ON_PAUSE pauses; every other event passes through with no effect.
        if (event == Lifecycle.Event.ON_PAUSE) {
            PlaybackSession2.pause(player, sessionId, false, 2, null);
        }
    }

    /**
     * The session is not paused here; it is paused later, when the returned handle is disposed
     * because sessionId changed or the effect left the composition.
     */
    public static final DisposableEffectResult createReleaseEffect(PlaybackSession2 player, String sessionId, DisposableEffectScope scope) {
        return new PauseDisposable(player, sessionId);
    }
}
