/*
 * Renders a stack card in Compose. Bind wraps the content in a clickable RenderViewContainer whose
 * state and click handler are remembered per bound component, and the content lays out the card's
 * header, body, footer and accessory top to bottom in a column. Each of those four slots names a
 * component that is found by detail id among the bound children and drawn by that child's own
 * binder, which recurses when the child is itself a container. A tap that carries a URL reaches
 * onCardClick as a link action. Each composable method compares its arguments against change-flag
 * bits to skip unchanged work, and registers a restart lambda that re-enters it with the force bit
 * set.
 */
package unnamed;
import kotlinx.collections.immutable.ImmutableList;

import android.net.Uri;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Acts as a container binder: it receives its own component together with the list of ItemWrapper
 * children it may draw.
 */
public final class StackCardComponentBinder implements ComponentBinder.Container {
    /**
     * Builds the ContainerState passed to RenderViewContainer from a component's detail; it is
     * called again only when the bound component changes or the remember slot is empty.
     */
    public final ContainerStateFactory containerStateFactory;
    /**
     * Receives a ComponentAction when a card whose tap action has a URL is clicked.
     */
    public final Function1 onCardClick;

    public StackCardComponentBinder(ContainerStateFactory containerStateFactory, Function1 onCardClick) {
        // Both arguments are required; getClass throws NullPointerException on null before any
        // field is set.
        containerStateFactory.getClass();
        onCardClick.getClass();
        this.containerStateFactory = containerStateFactory;
        this.onCardClick = onCardClick;
    }

