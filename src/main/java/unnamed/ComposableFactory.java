/*
 * Contract for building a StackContent from a ThirdPartyItem, three Function0 callbacks and the
 * Compose composer state.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

public interface ComposableFactory {
    StackContent content(ThirdPartyItem thirdParty, Function0 onClick, Function0 onImpression, Function0 buildTag, Composer composer, int i);
}
