/*
 * Declares a single Compose render entry point for a feed lead item.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function4;

public interface ComposableContent3 {
    void Render(FeedLead feedLead, int first, int second, Function4 function4, Composer composer, int i);
}
