/*
 * Passes its argument to Checks.check, then returns the player event mapped from null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NoopFunction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Checks.check(obj);
        return PlayerEventMapper.toPlayerEvent(null);
    }
}
