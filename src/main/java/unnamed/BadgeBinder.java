/*
 * Renders a badge for a feed item in Compose. bind unwraps the item's detail and hands it to
 * badgeComponent. badgeComponent draws nothing for pinned badges; otherwise it lays out a row with
 * an optional live icon followed by the badge text. Badge colors come from modelFactory and stay
 * remembered across recompositions until the detail changes. Both composables follow the
 * restart-group protocol: they compare their arguments, skip when nothing changed, and register a
 * restart lambda that calls back through the static recompose helpers with the original flags plus
 * the force bit.
 */
package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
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

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * A ComponentBinder for badge details whose only state is the color provider, so changedInstance
 * compares instances by identity.
 */
public final class BadgeBinder implements ComponentBinder {
    /**
     * Supplies badge colors through ColorProvider.getBadgeState, and is consulted only when the
     * remembered state is rebuilt.
     */
    public final ColorProvider modelFactory;

    public BadgeBinder(ColorProvider modelFactory) {
        this.modelFactory = modelFactory;
    }

    /**
     * Restart entry for the pinned early-exit path. It ORs in bit 0 so the rerun is forced, and it
     * ignores the flags the scope passes in.
     */
    public static Unit recomposePinnedBadge(BadgeBinder binder, AbcBadgeComponentDetail detail, int i, Composer composer, int changed) {
        binder.badgeComponent(detail, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Same forced restart, for the full badge path.
     */
    public static Unit recomposeBadge(BadgeBinder binder, AbcBadgeComponentDetail detail, int i, Composer composer, int changed) {
        binder.badgeComponent(detail, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Same forced restart, for bind.
     */
    public static Unit recomposeBind(BadgeBinder binder, FeedLead feedLead, int i, Composer composer, int changed) {
        binder.bind(feedLead, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    @Override
    public void bind(FeedLead feedLead, Composer composer, int i) {
        // The group key is a fixed constant for this call site; changing it makes Compose treat
        // old and new content as different groups.
        Composer group = composer.startRestartGroup(-672349773);
        int i2;
        // Slot 0 (mask 6) holds the feedLead flags. When the caller left them unknown, the
        // composer is asked, and 4 is recorded for changed or 2 for same.
        if ((i & 6) == 0) {
            i2 = (group.changed(feedLead) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Slot 1 (mask 48) is this binder, compared by identity: 32 means changed, 16 means same.
        if ((i & 48) == 0) {
            i2 |= group.changedInstance(this) ? 32 : 16;
        }
        // The body is skipped only when both slots report same and bit 0 is clear. For i2 = 2|16 =
        // 18, 18 & 19 = 18, so it skips; for i2 = 4|16 = 20, 20 & 19 = 16, so it runs.
        if (group.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-672349773, i2, -1, "com.example.newsapp.compose.news.components.unified.binders.AbcBadgeComponentBinder.Bind (AbcBadgeComponentBinder.kt:29)");
            }
            // detail() must be an AbcBadgeComponentDetail or the cast throws. Only the slot-1 bits
            // (mask 112) are passed on, so badgeComponent sees slot 0 as unknown and checks the
            // detail itself.
            badgeComponent((AbcBadgeComponentDetail) feedLead.detail(), group, i2 & 112);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            group.skipToGroupEnd();
        }
        // endRestartGroup returns null when there is no scope to restart, so in that case no
        // lambda is registered.
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            scope.updateScope((composer2, flags) -> recomposeBind(this, feedLead, i, (Composer) composer2, (Integer) flags));
        }
    }

    /**
     * The detail's style picks the path: PINNED closes the group with no UI, LIVE puts an icon
     * before the text, and any other style shows the text only.
     */
    public final void badgeComponent(AbcBadgeComponentDetail abcBadgeComponentDetail, Composer composer, int i) {
        int i2 = i;
        Composer group = composer.startRestartGroup(-206175466);
        if ((i & 6) == 0) {
            i2 = (group.changed(abcBadgeComponentDetail) ? 4 : 2) | i;
        }
        if ((i & 48) == 0) {
            i2 |= group.changedInstance(this) ? 32 : 16;
        }
        ScopeUpdateScope scope;
        if (group.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-206175466, i2, -1, "com.example.newsapp.compose.news.components.unified.binders.AbcBadgeComponentBinder.BadgeComponent (AbcBadgeComponentBinder.kt:35)");
            }
            AbcBadgeComponentDetail.BadgeType style = abcBadgeComponentDetail.getStyle();
            // Pinned badges render nothing
            if (style == AbcBadgeComponentDetail.BadgeType.PINNED) {
                // The early exit must still end the trace and the restart group it opened,
                // otherwise the composer's group nesting would be left unbalanced.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                scope = group.endRestartGroup();
                if (scope != null) {
                    scope.updateScope((composer2, flags) -> recomposePinnedBadge(this, abcBadgeComponentDetail, i, (Composer) composer2, (Integer) flags));
                    return;
                }
                return;
            }
            AppTheme3 appTheme = AppTheme3.INSTANCE;
            UiState uiState = appTheme.colors(group, 6);
            // True only when the slot-0 bits (mask 14) equal 4, meaning the detail changed; an
            // unknown or same state keeps the cached badge state.
            boolean detailChanged = (i2 & 14) == 4;
            Object objRememberedValue = group.rememberedValue();
            // The state is rebuilt only when the detail changed or nothing is cached yet. value13
            // from the theme is captured only at rebuild time, so a theme-only change keeps the
            // old state.
            if (detailChanged || objRememberedValue == Composer.Companion_2.getEmpty()) {
                objRememberedValue = (StateValue13) ColorProvider.getBadgeState(this.modelFactory, abcBadgeComponentDetail, uiState.getValue13(), false, 4, null);
                group.updateRememberedValue(objRememberedValue);
            }
            StateValue13 state = (StateValue13) objRememberedValue;
            Alignment.Vertical centerVertically = Alignment.Companion_2.getCenterVertically();
            Modifier.Companion companion = Modifier.Companion_2;
            // The background with the theme shape comes before the padding, so the fill covers the
            // padded area; the test tag is "badge".
            Modifier modifier = TestTagKt.testTag(PaddingKt.padding(BackgroundKt.background_bw27NRU(companion, state.getStateColors().getBackgroundColor(), appTheme.typography(group, 6).getSpacing().getShape()), appTheme.typography(group, 6).getSpacing().getPadding()), "badge");
            // Children are placed from the start and centered vertically.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, group, 48);
            // The 64-bit composite key is folded into an int hash for the node.
            int iCurrentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(group, 0));
            CompositionLocalMap currentCompositionLocalMap = group.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(group, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion_2;
            Function0 constructor = nodeCompanion.getConstructor();
            // A node can only be emitted when an applier exists; otherwise invalidApplier is
            // called.
            if (group.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            group.startReusableNode();
            // While inserting, a new layout node is created; on recomposition the existing node is
            // reused.
            if (group.getInserting()) {
                group.createNode(constructor);
            } else {
                group.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(group);
            Updater.set_impl_2(nodeComposer, rowMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The key hash is written only on insert or when it differs from the remembered value,
            // which avoids redundant node updates.
            if (nodeComposer.getInserting() || !Objects.equals(nodeComposer.rememberedValue(), iCurrentCompositeKeyHash)) {
                nodeComposer.updateRememberedValue(iCurrentCompositeKeyHash);
                nodeComposer.apply(iCurrentCompositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(nodeComposer, materializedModifier, nodeCompanion.getSetModifier());
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            // Replace groups with distinct keys keep the slot table consistent when the style
            // switches between LIVE and other styles; the non-LIVE branch opens an empty group.
            if (AbcBadgeComponentDetail.BadgeType.LIVE == style) {
                group.startReplaceGroup(-260233008);
                // The icon has a null content description and uses the badge content color and the
                // theme icon padding; it is tagged "badgeIcon".
                IconKt.Icon_ww6aTOc_3(VectorResources_androidKt.vectorResource(ImageVector.Companion, Drawables.icon_live, group, 6), null, TestTagKt.testTag(PaddingKt.padding(companion, appTheme.typography(group, 6).getSpacing().getIconPadding()), "badgeIcon"), state.getStateColors().getContentColor(), group, 48, 0);
                group.endReplaceGroup();
            } else {
                group.startReplaceGroup(-259819344);
                group.endReplaceGroup();
            }
            String text = abcBadgeComponentDetail.getPrimaryText();
            long contentColor = state.getStateColors().getContentColor();
            BlogTextStyle textStyle = appTheme.typography(group, 6).getSpacing().getTextStyle();
            // The text uses the same content color as the icon and the theme text style; it is
            // tagged "badgeTitle".
            BlogText.renderText(TestTagKt.testTag(companion, "badgeTitle"), text, textStyle, contentColor, 0, group, 6, 16);
            // Closes the row node opened by startReusableNode.
            group.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            group.skipToGroupEnd();
        }
        // Both the full path and the skipped path end here, and each registers the forced restart
        // through recomposeBadge.
        scope = group.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.updateScope((composer2, flags) -> recomposeBadge(this, abcBadgeComponentDetail, i, (Composer) composer2, (Integer) flags));
    }
}
