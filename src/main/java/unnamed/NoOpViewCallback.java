package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A version of {@link ViewCallback} that performs no operations.
 */
public final class NoOpViewCallback implements ViewCallback {

    @Override
    public void initialize(Context context) {
        // Performs no operations
    }

    @Override
    public void bind(SettingsStore settingsStore, Context context) {
        // Performs no operations
    }

    /**
     * Returns null rather than a holder, so callers of onStart must handle a null result.
     */
    @Override
    public WeakRefHolder onStart(View mediaItem, float startPointX, float startPointY) {
        // Performs no operations
        return null;
    }

    /**
     * Like onStart, this returns null.
     */
    @Override
    public WeakRefHolder onEnd(View mediaItem, float endPointX, float endPointY) {
        // Performs no operations
        return null;
    }
}
