/*
 * Draws a themed badge as a Compose Row. PINNED style draws nothing; any other style draws a
 * brand-colored container with an optional live icon and the component's title. BadgeComponent
 * builds the container modifier from AppTheme3 badge tokens, emits the Row node through the
 * composer, and composes the children inside it before closing it. Both return paths end the
 * restart group and register a restart lambda, so the composer can re-run the call with the same
 * component. renderBadgeComponent is a plain delegate.
 */
package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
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
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.VectorResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 Composable for rendering a badge component.

 Renders a badge with text and optional live icon based on [BadgeComponentDetail.BadgeStyle].
 */
public abstract class BadgeComponentKt {

    /**
     Renders a badge component.

     @param component The badge component detail containing style and title.
     */
    public static final void BadgeComponent(
        BadgeComponentDetail component,
        Composer composer,
        int $changed) {
        // Opens the restart group that endRestartGroup closes on both the PINNED early return and
        // the normal path; leaving it open on either path would unbalance the composer's groups.
        Composer $composer = composer.startRestartGroup(954185785);
        int $dirty = $changed;
        // When the caller's flags give no verdict for component (bits 2 and 4 clear), the composer
        // is asked: 4 marks it changed, 2 marks it equal to last time.
        if (($changed & 6) == 0) {
            $dirty |= $composer.changed(component) ? 4 : 2;
        }
        ScopeUpdateScope scope;
        // The body is skipped only when the flags say unchanged and nothing forces a run. An
        // unchanged component with $changed 0 gives $dirty 2, and ($dirty & 3) is 2, so the
        // composer may skip. A changed component gives $dirty 4, ($dirty & 3) is 0, and the body
        // runs.
        if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    954185785,
                    $dirty,
                    -1,
                    "com.evtetec.cuento.compose.abcnews.components.BadgeComponent (AbcBadgeComponentBinder.kt:32)"
                );
            }

            BadgeComponentDetail.BadgeStyle badgeStyle = component.getStyle();
            // The PINNED branch still ends tracing and the restart group before returning, because
            // both were begun above.
            if (badgeStyle == BadgeComponentDetail.BadgeStyle.PINNED) {
                // Pinned badges render nothing.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                scope = $composer.endRestartGroup();
                if (scope != null) {
                    // Re-runs this call with the captured component when the scope is invalidated;
                    // the flags pass through updateChangedFlags with the low bit set.
                    scope.updateScope((innerComposer, innerChanged) -> {
                        BadgeComponentKt.BadgeComponent(component, (Composer) innerComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                        return Unit.INSTANCE;
                    });
                    return;
                }
                return;
            }

            // The container fill, the icon tint and the title color all come from this one brand
            // color pair, so the icon and the text sit on the fill the same way.
            CuentoBackgroundContentColor brandScope = AppTheme3.INSTANCE.colors($composer, 6);
            Cuento brandColors = brandScope.brand();
            CuentoBackgroundColor brandBackgroundColor = brandColors.backgroundColor();

            Arrangement.HorizontalOrVertical horizontalArrangement = Arrangement.INSTANCE.getCenter();
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            Modifier.Companion companion = Modifier.Companion;

            // Modifier order matters: the shaped background is outermost, then the fixed height,
            // then the padding. The fill therefore covers the padded area, and the padding insets
            // the content within that height.
            Modifier containerModifier = BackgroundKt.background_bw27NRU(
                companion, brandBackgroundColor.getBackground(), AppTheme3.INSTANCE.tokens($composer, 6).badge().shape());

            containerModifier = SizeKt.height_3ABfNKs(
                containerModifier, AppTheme3.INSTANCE.tokens($composer, 6).badge().height());

            containerModifier = PaddingKt.padding(
                containerModifier,
                AppTheme3.INSTANCE.tokens($composer, 6).badge().padding());

            containerModifier = TestTagKt.testTag(containerModifier, "badge");

            MeasurePolicy p = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, $composer, 54);
            int hash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap locals = $composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier($composer, containerModifier);
            ComposeUiNode.Companion u = ComposeUiNode.Companion;
            Function0 factory = u.getConstructor();
            // A UI node cannot be emitted without an applier, so a missing one is reported before
            // the node is started.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            // On first composition a new layout node is created; on later passes the existing node
            // is reused and only its properties are updated below.
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Composer $this$Row_u240k8SS_u24lambda_u240 = Updater.constructor_impl($composer);
            Updater.set_impl_2($this$Row_u240k8SS_u24lambda_u240, p, u.getSetMeasurePolicy());
            Updater.set_impl_2($this$Row_u240k8SS_u24lambda_u240, locals, u.getSetResolvedCompositionLocals());
            Function2 hashSetter = u.getSetCompositeKeyHash();
            // The composite key hash is stored and applied only when the node is new or the
            // remembered hash differs, which avoids an update on every recomposition.
            if (!(!$this$Row_u240k8SS_u24lambda_u240.getInserting() && ObjectEquality.areEqual(
                    $this$Row_u240k8SS_u24lambda_u240.rememberedValue(),
                    hash))) {
                $this$Row_u240k8SS_u24lambda_u240.updateRememberedValue(hash);
                $this$Row_u240k8SS_u24lambda_u240.apply(hash, hashSetter);
            }
            Updater.set_impl_2($this$Row_u240k8SS_u24lambda_u240, modifier, u.getSetModifier());
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;

            // Both branches open a replace group with its own key, even the empty branch, so
            // switching a badge between LIVE and another style swaps the icon group without
            // mismatching slots.
            if (BadgeComponentDetail.BadgeStyle.LIVE == badgeStyle) {
                $composer.startReplaceGroup(-1033934859);
                ImageVector imageVector = VectorResources_androidKt.vectorResource(
                    ImageVector.Companion,
                    DrawableIds2.icon_live,
                    $composer,
                    6);
                Modifier iconModifier = PaddingKt.padding(
                    companion, AppTheme3.INSTANCE.tokens($composer, 6).badge().iconPadding());
                iconModifier = TestTagKt.testTag(iconModifier, "badgeIcon");
                long tint = brandBackgroundColor.getContent();

                IconKt.Icon_ww6aTOc_3(
                    imageVector,
                    null,
                    iconModifier,
                    tint,
                    $composer,
                    48,
                    0);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-1033563603);
                $composer.endReplaceGroup();
            }

            String titleToUse = component.getTitle();
            long titleColor = brandBackgroundColor.getContent();
            TextStyle3 style = AppTheme3.INSTANCE.tokens($composer, 6).badge().textStyle();
            BlogText.render(
                TestTagKt.testTag(companion, "badgeTitle"),
                titleToUse,
                style,
                titleColor,
                0,
                $composer,
                6,
                16);
            // Closes the Row node opened by startReusableNode; the icon and title must be emitted
            // before this point.
            $composer.endNode();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        scope = $composer.endRestartGroup();
        // A null scope means nothing read here can invalidate this call, so no restart lambda is
        // registered.
        if (scope == null) return;
        scope.updateScope((innerComposer, innerChanged) -> {
            BadgeComponentKt.BadgeComponent(component, (Composer) innerComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
            return Unit.INSTANCE;
        });
    }

    /**
     * Delegates to BadgeComponent, passing the composer and the change flags through unchanged.
     */
    public static final void renderBadgeComponent(
        BadgeComponentDetail component,
        Composer composer,
        int $changed) {
        BadgeComponent(component, composer, $changed);
    }

}
