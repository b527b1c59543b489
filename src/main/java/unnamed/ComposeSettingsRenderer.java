/*
 * Contract for rendering one settings entry with Compose: every builder except the toggle one
 * takes a Function0 and returns a Function2 content lambda, while the remaining members report
 * icon, enabled state and a FeedLead-to-ShareData mapping.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public interface ComposeSettingsRenderer {
    Function2 buildActionLambda(Function0 function0);

    Function2 buildDividerLambda(Function0 function0);

    Function2 buildRowLambda(ValueState.AsyncValue asyncValue, Function0 function0);

    Function2 buildSubtitleLambda(Function0 function0);

    Function2 buildTitleLambda(Function0 function0);

    Function2 buildToggleLambda(boolean checked);

    int getIconResource(Composer composer, int changed);

    boolean isEnabled();

    ShareData toViewState(FeedLead feedLead);
}
