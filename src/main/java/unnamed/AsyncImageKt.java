/*
 * Compose image composable that emits a single layout node, whose modifier, AsyncImageModifier,
 * does the loading and painting. AsyncImageWithDefaults fills masked default arguments and builds
 * an ImageState from the model, the loader and the composition-local loader scope. It then calls
 * AsyncImageContent with repacked change flags. AsyncImageContent computes per-parameter dirty
 * bits, skips when nothing changed, and otherwise remembers a painter and size resolver and
 * creates or reuses the node. Its restart scope re-enters through AsyncImage, which marks the call
 * as forced.
 */
package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class AsyncImageKt {
   public static Unit AsyncImage(final ImageState state, final String contentDescription, final Modifier modifier, final Function1 transform, final Function1 onState, final Alignment alignment, final ContentScale contentScale, final float alpha, final ColorFilter colorFilter, final int filterQuality, final boolean clipToBounds, final int $changed, final int $changed1, Composer $composer, int $force) {
      // ORing 1 sets the force bit, so the restarted content recomposes even when every parameter
      // reads as unchanged.
      AsyncImageContent(state, contentDescription, modifier, transform, onState, alignment, contentScale, alpha, colorFilter, filterQuality, clipToBounds, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), RecomposeScopeImplKt.updateChangedFlags($changed1));
      return Unit.INSTANCE;
   }

   public static final void AsyncImageContent(final ImageState state,
                                              final String contentDescription,
                                              final Modifier modifier,
                                              final Function1 transform,
                                              final Function1 onState,
                                              final Alignment alignment,
                                              final ContentScale contentScale,
                                              final float alpha,
                                              final ColorFilter colorFilter,
                                              final int filterQuality,
                                              final boolean clipToBounds,
                                              Composer $composer,
                                              final int $changed,
                                              final int $changed1) {
      int $dirty = $changed;
      $composer = $composer.startRestartGroup(1236588022);
      // Each parameter owns a 3-bit slot after the force bit. A zero slot means the caller gave no
      // change info, so the composer is asked and writes 4 (changed) or 2 (same); later parameters
      // use the same pattern shifted 3 bits per slot (48, 384, and so on).
      if (($changed & 6) == 0) {
         $dirty = ($composer.changed(state) ? 4 : 2) | $changed;
      }
      if (($changed & 48) == 0) {
         $dirty |= $composer.changed(contentDescription) ? 32 : 16;
      }
      if (($changed & 384) == 0) {
         $dirty |= $composer.changed(modifier) ? 256 : 128;
      }
      if (($changed & 3072) == 0) {
         // Function parameters are compared by instance with changedInstance rather than by
         // equality.
         $dirty |= $composer.changedInstance(transform) ? 2048 : 1024;
      }
      if (($changed & 24576) == 0) {
         $dirty |= $composer.changedInstance(onState) ? 16384 : 8192;
      }
      if (($changed & 196608) == 0) {
         $dirty |= $composer.changed(alignment) ? 131072 : 65536;
      }
      if (($changed & 1572864) == 0) {
         $dirty |= $composer.changed(contentScale) ? 1048576 : 524288;
      }
      if (($changed & 12582912) == 0) {
         $dirty |= $composer.changed(alpha) ? 8388608 : 4194304;
      }
      if (($changed & 100663296) == 0) {
         $dirty |= $composer.changed(colorFilter) ? 67108864 : 33554432;
      }
      if (($changed & 805306368) == 0) {
         $dirty |= $composer.changed(filterQuality) ? 536870912 : 268435456;
      }
      int $dirty1;
      // clipToBounds is the eleventh parameter, so it takes the first slot (mask 6) of the second
      // flags word.
      if (($changed1 & 6) == 0) {
         $dirty1 = $changed1 | ($composer.changed(clipToBounds) ? 4 : 2);
      } else {
         $dirty1 = $changed1;
      }

      // Skipping requires the "same" bit set in all ten slots of $dirty and in clipToBounds's
      // slot, both force bits clear, and a composer that allows skipping.
      if (($dirty & 306783379) == 306783378 && ($dirty1 & 3) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1236588022, $dirty, $dirty1, "coil3.compose.AsyncImage (AsyncImage.kt:152)");
         }

         // Shifting right by 15 and masking with 112 moves contentScale's bits (seventh slot, bits
         // 19-21) into the second slot (bits 4-6), which is where rememberPainter expects its
         // second argument.
         ContentSource2 painter = PainterHelpers.rememberPainter(state.getContentSource(), contentScale, $composer, $dirty >> 15 & 112);
         PainterHelpers.startPainter(painter);
         ImageLoader loader = state.getLoader();
         ImageLoaderScope ImageLoaderScope = state.getLoaderScope();
         SizeResolver sizeResolver = PainterHelpers.rememberSizeResolver($composer, 0);
         // The node has no children, so everything drawn comes from this modifier, chained after
         // the caller's modifier.
         Modifier layoutModifier =
               modifier
                     .then(
                           new AsyncImageModifier(
                                 painter,
                                 loader,
                                 ImageLoaderScope,
                                 transform,
                                 onState,
                                 filterQuality,
                                 alignment,
                                 contentScale,
                                 alpha,
                                 colorFilter,
                                 clipToBounds,
                                 sizeResolver,
                                 contentDescription,
                                 null));


         MeasurePolicy measurePolicy = PainterHelpers.measurePolicy();
         int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
         Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer, layoutModifier);
         CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
         ComposeUiNode.Companion companion = ComposeUiNode.Companion;
         Function0 factory = companion.getConstructor();

         if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         $composer.startReusableNode();
         // While inserting, a new node is built from the ComposeUiNode constructor; otherwise the
         // node already at this position is reused.
         if ($composer.getInserting()) {
            $composer.createNode(factory);
         } else {
            $composer.useNode();
         }

         // Measure policy, composition locals and modifier go through Updater, which applies each
         // setter only when the value differs from the remembered one.
         Composer updater = Updater.constructor_impl($composer);
         Updater.set_impl_2(
               updater,
               measurePolicy,
               companion.getSetMeasurePolicy()
         );
         Updater.set_impl_2(
               updater,
               localMap,
               companion.getSetResolvedCompositionLocals()
         );
         Updater.set_impl_2(
               updater,
               materializedModifier,
               companion.getSetModifier()
         );
         Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
         // The composite key hash is written only on first insertion or when it differs from the
         // remembered value.
         if (updater.getInserting()
               || !EqualityChecks.areEqual(updater.rememberedValue(),
                                           compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setCompositeKeyHash);
         }

         $composer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      ScopeUpdateScope scope = $composer.endRestartGroup();
      if (scope != null) {
         // The restart lambda passes the original flags, and AsyncImage marks them as forced
         // again.
         scope.updateScope((composer, force) -> AsyncImage(state, contentDescription, modifier, transform, onState, alignment, contentScale, alpha, colorFilter, filterQuality, clipToBounds, $changed, $changed1, (Composer) composer, (Integer) force));
      }
   }

   public static final void AsyncImageWithDefaults(final Object model, final String contentDescription, final ImageLoader imageLoader, Modifier modifier, Function1 transform, Function1 onState, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, int filterQuality, boolean clipToBounds, Composer $composer, int $changed, int $changed1, int $default) {
      int $dirty = $changed;
      // $default has one bit per parameter in declaration order, from bit 3 (8) for modifier to
      // bit 11 (2048) for clipToBounds; a set bit replaces the passed value with its default.
      modifier = ($default & 8) != 0 ? Modifier.Companion : modifier;
      transform = ($default & 16) != 0 ? ImageDefaults.transform.create() : transform;
      if (($default & 32) != 0) {
         onState = null;
      }

      alignment = ($default & 64) != 0 ? Alignment.Companion.getCenter() : alignment;
      contentScale = ($default & 128) != 0 ? ContentScale.Companion.getFit() : contentScale;
      alpha = ($default & 256) != 0 ? 1.0F : alpha;
      if (($default & 512) != 0) {
         colorFilter = null;
      }

      filterQuality = ($default & 1024) != 0 ? DrawScope.Companion.getDefaultFilterQuality_f_v9h1I() : filterQuality;
      clipToBounds = ($default & 2048) != 0 ? true : clipToBounds;

      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(40041566, $changed, $changed1, "coil3.compose.AsyncImage (AsyncImage.kt:125)");
      }
      // A new ImageState is built on each call, using the loader scope read from the composition
      // local.
      ImageState state = new ImageState(model, (ImageLoaderScope) $composer.consume(ImageLoaderLocals.getLocalImageLoaderScope()), imageLoader);

      // Flags are repacked into the callee's order. imageLoader's slot is dropped, so modifier
      // through colorFilter each move down one slot (shift right by 3, e.g. 7168 becomes 896),
      // while contentDescription keeps mask 112. filterQuality moves from the second word's first
      // slot into bits 28-30 (shift left by 27), and clipToBounds moves from that word's second
      // slot to its first (shift right by 3, mask 14). state's slot stays 0, so the composer
      // checks it.
      AsyncImageContent(state,
                        contentDescription,
                        modifier,
                        transform,
                        onState,
                        alignment,
                        contentScale,
                        alpha,
                        colorFilter,
                        filterQuality,
                        clipToBounds,
                        $composer,
                        $changed & 112 | ($dirty >> 3 & 896) | ($dirty >> 3 & 7168) | ($dirty >> 3 & 57344) | ($dirty >> 3 & 458752) | ($dirty >> 3 & 3670016) | ($dirty >> 3 & 29360128) | ($dirty >> 3 & 234881024) | $changed1 << 27 & 1879048192,
                        $changed1 >> 3 & 14
      );
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }
   }
}