    public static Unit renderStackCardComponentContent$lambda$4(StackCardComponentBinder this$0, FeedLead $component, ImmutableList $children, int $changed, Composer composer, int $force) {
        // OR-ing 1 into the original flags sets the force bit, so the restarted call does not
        // skip.
        this$0.renderStackCardComponentContent($component, $children, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Body of the content lambda handed to RenderViewContainer; the BoxScope is only null-checked,
     * and the card content is drawn without it.
     */
    public static Unit bindContent(StackCardComponentBinder binder, FeedLead component, ImmutableList children, BoxScope scope, Composer composer, int changed) {
        scope.getClass();
        // The body runs unless bit 4 is set and force bit 0 is clear: changed = 16 may skip, while
        // 17 or 0 runs.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2036655588, changed, -1,
                        "com.evtetec.prism.cards.compose.ui.StackCardComponentBinder.Bind.<anonymous> (StackCardComponentBinder.kt:49)");
            }
            // Passing flags of 0 lets renderStackCardComponentContent compare every argument
            // itself.
            binder.renderStackCardComponentContent(component, children, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit bindRestart(StackCardComponentBinder binder, FeedLead component, ImmutableList children, int changed, Composer composer, int force) {
        // Restart entry for Bind, re-entered with the force bit set.
        binder.Bind(component, children, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit renderComponentChildren$lambda$5(StackCardComponentBinder this$0, FeedLead $component, ImmutableList $children, int $changed, Composer composer, int $force) {
        // Restart entry for renderComponentChildren, re-entered with the force bit set.
        this$0.renderComponentChildren($component, $children, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Reads the tap URL from the component's actions; if any step is missing (no actions, no tap,
     * or a null URL), the click does nothing. The detail must be a StackCardComponentDetail, or
     * the cast throws.
     */
    public static final Unit handleCardClick(FeedLead component, StackCardComponentBinder binder) {
        ComponentActions actions = ((StackCardComponentDetail) component.getDetail()).getActions();
        TapAction tap;
        String url;
        if (actions != null && (tap = actions.getTap()) != null) {
            url = tap.getUrl();
        } else {
            url = null;
        }
        if (url != null) {
            // The URL string goes through Uri.parse into a Link, and the originating component is
            // attached to the action delivered to onCardClick.
            binder.onCardClick.invoke(new ComponentAction(new ComponentAction.Link(null, Uri.parse(url), 1, null), component, null, 4, null));
        }
        return Unit.INSTANCE;
    }

    /**
     * Flag slots are three bits each: the component uses bits 1-2 (2 = same, 4 = different), the
     * children bits 4-5 (16/32) and this binder bits 7-8 (128/256). A slot that is already
     * non-zero in changed is trusted instead of compared again.
     */
    @Override
    public void Bind(FeedLead component, ImmutableList children, Composer parentComposer, int changed) {
        component.getClass();
        children.getClass();
        // The restart group must be closed by endRestartGroup on both the execute and skip paths,
        // so the skip path uses skipToGroupEnd instead of returning early.
        Composer composer = parentComposer.startRestartGroup(-2092016195);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(component) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(children) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(this) ? 256 : 128;
        }
        // Worked check: when all three are unchanged, dirty = 2|16|128 = 146 and the masked value
        // equals 146, so the body may be skipped. A new component gives 148, which masks to 144,
        // so the body runs; bit 0 also forces it to run.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2092016195, dirty, -1,
                        "com.evtetec.prism.cards.compose.ui.StackCardComponentBinder.Bind (StackCardComponentBinder.kt:26)");
            }
            // Remembered with the component as key, so the click lambda and the component it
            // captures are rebuilt whenever a different component is bound.
            boolean componentChanged = composer.changed(component);
            Object onClick = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (componentChanged || onClick == companion.getEmpty()) {
                StackCardComponentBinder binder = this;
                onClick = (Function0) () -> handleCardClick(component, binder);
                composer.updateRememberedValue(onClick);
            }
            Function0 function = (Function0) onClick;
            // The container state is likewise recreated from the detail of a different component.
            // The three remember slots are read by position and must keep this order.
            Object rememberedState = composer.rememberedValue();
            if (componentChanged || rememberedState == companion.getEmpty()) {
                rememberedState = containerStateFactory.create(component.getDetail());
                composer.updateRememberedValue(rememberedState);
            }
            ContainerState containerState = (ContainerState) rememberedState;
            // Unlike the two slots above, the interaction source is not keyed on the component, so
            // it is kept when a different component is bound.
            Object interactionSource = composer.rememberedValue();
            if (interactionSource == companion.getEmpty()) {
                interactionSource = InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(interactionSource);
            }
            // The content lambda is remembered under the same key traced in bindContent and draws
            // the card through bindContent; the click lambda and the state come from the remember
            // slots above.
            RenderViewContainerKt.RenderViewContainer(containerState, null, (MutableInteractionSource) interactionSource, function, null,
                    ComposableLambdaKt.rememberComposableLambda(-2036655588, true,
                    (Function3) (scope, contentComposer, flags) -> bindContent(this, component, children, (BoxScope) scope,
                    (Composer) contentComposer, (Integer) flags), composer, 54), composer, 200070, 18);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // The restart lambda captures the original changed value, not dirty, and is registered
        // only when endRestartGroup returns a scope.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, force) -> bindRestart(this, component, children, changed, (Composer) restartComposer, (Integer) force));
        }
    }

    /**
     * Draws the child that matches the given component by detail id; the matched child's binder
     * does all the drawing.
     */
    public final void renderComponentChildren(FeedLead component, ImmutableList children, Composer parentComposer, int changed) {
        Composer composer = parentComposer.startRestartGroup(2059201746);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(component) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(children) ? 32 : 16;
        }
        // Only the component and children are tracked here: 0x13 masks bits 0, 1 and 4, so dirty =
        // 18 (both the same, not forced) may skip.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2059201746, dirty, -1,
                        "com.evtetec.prism.cards.compose.ui.StackCardComponentBinder.RenderComponentChildren (StackCardComponentBinder.kt:67)");
            }
            // Find the bound child whose id matches the requested component
            Iterator iterator = children.iterator();
            Object candidate;
            // Linear search in which the first child whose lead detail id equals the component's
            // detail id wins; exhausting the list leaves candidate null.
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!ObjectUtils.areEqual(((ItemWrapper) candidate).getLead().getDetail().getId(), component.getDetail().getId()));
            ItemWrapper child = (ItemWrapper) candidate;
            // The no-match case opens and closes an empty group with its own key, so a later match
            // starts a differently keyed group instead of reusing this one.
            if (child == null) {
                composer.startReplaceGroup(661489410);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(661489411);
                // A ListItemIcon is a leaf bound with only its lead; a Container is bound with its
                // lead and its own children, so nested stacks recurse through their binders.
                if (child instanceof ItemWrapper.ListItemIcon) {
                    composer.startReplaceGroup(-757745273);
                    ItemWrapper.ListItemIcon single = (ItemWrapper.ListItemIcon) child;
                    single.getBinder().Bind(single.getLead(), composer, 0);
                    composer.endReplaceGroup();
                } else {
                    // Any other ItemWrapper subtype reaches throwUnreachable.
                    if (!(child instanceof ItemWrapper.Container)) {
                        composer.startReplaceGroup(-757747314);
                        composer.endReplaceGroup();
                        Unreachable.throwUnreachable();
                        return;
                    }
                    composer.startReplaceGroup(-757742949);
                    ItemWrapper.Container parent = (ItemWrapper.Container) child;
                    parent.getBinder().Bind(parent.getLead(), parent.getChildren(), composer, 0);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, force) -> renderComponentChildren$lambda$5(this, component, children, changed, (Composer) restartComposer, (Integer) force));
        }
    }

    /**
     * Emits a Column layout node by hand and draws the header, body, footer and accessory inside
     * it, in that order, each one through renderComponentChildren.
     */
    public final void renderStackCardComponentContent(FeedLead component, ImmutableList children, Composer parentComposer, int changed) {
        Composer composer = parentComposer.startRestartGroup(-1091147560);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(component) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(children) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(this) ? 256 : 128;
        }
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1091147560, dirty, -1,
                        "com.evtetec.prism.cards.compose.ui.StackCardComponentBinder.RenderStackCardComponentContent (StackCardComponentBinder.kt:57)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Top arrangement with start alignment stacks the slots vertically from the top,
            // aligned to the start edge.
            MeasurePolicy policy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                    Alignment.Companion.getStart(), composer, 0);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            // A null applier is reported through invalidApplier before any node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // startReusableNode pairs with endNode below; a new node is created only while
            // inserting, and otherwise the existing one is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            Updater.set_impl_2(nodeComposer, policy, nodeCompanion.getSetMeasurePolicy());
            Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The key hash is written only on insert or when it differs from the remembered value,
            // so an unchanged node is not updated again.
            if (nodeComposer.getInserting() || !ObjectUtils.areEqual(nodeComposer.rememberedValue(), hashCode)) {
                nodeComposer.updateRememberedValue(hashCode);
                nodeComposer.apply(hashCode, setCompositeKeyHash);
            }
            Updater.set_impl_2(nodeComposer, modifier, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // Each of the four slots is optional: a null slot opens an empty group under one key
            // and a present slot opens a different key, and both paths close at the shared
            // endReplaceGroup after the branch.
            FeedLead header = ((StackCardComponentDetail) component.getDetail()).getHeader();
            if (header == null) {
                composer.startReplaceGroup(2029319486);
            } else {
                composer.startReplaceGroup(204009251);
                // dirty & 0x3f0 keeps bits 4-9 and clears the component slot, so the child call
                // compares header itself but reuses this call's verdict on children. For example,
                // dirty = 148 passes 144, whose children bits read 16 (same).
                renderComponentChildren(header, children, composer, dirty & 0x3f0);
            }
            composer.endReplaceGroup();
            FeedLead body = ((StackCardComponentDetail) component.getDetail()).getBody();
            if (body == null) {
                composer.startReplaceGroup(2029391902);
            } else {
                composer.startReplaceGroup(204011587);
                renderComponentChildren(body, children, composer, dirty & 0x3f0);
            }
            composer.endReplaceGroup();
            FeedLead footer = ((StackCardComponentDetail) component.getDetail()).getFooter();
            if (footer == null) {
                composer.startReplaceGroup(2029466302);
            } else {
                composer.startReplaceGroup(204013987);
                renderComponentChildren(footer, children, composer, dirty & 0x3f0);
            }
            composer.endReplaceGroup();
            FeedLead accessory = ((StackCardComponentDetail) component.getDetail()).getAccessory();
            if (accessory == null) {
                composer.startReplaceGroup(2029543678);
            } else {
                composer.startReplaceGroup(204016483);
                renderComponentChildren(accessory, children, composer, dirty & 0x3f0);
            }
            composer.endReplaceGroup();
            // Closes the node after all four slots have been emitted, which makes them children of
            // the column.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        // Restart entry for renderStackCardComponentContent, registered with the original changed
        // value.
        if (scope != null) {
            scope.updateScope((restartComposer, force) -> renderStackCardComponentContent$lambda$4(this, component, children, changed, (Composer) restartComposer, (Integer) force));
        }
    }
}
