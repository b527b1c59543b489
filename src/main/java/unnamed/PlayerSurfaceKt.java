/*
 * Compose wrapper that embeds a player surface in an AspectRatioFrameLayout through AndroidView.
 * The factory lambda creates the layout, applies resize mode and aspect ratio, and adds a
 * SurfaceView plus an optional SubtitleView and ad FrameLayout. It then passes those three views
 * to the caller's function. The update lambda re-applies resize mode and aspect ratio on later
 * compositions. When disposeSurfaceOnPause is true, a DisposableEffect calls the function with
 * three nulls on disposal. Both lambdas are cached in the composer and rebuilt only when their
 * inputs change.
 */
package unnamed;

import android.content.Context;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.SubtitleView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public abstract class PlayerSurfaceKt {
   /**
    * Entry used by the restart scope. It re-enters PlayerSurfaceImpl with the original
    * configChanges passed through updateChangedFlags with bit 0 set, and with the original default
    * mask; its own changed argument is not used.
    */
   public static Unit PlayerSurface(final Function3 function, Modifier modifier, PlayerSurfaceConfiguration playerSurfaceConfiguration, boolean disposeSurfaceOnPause, final int configChanges, final int mask, Composer composer, final int changed) {
      PlayerSurfaceImpl(function, modifier, playerSurfaceConfiguration, disposeSurfaceOnPause, composer, RecomposeScopeImplKt.updateChangedFlags(configChanges | 1), mask);
      return Unit.INSTANCE;
   }

   /**
    * configChanges carries the caller's per-parameter change bits. mask marks parameters left at
    * their defaults: 2 for modifier, 4 for configuration and 8 for disposeSurfaceOnPause.
    */
   public static final void PlayerSurfaceImpl(final Function3 function, Modifier modifier, PlayerSurfaceConfiguration playerSurfaceConfiguration, boolean disposeSurfaceOnPause, Composer composer, final int configChanges, final int mask) {
      // dirty holds a pair of bits for each parameter: function 6 (4 changed, 2 unchanged),
      // modifier 48 (32/16), configuration 384 (256/128) and disposeSurfaceOnPause 3072
      // (2048/1024).
      int dirty = configChanges;
      function.getClass();
      Composer restartComposer = composer.startRestartGroup(-476723518);
      if ((configChanges & 6) == 0) {
         dirty |= restartComposer.changedInstance(function) ? 4 : 2;
      }

      Modifier modifier2 = modifier;
      if ((mask & 2) != 0) {
         // A defaulted modifier sets both of its bits, 48, without asking the composer.
         dirty |= 48;
      } else if ((configChanges & 48) == 0) {
         dirty |= restartComposer.changed((Object)modifier) ? 32 : 16;
      }

      PlayerSurfaceConfiguration configuration = playerSurfaceConfiguration;
      if ((configChanges & 384) == 0) {
         boolean z;
         // When the configuration is defaulted, the composer is not consulted and the value is
         // recorded as unchanged (128).
         if ((mask & 4) == 0) {
            z = restartComposer.changed((Object)playerSurfaceConfiguration);
         } else {
            z = false;
         }

         dirty |= z ? 256 : 128;
      }

      if ((mask & 8) != 0) {
         dirty |= 3072;
      } else if ((configChanges & 3072) == 0) {
         dirty |= restartComposer.changed(disposeSurfaceOnPause) ? 2048 : 1024;
      }

      // 1171 selects each parameter's unchanged bit plus bit 0. Example: if all four are
      // unchanged, 2|16|128|1024 = 1170, the first argument is false, and the body may be skipped.
      // If any bit reads changed, the sum differs from 1170.
      if (restartComposer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
         restartComposer.startDefaults();
         // When bit 0 is set and the defaults are still valid, the values resolved earlier are
         // kept. Clearing 896 (via & -897) drops the configuration's change bits, because it was
         // defaulted.
         if ((configChanges & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
            restartComposer.skipToGroupEnd();
            if ((mask & 4) != 0) {
               dirty &= -897;
            }
         } else {
            if ((mask & 2) != 0) {
               modifier2 = Modifier.Companion;
            }

            if ((mask & 4) != 0) {
               // Default configuration: aspect ratio 16/9 (about 1.778), followed by the boolean
               // arguments false, true and true.
               configuration = new PlayerSurfaceConfiguration(16.0F / 9.0F, false, true, true);
               dirty &= -897;
            }

            if ((mask & 8) != 0) {
               disposeSurfaceOnPause = true;
            }
         }

         restartComposer.endDefaults();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-476723518, dirty, -1, "com.evtetec.media.ui.feature.core.composables.PlayerSurface (PlayerSurface.kt:39)");
         }

         // rememberUpdatedState keeps one State whose value is refreshed on every composition, so
         // the cached factory reads the latest function when it creates the layout.
         int functionChanged = dirty & 14;
         State currentFunction = SnapshotStateKt.rememberUpdatedState(function, restartComposer, functionChanged);
         // XOR with 384 maps 256 to 128, 128 to 256, 384 to 0 and 0 to 384. So "> 256" holds only
         // when no configuration bit was recorded, and only then is the composer asked.
         int configurationChanged = dirty & 896 ^ 384;
         // The non-short-circuit | makes changed(currentFunction) run on every pass, whatever the
         // configuration test gives.
         boolean factoryInvalid = (configurationChanged > 256 && restartComposer.changed((Object)configuration) || (dirty & 384) == 256) | restartComposer.changed((Object)currentFunction);
         Object factory = restartComposer.rememberedValue();
         // Composer.Companion.getEmpty() marks a slot that has never been filled, so a first
         // composition builds the lambda.
         if (factoryInvalid || factory == Composer.Companion.getEmpty()) {
            // Copied to a final local so the lambda captures the configuration resolved in this
            // pass.
            final PlayerSurfaceConfiguration factoryConfiguration = configuration;
            factory = (Function1) context -> createLayout(factoryConfiguration, currentFunction, (Context) context);
            restartComposer.updateRememberedValue(factory);
         }

         Function1 factoryFunction = (Function1)factory;
         // The update lambda depends only on the configuration, so the function state is not part
         // of this test.
         boolean updateInvalid = configurationChanged > 256 && restartComposer.changed((Object)configuration) || (dirty & 384) == 256;
         Object update = restartComposer.rememberedValue();
         if (updateInvalid || update == Composer.Companion.getEmpty()) {
            final PlayerSurfaceConfiguration updateConfiguration = configuration;
            update = (Function1) layout -> updateLayout(updateConfiguration, (AspectRatioFrameLayout) layout);
            restartComposer.updateRememberedValue(update);
         }

         // dirty & 112 passes on only the modifier's change bits.
         AndroidView_androidKt.AndroidView(factoryFunction, modifier2, (Function1)update, restartComposer, dirty & 112, 0);
         // Replace groups with distinct keys keep the effect branch and the empty branch apart in
         // the composer's slot table.
         if (disposeSurfaceOnPause) {
            restartComposer.startReplaceGroup(1387701973);
            // The effect lambda is rebuilt only when the function's bits read 4 (changed). Keyed
            // on Unit, the DisposableEffect starts once and is disposed when this call leaves
            // composition.
            boolean effectInvalid = functionChanged == 4;
            Object effect = restartComposer.rememberedValue();
            if (effectInvalid || effect == Composer.Companion.getEmpty()) {
               effect = (Function1) scope -> disposableEffect(function, (DisposableEffectScope) scope);
               restartComposer.updateRememberedValue(effect);
            }

            EffectsKt.DisposableEffect(Unit.INSTANCE, (Function1)effect, restartComposer, 6);
            restartComposer.endReplaceGroup();
         } else {
            restartComposer.startReplaceGroup(1387897056);
            restartComposer.endReplaceGroup();
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         restartComposer.skipToGroupEnd();
      }

      // A non-null scope allows this call to restart on its own. The lambda re-invokes
      // PlayerSurface with the values resolved in this pass and the original mask.
      ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
      if (endRestartGroup != null) {
         final Modifier argModifier = modifier2;
         final PlayerSurfaceConfiguration argPlayerSurfaceConfiguration = configuration;
         final boolean argDisposeSurfaceOnPause = disposeSurfaceOnPause;
         endRestartGroup.updateScope((composerArg, changedArg) -> PlayerSurface(function, argModifier, argPlayerSurfaceConfiguration, argDisposeSurfaceOnPause, configChanges, mask, composerArg, changedArg));
      }

   }

   /**
    * Reads the function currently held in the State from rememberUpdatedState.
    */
   public static final Function3 currentFunction(State state) {
      return (Function3)state.getValue();
   }

   /**
    * Views are added in the order surface, subtitles, ad container. Because the layout is a
    * FrameLayout, later children draw over earlier ones.
    */
   public static final AspectRatioFrameLayout createLayout(PlayerSurfaceConfiguration configuration, State currentFunctionState, Context context) {
      context.getClass();
      AspectRatioFrameLayout layout = new AspectRatioFrameLayout(context);
      applyLayoutOptions(layout, configuration.getEnableCrop(), configuration.getAspectRatio());
      invokeWithViews(layout, currentFunction(currentFunctionState), configuration);
      return layout;
   }

   /**
    * Re-applies only resize mode and aspect ratio to the existing layout; child views created by
    * the factory are left unchanged.
    */
   public static final Unit updateLayout(PlayerSurfaceConfiguration configuration, AspectRatioFrameLayout layout) {
      layout.getClass();
      applyLayoutOptions(layout, configuration.getEnableCrop(), configuration.getAspectRatio());
      return Unit.INSTANCE;
   }

   /**
    * The callback captures the function passed in, not the State-held one, and invokes it with
    * three nulls when disposed.
    */
   public static final DisposableEffectResult disposableEffect(final Function3 function, DisposableEffectScope scope) {
      scope.getClass();
      return new DisposeCallback(function);
   }

   /**
    * Returns null when the flag is false, so the function's third argument may be null.
    */
   public static final FrameLayout createFrameLayout(AspectRatioFrameLayout layout, boolean configuration) {
      if (configuration) {
         FrameLayout frameLayout = new FrameLayout(layout.getContext());
         layout.addView(frameLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
         return frameLayout;
      } else {
         return null;
      }
   }

   /**
    * Returns null when the flag is false, so the function's second argument may be null.
    */
   public static final SubtitleView createSubtitleView(AspectRatioFrameLayout layout, boolean configuration) {
      if (configuration) {
         SubtitleView subtitleView = new SubtitleView(layout.getContext());
         layout.addView(subtitleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
         return subtitleView;
      } else {
         return null;
      }
   }

   public static final SurfaceView createSurfaceView(AspectRatioFrameLayout layout) {
      SurfaceView view = new SurfaceView(layout.getContext());
      layout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      return view;
   }

   public static final void invokeWithViews(AspectRatioFrameLayout layout, Function3 function, PlayerSurfaceConfiguration configuration) {
      function.invoke(createSurfaceView(layout), createSubtitleView(layout, configuration.getCreateSubtitleView()), createFrameLayout(layout, configuration.getCreateAdViewGroup()));
   }

   /**
    * Callers pass configuration.getEnableCrop() as the flag. Resize mode 4 is
    * AspectRatioFrameLayout's zoom mode, which fills the layout and crops; 0 is fit.
    */
   public static final void applyLayoutOptions(AspectRatioFrameLayout layout, boolean disableVisibility, float aspectRatio) {
      layout.setResizeMode(disableVisibility ? 4 : 0);
      layout.setAspectRatio(aspectRatio);
   }
}
