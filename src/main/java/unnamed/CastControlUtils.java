/*
 * Reads and replaces the cast-control feature of a PlayerViewState under the shared key
 * "base.castControl", and the setter returns the updated state from updateFeature.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class CastControlUtils {
    public static final CastControlFeature getCastControl(PlayerViewState playerViewState) {
        return (CastControlFeature) playerViewState.get("base.castControl");
    }

    public static final PlayerViewState setCastControl(PlayerViewState playerViewState, Function1 function1) {
        return playerViewState.updateFeature("base.castControl", function1);
    }
}
