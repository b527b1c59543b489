/*
 * Returns a new, unconfigured LineBreakConfig.Builder on each call, so callers never share builder
 * state.
 */
package unnamed;

import android.graphics.text.LineBreakConfig;

public abstract class LineBreakConfigFactory {
    public static LineBreakConfig.Builder newBuilder() {
        return new LineBreakConfig.Builder();
    }
}
