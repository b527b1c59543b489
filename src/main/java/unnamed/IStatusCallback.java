/*
 * Binder interface with a single call that delivers a result payload together with a result
 * bundle.
 */
package unnamed;

import android.os.IInterface;

public interface IStatusCallback extends IInterface {
    void notifyResult(ResultPayload resultPayload, ResultBundle resultBundle);
}
