/*
 * Declares a Compose-aware call that maps a FeedLead and a callback to StackContent.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

public interface ContentRenderer {
    StackContent render(FeedLead lead, Function1 onRenderStateChanged, Composer composer, int changed);
}
