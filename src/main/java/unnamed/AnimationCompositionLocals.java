/*
 * Exposes a static Compose composition local whose default, used when no enclosing provider
 * supplies a value, is Boolean.TRUE; the getter returns that same shared object.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.jvm.functions.Function0;

public abstract class AnimationCompositionLocals {
    /**
     * Because it is a static composition local, readers are not tracked one by one, and providing
     * a new value recomposes the whole provided subtree.
     */
    public static final ProvidableCompositionLocal localAnimationEnabled =
            CompositionLocalKt.staticCompositionLocalOf(new Function0() {
                @Override
                public final Object invoke() {
                    return Boolean.TRUE;
                }
            });

    public static final ProvidableCompositionLocal getLocalAnimationEnabled() {
        return localAnimationEnabled;
    }
}
