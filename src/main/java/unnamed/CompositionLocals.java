/*
 * Holds one static composition local whose default value is null; getLocal returns the very object
 * held in the public field, so providers and readers share it.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class CompositionLocals {
    /**
     * Being static, a change to the provided value recomposes the whole provided content rather
     * than only the readers.
     */
    public static final ProvidableCompositionLocal DefaultLocal = CompositionLocalKt.staticCompositionLocalOf(CompositionLocals::DefaultLocal$lambda$0);

    // default value of the local when nothing is provided
    public static MutableState DefaultLocal$lambda$0() {
        return null;
    }

    public static final ProvidableCompositionLocal getLocal() {
        return DefaultLocal;
    }
}
