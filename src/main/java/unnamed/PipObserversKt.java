/*
 * Bridges two RxJava BehaviorSubject streams of PipModeChanged events into Compose, handing
 * callers either the full PiP state or only its visibility flag. Each observe function runs inside
 * a restart group and installs a DisposableEffect whose body subscribes to the subject and returns
 * a subscription wrapper. Compose calls dispose on that wrapper when the effect leaves
 * composition, which ends the Rx subscription. The restart functions let the runtime re-invoke the
 * matching observe function with the same subject and callback during recomposition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class PipObserversKt {
   /**
    * The force argument is unused; OR-ing 1 into changed sets the low bit that
    * observePipVisibility passes to shouldExecute, so the re-run is not skipped.
    */
   public static Unit restartPipVisibility(BehaviorSubject subject, Function1 callback, int changed, Composer composer, int force) {
      observePipVisibility(subject, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
      return Unit.INSTANCE;
   }

   public static Unit restartPipState(BehaviorSubject subject, Function1 callback, int changed, Composer composer, int force) {
      observePipState(subject, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
      return Unit.INSTANCE;
   }

   public static final void observePipVisibility(final BehaviorSubject subject, final Function1 callback, Composer parentComposer, int changed) {
      Composer composer = parentComposer.startRestartGroup(-716678662);
      int dirty = changed;
      // Bits 1 and 2 of changed describe subject: when the caller left both clear, the composer is
      // asked, setting 4 if the instance differs from last time and 2 if it is the same.
      if ((changed & 6) == 0) {
         if (composer.changedInstance(subject)) {
            dirty = changed | 4;
         } else {
            dirty = changed | 2;
         }
      }

      // Bits 16 and 32 play the same role for callback: 32 means changed, 16 means unchanged.
      if ((changed & 48) == 0) {
         dirty |= composer.changedInstance(callback) ? 32 : 16;
      }

      // 19 masks the force bit plus the two "unchanged" bits; a result of exactly 18 (2|16) means
      // both arguments are known unchanged and nothing forces a run, so the body may be skipped.
      if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-716678662, dirty, -1, "com.example.prism.cards.compose.helper.ObservePipVisibility (PictureInPictureExtensions.kt:11)");
         }

         boolean invalid = false;
         // The key is the constant Unit, so DisposableEffect subscribes when this call enters
         // composition and disposes when it leaves, not on each argument change.
         Object key = Unit.INSTANCE;
         invalid |= composer.changedInstance(subject);
         boolean callbackChanged = false;
         if ((dirty & 112) == 32) {
            callbackChanged = true;
         }

         invalid |= callbackChanged;
         Object effect = composer.rememberedValue();
         // A new effect lambda is remembered only when subject or callback changed or nothing was
         // stored yet; otherwise the stored lambda is reused.
         if (invalid || effect == Composer.Companion.getEmpty()) {
            effect = (Function1) effectScope -> pipVisibilityEffect(subject, callback, (DisposableEffectScope) effectScope);
            composer.updateRememberedValue(effect);
         }

         EffectsKt.DisposableEffect(key, (Function1) effect, composer, 6);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      // endRestartGroup can return null, in which case no restart lambda is registered.
      ScopeUpdateScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.updateScope((restartComposer, force) -> restartPipVisibility(subject, callback, changed, (Composer) restartComposer, (Integer) force));
      }

   }

   public static final void observePipState(final BehaviorSubject subject, final Function1 callback, Composer parentComposer, int changed) {
      Composer composer = parentComposer.startRestartGroup(-422887457);
      int dirty = changed;
      if ((changed & 6) == 0) {
         if (composer.changedInstance(subject)) {
            dirty = changed | 4;
         } else {
            dirty = changed | 2;
         }
      }

      if ((changed & 48) == 0) {
         dirty |= composer.changedInstance(callback) ? 32 : 16;
      }

      // Same skip rule as observePipVisibility: a result of 18 means both arguments are unchanged
      // and no run is forced.
      if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-422887457, dirty, -1, "com.example.prism.cards.compose.helper.ObservePipState (PictureInPictureExtensions.kt:25)");
         }

         boolean invalid = false;
         Object key = Unit.INSTANCE;
         invalid |= composer.changedInstance(subject);
         boolean callbackChanged = false;
         if ((dirty & 112) == 32) {
            callbackChanged = true;
         }

         invalid |= callbackChanged;
         Object effect = composer.rememberedValue();
         if (invalid || effect == Composer.Companion.getEmpty()) {
            effect = (Function1) effectScope -> pipStateEffect(subject, callback, (DisposableEffectScope) effectScope);
            composer.updateRememberedValue(effect);
         }

         EffectsKt.DisposableEffect(key, (Function1) effect, composer, 6);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.updateScope((restartComposer, force) -> restartPipState(subject, callback, changed, (Composer) restartComposer, (Integer) force));
      }

   }

   // Subscribes while the effect is active; the returned result disposes the subscription.
   public static final DisposableEffectResult pipStateEffect(BehaviorSubject subject, Function1 callback, DisposableEffectScope scope) {
      // Each emitted value is cast to PipModeChanged, so the subject must only carry that type or
      // the cast fails inside the subscriber.
      Function1 notify = event -> notifyState(callback, (PipModeChanged) event);
      // A BehaviorSubject replays its latest value to a new subscriber, so callback runs at once
      // with the current state if one exists.
      Disposable disposable = subject.subscribe(value -> forwardPipState(notify, value));
      // Compose holds this wrapper and calls its dispose when the effect leaves composition.
      return new PipStateSubscription(disposable);
   }

   public static final Unit notifyState(Function1 callback, PipModeChanged pipModeChanged) {
      // Passes the whole PiP state object, unlike notifyVisibility, which reduces it to isVisible.
      callback.invoke(pipModeChanged.getPipState());
      return Unit.INSTANCE;
   }

   public static final void forwardPipState(Function1 notify, Object value) {
      notify.invoke(value);
   }

   // Subscribes while the effect is active; the returned result disposes the subscription.
   public static final DisposableEffectResult pipVisibilityEffect(BehaviorSubject subject, Function1 callback, DisposableEffectScope scope) {
      Function1 notify = event -> notifyVisibility(callback, (PipModeChanged) event);
      Disposable disposable = subject.subscribe(value -> forwardPipVisibility(notify, value));
      return new PipVisibilitySubscription(disposable);
   }

   public static final Unit notifyVisibility(Function1 callback, PipModeChanged pipModeChanged) {
      // Passes only the boolean from isVisible, so callers see visibility and not the rest of the
      // state.
      callback.invoke(pipModeChanged.getPipState().isVisible());
      return Unit.INSTANCE;
   }

   public static final void forwardPipVisibility(Function1 notify, Object value) {
      notify.invoke(value);
   }
}
