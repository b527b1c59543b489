/*
 * Binder interface whose implementer receives lifecycle events, status codes and ItemConfig
 * results.
 */
package unnamed;

import android.os.IInterface;

public interface StateCallbacks extends IInterface {
    void onCreated();

    void onDestroyed();

    void onPaused();

    void onResult(ItemConfig itemConfig);

    void onResumed();

    void onSaved();

    void onStarted();

    void onStatus(int status);

    void onStopped();
}
