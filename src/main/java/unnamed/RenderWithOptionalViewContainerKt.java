/*
 * Composable that wraps content in RenderViewContainer when a Box is given, and otherwise calls
 * content directly with the resolved modifier. renderWithOptionalViewContainer merges the caller's
 * changed flags with its own checks into a dirty mask and skips the body when no argument changed.
 * It also registers updateRender so that a recomposition calls it again with the same arguments.
 * renderContent is the body of the lambda handed to the container.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public abstract class RenderWithOptionalViewContainerKt {

  public static Unit updateRender(Box box, Modifier modifier, Function3 content, int changed, int defaults, Composer composer, int force) {
    renderWithOptionalViewContainer(box, modifier, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
    return Unit.INSTANCE;
  }

  public static final void renderWithOptionalViewContainer(Box box, Modifier modifier, Function3 content, Composer composer, int changed, int defaults) {
    int dirty = changed;
    Composer restartComposer = composer.startRestartGroup(2100541416);
    // changed holds a field per parameter: box in bits 1-2, modifier in bits 4-5 and content in
    // bits 7-8. When a field is zero the composer is asked: 4, 32 or 256 means changed, and 2, 16
    // or 128 means unchanged.
    if ((changed & 6) == 0) {
      dirty = (restartComposer.changed(box) ? 4 : 2) | changed;
    }
    int modifierDefault = defaults & 1;
    // Bit 1 of defaults means no modifier was supplied; its field is then marked 0x30 and
    // Modifier.Companion is used.
    if (modifierDefault != 0) {
      dirty |= 0x30;
    } else if ((changed & 0x30) == 0) {
      dirty |= restartComposer.changed(modifier) ? 32 : 16;
    }
    int contentDirty = (changed & 0x180) == 0 ? dirty | (restartComposer.changedInstance(content) ? 256 : 128) : dirty;
    Modifier resolvedModifier;
    // The body is skipped only when (dirty & 0x93) equals 146, meaning all three fields report
    // unchanged (2 + 16 + 128) and bit 0, which updateRender sets, is clear.
    if (restartComposer.shouldExecute((contentDirty & 0x93) != 146, contentDirty & 1)) {
      if (modifierDefault != 0) {
        resolvedModifier = Modifier.Companion;
      } else {
        resolvedModifier = modifier;
      }
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(2100541416, contentDirty, -1,
            "com.evtetec.prism.cards.compose.ui.components.practical.RenderWithOptionalViewContainer (RenderExtensions.kt:10)");
      }
      Unit rendered;
      if (box == null) {
        // Each branch uses its own group key, so the composer keeps the two shapes apart when box
        // switches between null and non-null.
        restartComposer.startReplaceGroup(-444025089);
        restartComposer.endReplaceGroup();
        rendered = null;
      } else {
        restartComposer.startReplaceGroup(-444025088);
        RenderViewContainerKt.RenderViewContainer(box, resolvedModifier, null, null, null,
            (Function3) ComposableLambdaKt.rememberComposableLambda(143579558, true,
                (Function3) (scope, innerComposer, innerChanged) -> renderContent(content, (BoxScope) scope,
                    (Composer) innerComposer, (Integer) innerChanged), restartComposer, 54),
            restartComposer, contentDirty & 0x70 | 0x30000, 28);
        restartComposer.endReplaceGroup();
        rendered = Unit.INSTANCE;
      }
      // without a container the content is rendered directly
      if (rendered == null) {
        restartComposer.startReplaceGroup(-14316488);
        // Shifting by 3 moves the modifier field to bits 1-3 and the content field to bits 4-6 for
        // content's own arguments; for example, dirty 0xA2 passes 0x14.
        content.invoke(resolvedModifier, restartComposer, contentDirty >> 3 & 0x7e);
      } else {
        restartComposer.startReplaceGroup(-14323556);
      }
      restartComposer.endReplaceGroup();
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      restartComposer.skipToGroupEnd();
      resolvedModifier = modifier;
    }
    ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
    if (updateScope != null) {
      // The callback captures the original changed value and the resolved modifier, and
      // updateRender adds bit 0 before calling back in.
      Modifier finalModifier = resolvedModifier;
      updateScope.updateScope((nextComposer, force) -> updateRender(box, finalModifier, content, changed, defaults,
          nextComposer, force));
    }
  }

  public static final Unit renderContent(Function3 content, BoxScope scope, Composer composer, int changed) {
    // Inside the container, content always receives Modifier.Companion with flags 6, because the
    // resolved modifier was already handed to RenderViewContainer.
    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(143579558, changed, -1,
            "com.evtetec.prism.cards.compose.ui.components.practical.RenderWithOptionalViewContainer.<anonymous>.<anonymous> (RenderExtensions.kt:16)");
      }
      content.invoke(Modifier.Companion, composer, 6);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
