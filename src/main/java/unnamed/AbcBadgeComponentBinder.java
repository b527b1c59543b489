/*
 * Renders the badge for one feed item as a Compose restartable group. bind tells the runtime
 * whether the item changed, runs renderBadge only when it must, and otherwise skips to the group
 * end so the earlier output stands. On leaving the group it registers a lambda that calls
 * bindRestart, which re-enters bind with the same item when the runtime restarts that scope.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;

public final class AbcBadgeComponentBinder implements ComponentBinders.ComponentBinder {

    public static Unit bindRestart(AbcBadgeComponentBinder abcBadgeComponentBinder, FeedLead feedLead, int i, Composer composer, int i2) {
        // Setting bit 0 and passing the flags through updateChangedFlags makes the restarted call
        // recompose instead of skipping.
        abcBadgeComponentBinder.bind(feedLead, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    @Override
    public void bind(FeedLead feedLead, Composer composer, int i) {
        feedLead.getClass();
        Composer startRestartGroup = composer.startRestartGroup(67305972);
        int changed;
        if ((i & 6) == 0) {
            // When bits 1 and 2 of i carry no state for feedLead, the composer is asked: 4 marks
            // the item changed, 2 marks it equal to the last run.
            changed = (startRestartGroup.changed(feedLead) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        // When changed & 3 is 2, the item is unchanged and nothing forces a run, so the body is
        // skipped.
        if (startRestartGroup.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(67305972, changed, -1, "com.evtetec.cuento.compose.abcnews.components.AbcBadgeComponentBinder.Bind (AbcBadgeComponentBinder.kt:25)");
            }
            // The cast throws ClassCastException if the item's detail is not an
            // AbcBadgeComponentDetail.
            BadgeComponentKt.renderBadge((AbcBadgeComponentDetail) feedLead.detail(), startRestartGroup, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer2, obj) -> bindRestart(this, feedLead, i, (Composer) composer2, ((Integer) obj).intValue()));
        }
        return;
    }
}
