/*
 * Binder callback interface that reports an error code, an ItemConfig for an overlay, or a
 * SignalResult.
 */
package unnamed;

import android.os.IInterface;

public interface AdServiceCallback extends IInterface {
    void onError(int errorCode);

    void onOverlayInfo(ItemConfig itemConfig);

    void onSignalResult(SignalResult signalResult);
}
